package app.subscription

import app.adapter.provider.RechargeProvider
import app.game.AgentFragment
import com.prilevio.app.R

/**
 * The recharge list of the agent page (ActionDispatcher2 kind 17 builds it for AgentFragment.lazyState; AgentPayAction
 * kind 7 fills it): the recharge options' adapter, RechargeProvider, over the row item_agent_recharge.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AgentListAdapter(fragment: AgentFragment) = RechargeProvider(R.layout.item_agent_recharge)
