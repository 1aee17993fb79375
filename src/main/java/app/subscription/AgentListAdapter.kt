package app.subscription

import app.game.AgentFragment

/** The list of the agent page (ActionDispatcher2 kind 17 builds it for the page); its rows are not in the tree. */
class AgentListAdapter(val fragment: AgentFragment)
