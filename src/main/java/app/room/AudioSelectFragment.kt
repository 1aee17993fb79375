/*
 * Shows the device's audio files as a checkable list and keeps the picked items in `selected`, a
 * linked set shared with `MediaClickListener`. Order matters: `initView` sets up the title bar,
 * list, footer and select-all box before `initData` clears the list and starts a refresh.
 * `onLazyLoad` asks PictureSelector for all audio in one query and hands the result to a callback
 * built from this fragment. It also starts a 10 s timer in `scanJob` that ends the refresh and
 * shows a footer for a manual scan. `onConfirm` and `loader` are the same field and are cleared
 * when the view is destroyed.
 */
package app.room

import com.prilevio.app.R
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.chatroom.ui.MediaAdapter as AudioSelectAdapter
import app.level.CallbackHub as ItemClickCallback
import app.level.MultiActionListener as MediaResultCallback
import app.level.ClickDispatcher as TitleRightCallback
import app.common.CommonEmptyBinding
import app.ext.initStyle
import app.level.CallbackHub as ItemChildCallback
import refresh.RefreshListener
import app.ui.BindingFragment
import app.ui.binding.AudioSelectBinding
import app.ui.binding.FrameLinearBinding
import util.ResourceUtils
import util.ResourceUtils as AppUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.TitleBars

class AudioSelectFragment : BindingFragment<AudioSelectBinding>(), RefreshListener{
    /** The confirm callback (set by the opener as loader). */
    @JvmField var loader: ((List<LocalMedia>) -> Any?)? = null
    /**
     * Reads and writes go straight to `loader`, so setting either name replaces the same callback.
     */
    var onConfirm: ((List<LocalMedia>) -> Any?)?
        get() = loader
        set(value) { loader = value }

    override fun initData() {
        // Empties the list before the refresh starts, so rows from an earlier load do not show
        // while the new query runs.
        adapter.setList(null)
        binding.srv.autoRefresh()
    }

    fun syncSelectAll() {
        // The box is checked only when the selected count equals the loaded count. For example, 3
        // of 3 checks it and 2 of 3 clears it. With nothing loaded, 0 equals 0, so the box also
        // shows checked.
        binding.cbAll.isChecked = selected.size == adapter.data.size
    }

    fun updateSelectedCount() {
        binding.tv.text = AppUtils.getString(R.string.audio_select_count, selected.size.toString())
        // The title's right action is usable only while at least one item is selected.
        TitleBars.of(this)?.setRightEnabled(selected.size > 0)
    }

    override fun initView() {
        TitleBars.of(this)?.let { tb ->
            tb.setTitleText(AppUtils.getString(R.string.audio_select, null))
            tb.setMode(1)
            tb.setRightText(AppUtils.getString(R.string.common_all, null))
            tb.initStyle(requireContext())
            tb.setRightClickListener(TitleRightCallback(this, 7))
        }

        val refreshListener = binding.srv
        // Pull-to-refresh stays on but load-more is off, because the query below fetches
        // everything at once rather than by page.
        refreshListener.refreshLayout.autoLoadMoreEnabled = false
        binding.srv.refreshLayout.refreshEnabled = true
        binding.srv.refreshLayout.setLoadMoreEnabled(false)
        val linearLayoutManager = LinearLayoutManager(getContext())
        binding.srv.setLayoutManager(linearLayoutManager)
        val commonEmptyView = CommonEmptyBinding.inflate(layoutInflater)
        binding.srv.setEmptyView(commonEmptyView.emptyLayout as LinearLayout)
        binding.srv.setAdapter(adapter)
        // The footer is added only while its root has no parent, because adding a view that
        // already has a parent throws. `runCatching` drops any failure here, so setup continues
        // without the footer.
        runCatching {
            val footer = footerBinding
            if (footer.root.parent == null) {
                adapter.addFooterView(footerBinding.root)
            }
        }
        binding.srv.setRefreshListener(this)
        binding.srv.itemClickCallback = scrollListener
        val childCallback = ItemChildCallback(this, 12)
        binding.srv.itemChildCallback = childCallback
        binding.cbAll.isChecked = false
        binding.cbAll.setOnClickListener(MediaClickListener(this, 0))
        footerBinding.lyScanMusic.setOnClickListener(MediaClickListener(this, 1))

        // Starts with a zero count and a disabled right action. The footer stays hidden until the
        // scan timer runs out.
        updateSelectedCount()
        footerBinding.root.visibility = View.GONE
    }

    /**
     * Created on first use; `initView` and `initData` both use this one instance.
     */
    val adapter by lazy {
        AudioSelectAdapter(2131558796)
    }

    /**
     * Left empty because load-more is disabled and the query is not paged.
     */
    override fun onLoadMore() {}

    override fun onLazyLoad() {
        runCatching {
             PictureSelector.create(this@AudioSelectFragment)
                .dataSource(SelectMimeType.ofAudio())
                .isPageStrategy(false)
                .obtainMediaData(MediaResultCallback(this, 8))


            // Cancels the previous timer so that repeated loads do not leave several timers each
            // ending the refresh.
            scanJob?.let {
                it.cancel(null)
            }
            // After 10 s stop refreshing and offer the manual scan footer
            scanJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(10000)
                binding.srv.finishRefresh()
                footerBinding.root.visibility = View.VISIBLE
            }
        }.onFailure {
            // A failure in the query or in setting up the timer is only printed; the list stays
            // empty.
            it.printStackTrace()
        }
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the confirm callback so the caller's lambda is not held after the view is gone.
        onConfirm = null
    }

    override fun createBinding(inflater: LayoutInflater): AudioSelectBinding {
        val rootView = inflater.inflate(R.layout.fragment_audio_select, null, false)
        // Each required child is looked up in the inflated tree. If one is missing, a
        // NullPointerException names its resource.
        val selectAll = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.cbAll)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.cbAll)
            )
        val srv = ViewBindings.findChildViewById<RefreshRecyclerView>(rootView, 2131363467)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363467)
            )
        val tv = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.tv)
            )

        // The layout's root must be a LinearLayout, or this cast throws.
        return AudioSelectBinding(
            rootView as LinearLayout,
            selectAll,
            srv,
            tv
        )
    }

    val footerBinding: FrameLinearBinding by lazy {
        app.level.ActionDispatcher2(this, 10).invoke() as FrameLinearBinding
    }

    /**
     * A linked set keeps items in the order they were picked and ignores a second add of the same
     * item.
     */
    @JvmField val selected = linkedSetOf<LocalMedia>()
    val scrollListener = ItemClickCallback(this, 12)

    /**
     * Holds the pending timer from `onLazyLoad`, or null before the first load.
     */
    var scanJob: Job? = null
}
