/*
 * Lets one class stand in for many no-argument callbacks: the integer kind picks a branch at
 * invoke time, and that branch casts target to the type it expects. Each branch then either runs a
 * side effect, returning Unit (or null for kind 20), or builds and returns an object: an adapter,
 * a view binding, a list of pages, a gesture detector, a system service or preferences. Callers
 * must cast the Any? result to what their kind produces. A target of the wrong type for its kind
 * fails with a cast exception only when invoked. The private extensions at the bottom supply the
 * member names some branches use by forwarding to other members.
 */
package app.level

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.gift.lyBroadcast
import app.game.PageFragment

/** Runs one of several small actions, chosen by [kind], against [target]. */
class ActionDispatcher2(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    /**
     * Each branch must leave a value as the last expression, because the when is the function's
     * result; that is why side-effect branches end in Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val c = target as app.dialog2.ConversationPanel
            // position of the first entry matching "2004", or -1
            var pos = -1
            // The run block with return@run acts as a break, so pos keeps the first match, not the
            // last. For example, texts ["a", "2004", "2004"] give pos 1.
            run {
                var i = 0
                // items!! throws a NullPointerException when the panel has no list yet, before any
                // scrolling is tried.
                for (item in c.items!!) {
                    if (item.text == "2004") {
                        pos = i
                        return@run
                    }
                    i++
                }
            }
            // When binding is null nothing scrolls; when no entry matched, nothing scrolls
            // either.
            val p = c.binding as databinding.ConversationPanelBinding?
            if (pos >= 0) p?.recyclerView?.smoothScrollToPosition(pos)
            Unit
        }
        1 -> {
            val f = target as MineFragment
            val me = f.user
            // The key is per user. With a null user the template writes "null", so every
            // signed-out call shares the key "showUserInfoAnimDate_null".
            val key = "showUserInfoAnimDate_${me?.id}"
            // The stored value is epoch milliseconds from currentTimeMillis, not a day count, so
            // readers must compare it as a timestamp.
            val today = System.currentTimeMillis()
            // apply() queues the write to disk asynchronously, so invoke returns before the value
            // is persisted.
            util.ApiEnvHolder.get("").prefs.edit().putLong(key, today).apply()
            Unit
        }
        2 -> {
            val f = target as PageFragment
            PageAdapter(f)
        }
        3 -> {
            val f = target as UserSelectFragment
            UserItemAdapter(f)
        }
        4 -> {
            val f = target as UserSelectFragment2
            UserItemProvider(f)
        }
        5 -> {
            val f = target as GiftSupportFragment
            app.ui.binding.FeedItemBinding.inflate(f.getLayoutInflater())
        }
        6 -> {
            val f = target as LevelPagerFragment
            // Builds three pages with indices 0, 1 and 2, all sharing the fragment's pageType, in
            // that fixed order.
            listOf<PagedListFragment>(app.leaderboard.LeaderboardPages.newPage(0, f.pageType), app.leaderboard.LeaderboardPages.newPage(1, f.pageType), app.leaderboard.LeaderboardPages.newPage(2, f.pageType))
        }
        7 -> {
            val host = target as app.evnotia.CpHost
            // Inflating with a null parent and attachToRoot false gives a detached view, which the
            // binding then owns.
            val v = android.view.LayoutInflater.from(host.context).inflate(2131558553, null, false)
            // Every lookup throws a NullPointerException naming the missing resource. Lookups
            // whose result is discarded still run, so the layout must contain those views too.
            v.findViewById<android.widget.ImageView?>(2131362465) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362465)}")
            val n = v.findViewById<android.widget.ImageView?>(2131362468) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362468)}")
            v.findViewById<android.widget.LinearLayout?>(2131362825) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362825)}")
            v.findViewById<androidx.constraintlayout.widget.ConstraintLayout?>(2131362907) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362907)}")
            v.findViewById<android.widget.LinearLayout?>(2131362963) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362963)}")
            val k = v.findViewById<android.widget.TextView?>(2131363910) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363910)}")
            val l = v.findViewById<android.widget.TextView?>(2131364013) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131364013)}")
            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException.
            app.ui.binding.ImageTitleBinding(v as android.widget.LinearLayout, n, k, l)
        }
        8 -> {
            val f = target as app.room.GiftVoteFragment
            val v = f.getLayoutInflater().inflate(2131558777, null, false)
            val d = v.findViewById<android.widget.ImageView?>(2131362426) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362426)}")
            val e = v.findViewById<android.widget.ImageView?>(2131362639) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362639)}")
            app.ui.binding.ImagePairBinding(v as android.widget.LinearLayout, d, e)
        }
        9 -> {
            val f = target as app.room.RoomMicFragment
            f.onBackPressed()
            Unit
        }
        10 -> {
            val f = target as app.room.AudioSelectFragment
            val v = f.getLayoutInflater().inflate(2131558816, null, false)
            val c = v.findViewById<android.widget.LinearLayout?>(2131363053) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363053)}")
            v.findViewById<android.widget.TextView?>(2131363710) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363710)}")
            // Here the root must be a FrameLayout; the text view found above is only checked and
            // not passed in.
            app.ui.binding.FrameLinearBinding(v as android.widget.FrameLayout, c)
        }
        11 -> {
            val f = target as app.room.CountrySelectFragment
            val ctx = f.requireContext()
            app.room.CountryAdapter(f, ctx)
        }
        12 -> {
            val f = target as app.chatroom.ui.ChatMessageAdapter
            val ctx = f.fragment.requireContext()
            val listener = app.chatroom.ui.RoomGestureListener(f)
            android.view.GestureDetector(ctx, listener)
        }
        13 -> {
            val f = target as app.chatroom.ui2.RoomInfoFragment
            app.chatroom.ui.RoomInfoAdapter(f)
        }
        14 -> {
            val f = target as app.chatroom.ui2.VotePkFragment
            app.chatroom.ui2.VoteRankAdapter(f)
        }
        15 -> {
            val f = target as app.room2.RoomVideoFragment
            // "audio" is the value of Context.AUDIO_SERVICE. The cast that follows throws if the
            // activity returns no such service.
            val sys = f.requireActivity().getSystemService("audio")
            sys as android.media.AudioManager
        }
        16 -> {
            val f = target as app.tribe.TribeMemberFragment
            val v = f.getLayoutInflater().inflate(2131558841, null, false)
            val c = v.findViewById<android.widget.LinearLayout?>(2131362807) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362807)}")
            val g = v.findViewById<androidx.recyclerview.widget.RecyclerView?>(2131363471) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363471)}")
            val e = v.findViewById<android.widget.TextView?>(2131363717) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363717)}")
            val d = v.findViewById<android.widget.TextView?>(2131363880) ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131363880)}")
            // Four child views are passed to the binding in lookup order after the LinearLayout
            // root. Reordering the lookups would shift the arguments.
            databinding.ConversationPanelBinding(v as android.widget.LinearLayout, c, g, e, d)
        }
        17 -> {
            val f = target as app.game.AgentFragment
            app.subscription.AgentListAdapter(f)
        }
        18 -> {
            val f = target as app.subscription.AgentPageFragment
            f.loadMoreHelper = null
            Unit
        }
        19 -> {
            val trigger = target as android.webkit.WebChromeClient.CustomViewCallback
            trigger.onCustomViewHidden()
            Unit
        }
        20 -> {
            val c = target as androidx.activity.ComponentActivity
            c.reportFullyDrawn()
            // Unlike the other side-effect kinds, this one yields null rather than Unit.
            null
        }
        21 -> {
            val f = target as com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView
            com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView.c(f)
        }
        22 -> {
            val f = target as app.gift.GiftComboPanel
            // Both the tag container and its broadcast row are hidden before the resume task
            // starts, so the task begins with the banner gone.
            val flex = (f.getBinding().broadcastBar as app.ui.binding.FlowTagsBinding).root
            flex.setVisibility(android.view.View.GONE)
            val li = (f.getBinding().broadcastBar as app.ui.binding.FlowTagsBinding).lyBroadcast
            li.setVisibility(android.view.View.GONE)
            // The host activity's lifecycleScope cancels the task when that activity is destroyed.
            val scope = f.host.lifecycleScope
            scope.launch { app.main.BroadcastResumeTask(f).run() }
            Unit
        }
        23 -> {
            val f = target as app.common.startup.MainFragment
            val pi = f.getViewModel()
            // Runs two independent queries, product type "inapp" with handler 0 and "subs" with
            // handler 1. Each is launched on the view model's ioScope, so their results can arrive
            // in either order.
            val cb1 = app.store.PurchaseResultHandler(f, 0)
            val scope = pi.ioScope.value
            scope.launch { anim.player.QueryPurchasesAction(pi, "inapp", cb1).run() }
            val pi2 = f.getViewModel()
            val cb2 = app.store.PurchaseResultHandler(f, 1)
            val scope2 = pi2.ioScope.value
            scope2.launch { anim.player.QueryPurchasesAction(pi2, "subs", cb2).run() }
            Unit
        }
        24 -> {
            val f = target as app.home.EventListFragment
            app.home.EventItemProvider(f)
        }
        25 -> {
            val holder = target as app.ui.matchgame.MatchGameController
            val window = holder.activity
            com.prilevio.app.ui.game.dialog.MatchGameWindow(window)
        }
        26 -> {
            val c = target as theme.ColorDefaults
            val ctx = c.context
            // Mode 0 is Context.MODE_PRIVATE.
            ctx.getSharedPreferences("app_theme_style", 0)
        }
        27 -> {
            val w = target as com.prilevio.app.ui.game.dialog.MatchGameWindow
            com.prilevio.app.ui.game.dialog.MatchGameWindow.initBinding(w)
        }
        28 -> {
            val f = target as app.room.game.RoomGameFragment
            val gj = f.gameJob
            // The game job is cancelled before the chat page leaves game mode. Both calls are
            // null-safe, so a missing job or page is skipped.
            gj?.cancel(null)
            val chat = f.chatFragment
            chat?.closeSudGameMode()
            Unit
        }
        else -> {
            // Catches every kind not listed above, including negative values and anything above
            // 28.
            val f = target as app.gift2.GiftWallFragment
            app.gift2.GiftPagerAdapter(f)
        }
    }
}

// Names the kinds above use for members their targets have under other names.
/** The combo layer's banner (kind 22: the panel of the combo tag that slid out). */
private val com.google.firebase.messaging.n_2.broadcastBar: Any?
    get() = flowTags

/**
 * Maps the panel's activity to host; kind 22 uses it for its lifecycleScope.
 */
private val app.gift.GiftComboPanel.host: app.ui.base.BaseActivity
    get() = activity

/**
 * Lets kind 23 call getViewModel() as a function; it returns the fragment's viewModel property.
 */
private fun app.common.startup.MainFragment.getViewModel() = viewModel

/**
 * Exposes the controller's host as activity for kind 25.
 */
private val app.ui.matchgame.MatchGameController.activity: com.prilevio.app.ui.MainActivity
    get() = host

/** The theme defaults read their preferences with the application context. */
private val theme.ColorDefaults.context: android.content.Context
    get() = util.ResourceUtils.getContext()

/** The match window's views (kind 27 builds them for its lazy binding). */
private fun com.prilevio.app.ui.game.dialog.MatchGameWindow.Companion.initBinding(window: com.prilevio.app.ui.game.dialog.MatchGameWindow) =
    databinding.MatchGameBinding.inflate(android.view.LayoutInflater.from(window.context))

/** The room page the game panel sits in. */
private val app.room.game.RoomGameFragment.chatFragment
    get() = roomFragment
