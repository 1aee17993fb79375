package app.conversation

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import topic.bus.EventBus
import topic.bus.EventBus2
import app.game.CharSequenceBinder
import app.game.FragmentListAdapter
import app.ktv.ComponentFactory
import app.level.NavClickListener
import app.tabs.TabSelectListener
import app.ui.BindingFragment
import app.ui.binding.ConstraintIconTextBinding
import app.ui.binding.TabPagerBinding3
import util.ResourceUtils
import util.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIConversationMinimalistFragment
import app.ui.TitleBars

/**
 * Tab
 */
open class MessageTabsFragment : BindingFragment<TabPagerBinding3>() {

    /** The greetings sent (page 1, its dot the sent count). */
    @JvmField
    val friendsFragment = lazy(ComponentFactory(13) as () -> TUIConversationMinimalistFragment)

    /** The greetings received (page 0, its dot the received count). */
    @JvmField
    val recentFragment = lazy(ComponentFactory(14) as () -> TUIConversationMinimalistFragment)

    /**
     * Custom tab view with a dot that starts hidden. updateDotVisibility sets it from the
     * conversation counters.
     */
    val friendRequestDot by lazy {
        ConstraintIconTextBinding.inflate(layoutInflater).apply {
            ivDot.isVisible = false
        }
    }

    val systemDot by lazy {
        ConstraintIconTextBinding.inflate(layoutInflater).apply {
            ivDot.isVisible = false
        }
    }

    private val pageChangeListener = DotIndicatorPageListener(this)

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        TitleBars.of(this)?.run {
            this.setMode(1)
            this.setSubtitleText(ResourceUtils.getString(2131886967, null))
            this.setRightClickListener(NavClickListener(4))
        }

        // Page 0 holds the greetings received and page 1 those sent. The tab titles and the dot
        // views below rely on this same order.
        val fragments = arrayListOf(
            recentFragment.value,
            friendsFragment.value
        )

        // Keeps both pages alive off-screen, so switching tabs doesn't rebuild either conversation
        // list.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = FragmentListAdapter(this, fragments, fragments.size)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        // 设置Tab的标题
        val tabTitles = arrayListOf(
            ResourceUtils.getString(2131887526, null),
            ResourceUtils.getString(2131887677, null)
        )

        // 绑定TabLayout与ViewPager2
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, CharSequenceBinder(tabTitles, 8))
        // attach must run before getTabAt, because the mediator creates the tabs. Called earlier,
        // both lookups return null and no dot views get installed.
        mediator.attach()

        binding.tabLayout.getTabAt(0)?.run {
            setId(0)
            setCustomView(friendRequestDot.root)
        }

        binding.tabLayout.getTabAt(1)?.run {
            setId(1)
            setCustomView(systemDot.root)
        }

        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(this, 1))
    }

    fun updateDotVisibility() {
        // A count above 0 shows the dot. Zero or negative hides it.
        friendRequestDot.ivDot.isVisible = ConversationFragment.sLoadCount > 0
        systemDot.ivDot.isVisible = ConversationFragment.sPendingCount > 0
    }

    override fun initData() {
        updateDotVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered here because the callback is registered on each initView, so it must come
        // off with every view.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun createBinding(inflater: LayoutInflater): TabPagerBinding3 {
        val view = inflater.inflate(2131558647, null, false)
        // id tracks the view that was last looked up, so the exception below names whichever view
        // is missing.
        var id = 2131363628
        val layout = ViewFinder.find(2131363628, view) as TabLayout?
        if (layout != null) {
            id = 2131364149
            val pager = ViewFinder.find(2131364149, view) as ViewPager2?
            if (pager != null) {
                return TabPagerBinding3(view as LinearLayout, layout, pager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.getChannel("BECOME_FRIENDS"), this, MessageTabsObserver(this, 0))
        // 未读数量变更
        EventBus.observe(EventBus2.getChannel("UPDATE_UNREAD_COUNT2"), this, MessageTabsObserver(this, 1))
        // 刷新会话
        EventBus.observe(EventBus2.getChannel("NOTIFY_CONVERSATION_CHANGED"), this, MessageTabsObserver(this, 2))
    }

}

// The dot views' names here: ivDot is the binding's icon, root its rootView.
private val ConstraintIconTextBinding.ivDot get() = icon
private val ConstraintIconTextBinding.root get() = rootView
