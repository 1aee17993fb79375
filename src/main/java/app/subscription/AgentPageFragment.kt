package app.subscription

import app.ui.BaseFragment

/** A paged list of the agent area; ActionDispatcher2 kind 18 drops its load-more helper. */
abstract class AgentPageFragment : BaseFragment() {
    var loadMoreHelper: Any? = null
}
