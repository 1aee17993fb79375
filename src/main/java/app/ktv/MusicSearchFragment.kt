/*
 * Shows a list of local media in a RecyclerView and reports picks to a caller through onSelected.
 * The list is filled off the main thread in initData, and then updateEmptyState decides which
 * views show, based on type and on selectedItems. A row click either hands the item to onSelected
 * or toggles it in selectedItems. Type 2 also shows the search bar and closes the activity after a
 * content click. A download listener, a room state listener and a scroll listener are added in
 * initView and removed in onDestroyView, so those calls must stay paired.
 */
package app.ktv

import com.prilevio.app.R
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.runtime2.PermissionCallback
import app.chat.OnDownloadEventListener
import app.chat.VideoDownloadManager
import app.level.TextInputWatcher
import permission.PermissionRequest
import app.room.RoomFragment
import app.room.ScrollDispatcher
import app.room.state.UpMicListChangedListener
import app.ui.BindingFragment
import app.ui.binding.MusicSearchBinding
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicSearchFragment : BindingFragment<MusicSearchBinding>() {
    /**
     * Set by the host. While it is null, row clicks only hide the keyboard, and the room state
     * listener skips its redraw.
     */
    @JvmField var onSelected: ((LocalMedia) -> Unit)? = null
    /**
     * Read from the "type" argument in initView. A value of 1 hides the add button. A value of 2
     * turns on the search bar, the selection-based empty state and finishing the activity on a
     * content click. Any other value leaves those views as they are.
     */
    @JvmField var type = 0
    val adapter by lazy { LocalMediaAdapter(this) }
    /**
     * Holds the toggled rows. In type 2, an empty list hides the RecyclerView and shows the empty
     * tip, whatever the adapter itself holds.
     */
    @JvmField val selectedItems = ArrayList<LocalMedia>()


    override fun initData() {
        // The list loads off the main thread (RefreshListTask), then the empty state is computed on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            RefreshListTask(this@MusicSearchFragment).run()
            withContext(Dispatchers.Main) {
                updateEmptyState()
            }
        }
    }


    override fun initView() {
        findFragment(RoomFragment::class.java)
        val bundle = arguments
        if (bundle != null) {
            type = bundle.getInt("type", 0)
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        adapter.addChildClickViewIds(R.id.cl_select, R.id.btn_share, R.id.view_shadow, R.id.tv_scan, R.id.view_selected, R.id.ly_content)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as LocalMedia
            when (view.id) {
                R.id.cl_select -> {
                    hideSoftInput()
                    onSelected?.invoke(item)
                }

                // Toggles membership, so a second tap on the same item removes it again; only that
                // row is redrawn.
                R.id.view_selected -> {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                    baseQuickAdapter.notifyItemChanged(i)
                }

                R.id.ly_content -> {
                    hideSoftInput()
                    onSelected?.invoke(item)
                    if (type == 2) {
                        activity?.finish()
                    }
                }
            }
        }
        binding.rv.addOnScrollListener(scrollListener)
        binding.etSearch.addTextChangedListener(TextInputWatcher(this, 15))
        binding.ivClear.setOnClickListener {
            binding.etSearch.text = null
        }
        binding.tvBottomAddMusic.setOnClickListener {
            checkAudioPermission()
        }
        if (type == 2) {
            binding.lySearch.visibility = View.VISIBLE
        }
        VideoDownloadManager.getInstance().registerEventListener(eventListener)
        RoomFragment.roomState?.upMicSet?.add(stateListener)
    }

    /**
     * Touches views, so every caller runs it on the main thread: after the IO load, from onResume,
     * and from the permission grant.
     */
    fun updateEmptyState() {
        when (type) {
            1 -> {
                binding.tvBottomAddMusic.visibility = View.GONE
            }

            2 -> {
                binding.tvBottomAddMusic.visibility = View.VISIBLE
                if (selectedItems.isEmpty()) {
                    binding.rv.visibility = View.GONE
                    binding.lyEmptyTip.visibility = View.VISIBLE
                } else {
                    binding.rv.visibility = View.VISIBLE
                    binding.lyEmptyTip.visibility = View.GONE
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): MusicSearchBinding {
        return MusicSearchBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar() = false

    /** The name ClearClickListener calls this by. */
    fun requestAudioPermission() = checkAudioPermission()

    fun checkAudioPermission() {
        // Granting recomputes the empty state; a denial does nothing.
        val onGranted = { updateEmptyState() }
        val onDenied = {}
        val request = PermissionRequest(requireContext())
        request.permission("android.permission.READ_MEDIA_AUDIO")
        request.request(PermissionCallback(26, onGranted, onDenied))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        VideoDownloadManager.getInstance().unregisterEventListener(eventListener)
        binding.rv.removeOnScrollListener(scrollListener)
        RoomFragment.roomState?.upMicSet?.remove(stateListener)
    }

    val stateListener = object : UpMicListChangedListener {
        override fun onUpdate() {
            // Only a type 2 list that has a selection callback redraws when the room's list
            // changes.
            if (onSelected == null || type != 2) return
            adapter.notifyDataSetChanged()
        }
    }


    val eventListener = object : OnDownloadEventListener {
        override fun onEvent(event: Any?) {
            adapter.notifyDataSetChanged()
        }
    }

    val scrollListener = ScrollDispatcher(this, 6)


    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            updateEmptyState()
        }
    }


}
