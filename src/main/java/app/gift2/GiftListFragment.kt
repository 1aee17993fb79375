/*
 * Shows one tab of the gift panel as a four-column grid with a footer, filled from cached lists on
 * the shared GroupGiftManager instance, and reports the tapped gift to the parent dialog. initView
 * reads the tab from the "index" argument. lazyInit then picks the list, asks the manager to
 * reload when its cached copy is empty, and registers the fragment as a listener that
 * onDestroyView removes again. Selection is a flag on the beans themselves, so onPause and
 * onDestroyView clear the flags that the parent and the adapter still hold.
 */
package app.gift2

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.animation2.GridSpacingDecoration
import app.chat.ChatSession as GroupGiftManager
import app.chat.LoginManager
import app.gift.box.GiftUserDialog as ChooseGiftDialog
import app.parcel.CompanionFactory
import app.compat.BitmapUtils
import app.ui.BindingFragment
import app.ui.binding.RelativeRecyclerBinding
import com.prilevio.common.net.bean.GiftBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ResourceUtils

class GiftListFragment : BindingFragment<RelativeRecyclerBinding>() {

    /**
     * Chooses the list in lazyInit and appendData; a value outside 0 to 4 matches no branch and
     * loads nothing.
     */
    @JvmField
    var tabIndex = 0
    val adapter by lazy {
        GiftListAdapter(this)
    }

    private val footerView by lazy {
        GiftFooterView(requireContext())
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): RelativeRecyclerBinding {
        return RelativeRecyclerBinding.inflate(inflater)
    }

    override fun initView() {
        arguments?.let {
            tabIndex = it.getInt("index")
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        // The footer is created once per fragment and added only while it has no parent, so a
        // second run of initView does not add the same view again.
        if (footerView.parent == null) {
            adapter.addFooterView(footerView)
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                4,
                ResourceUtils.dp2px(15),
                ResourceUtils.dp2px(10),
            )
        )
        adapter.setOnItemClickListener { _, _, position ->
            selectGift(adapter.getItem(position))
        }
    }

    override fun initData() {
    }

    override fun onPause() {
        super.onPause()
        clearParentSelection()
    }

    // Drops the gift the parent dialog still holds as selected and refreshes its row
    fun clearParentSelection() {
        // With as?, any parent that is not the dialog gives null and only the null-safe steps run;
        // indexOf(null) then returns -1, so no row is refreshed.
        val parentDialog = parentFragment as? ChooseGiftDialog
        parentDialog?.selectedGift?.selected = false
        val position = adapter.data.indexOf(parentDialog?.selectedGift)
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
        parentDialog?.selectedGift = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flags so a list shown again starts with nothing highlighted; the listener
        // removal pairs with the add at the end of lazyInit.
        adapter.data.forEach {
            it.selected = false
        }
        GroupGiftManager.INSTANCE.activeGuardUpdateListeners.remove(this)
    }

    fun appendData(
        data:ArrayList<GiftBean>
    ){
        // The data parameter is not used; each tab pulls a fresh copy from the manager instead.
        // Tabs 0 to 3 replace the list with the full cached copy, and tab 4 ignores this call.
        when (tabIndex) {
            0 -> {
                val instance = GroupGiftManager.INSTANCE
            
                adapter.setList(instance.copyBackpackGifts())
            }
            1 -> {
                val instance = GroupGiftManager.INSTANCE
        
                adapter.setList(instance.copyDeselectedGiftsA())
            }
            2 -> {
                val instance = GroupGiftManager.INSTANCE
        
                adapter.setList(instance.copyGiftsPageThree())
            }
            3 -> {
                val instance = GroupGiftManager.INSTANCE
        
                adapter.setList(instance.copyGiftsPageTwo())
            }
        }
    }
    override fun lazyInit() {
        when (tabIndex){
            0-> {
                val instance = GroupGiftManager.INSTANCE
        
                // The manager reloads only when the cached copy is empty. The list is then read
                // again, so it shows whatever the cache holds at that moment, which may still be
                // empty if the reload completes later.
                if (instance.copyBackpackGifts().isEmpty()) {
                    instance.resetAndReloadTribes()
                }
                adapter.setList(instance.copyBackpackGifts())
            }
            1-> {
                val instance = GroupGiftManager.INSTANCE
        
                if (instance.copyDeselectedGiftsA().isEmpty()) {
                    instance.resetAndReloadGifts()
                }
                adapter.setList(instance.copyDeselectedGiftsA())
            }
            2 -> {
                val instance = GroupGiftManager.INSTANCE
        
                if (instance.copyGiftsPageThree().isEmpty()) {
                    BitmapUtils.getInstance()
            
                    // Only logged-in users restart loading from the first page
                    if (LoginManager.isLoggedIn()) {
                        // Paging is reset to 1 and the stored list is cleared before loading, so
                        // the load starts from the first page instead of appending to old entries.
                        instance.currentPage = 1
                        instance.pageThreeGifts.clear()
                        instance.loadPageThree()
                    }
                }

                adapter.setList(instance.copyGiftsPageThree())
            }
            3 -> {
                val instance = GroupGiftManager.INSTANCE
        
                if (instance.copyGiftsPageTwo().isEmpty()) {
                    instance.resetAndReloadPageTwo()
                }

                adapter.setList(instance.copyGiftsPageTwo())
            }
            4-> {
                // Fetches the current user's gifts in the background, then shows them on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    val loginUser = CompanionFactory.getLoginUser()
            
                    val deferredGifts = GroupGiftManager.INSTANCE.getBackpackGifts(loginUser?.id)
                    withContext(Dispatchers.Main) {
                        // shows them, then asks the server for the backpack (GiftListUpdateCoroutine)
                        GiftListUpdateCoroutine(deferredGifts, this@GiftListFragment, null).invokeSuspend(Unit)
                    }
                }

            }
        }
        // Every tab registers here, including tab 4.
        GroupGiftManager.INSTANCE.activeGuardUpdateListeners.add(this)

    }

    fun onGiftPicked(bean: GiftBean) {
        // A plain cast throws ClassCastException if the parent is not the dialog, so this tab must
        // be hosted by it.
        val fragment = parentFragment as ChooseGiftDialog
        fragment.eventListener?.invoke(bean)
    }

    fun selectGift(item: GiftBean) {
        // Only one bean stays selected, because every flag is cleared before the tapped one is
        // set. The whole grid is redrawn since the previous selection's row is not tracked.
        adapter.data.forEach { it.selected = false }
        item.selected = true
        adapter.notifyDataSetChanged()
        // the panel keeps the picked gift for its send button
        onGiftPicked(item)
    }
}

/** The tab at [index] (0 backpack .. 4) of the gift panel; initView reads it back from the "index" argument. */
fun GiftListFragment(index: Int): GiftListFragment = GiftListFragment().apply {
    arguments = android.os.Bundle().apply { putInt("index", index) }
}
