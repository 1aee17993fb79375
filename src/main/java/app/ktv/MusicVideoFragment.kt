/*
 * Hosts a two-page pager, with music at page 0 and video at page 1, switched by tvMusic and
 * tvVideo, plus back and add buttons. Opening the view mutes local room audio. Destroying it stops
 * room music and launches LoginStateCheck, which unmutes after a delay only if the user is on a
 * mic. The starting page comes from the "index" argument and is applied without animation in
 * initData.
 */
package app.ktv

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomFragment
import app.ui.BindingFragment
import app.ui.binding.FragmentMusicVideoBinding
import app.home.LazyValueFactory
import app.ktv.FragmentClickListener as MusicVideoClickListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MusicVideoFragment : BindingFragment<FragmentMusicVideoBinding>() {

    var index = 0
        private set

    @JvmField var listener: ((Any?) -> Unit)? = null

    private val lazyD = lazy(LazyValueFactory(27))

    private val lazyE = lazy { MainPagerAdapter(this) }

    private val pageChangeCallback = TabPageChangeListener(this)

    override fun initData() {
        binding.viewPager.setCurrentItem(index, false)
    }

    override fun initView() {
        index = arguments?.getInt("index") ?: 0

        binding.ivBack.setOnClickListener {
            activitySafe?.run {
                onBackPressed()
            }
        }

        binding.ivAdd.setOnClickListener(MusicVideoClickListener(this, 1))

        binding.viewPager.run {
            getChildAt(0)?.run {
                if (this is RecyclerView) {
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            }

            // With only two pages, a limit of 1 keeps both pages created while either is shown.
            offscreenPageLimit = 1
            adapter = lazyE.value
            this.registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.tvMusic.setOnClickListener {
            selectPage(0)
        }
        binding.tvVideo.setOnClickListener {
            selectPage(1)
        }

        // 静音
        RoomFragment.roomState?.muteLocalAudio(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        RoomFragment.roomState?.stopMusic()
        // 关闭静音
        MainScope().launch {
            LoginStateCheck.run()
        }
        // Dropped so the caller's callback is not held past the view's lifetime.
        listener = null
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentMusicVideoBinding.inflate(inflater)

    /**
     * 选择标签
     */
    fun selectPage(page: Int) {
        // Any exception from switching pages is dropped, so a tap here cannot crash the screen.
        runCatching {
            binding.viewPager.setCurrentItem(page, true)
        }
    }
}
