package app.ktv

import android.view.LayoutInflater
import app.common.PlayerPool
import app.ui.BindingFragment
import app.ui.binding.PlayerItemBinding
import util.Logger2
import app.ui.TitleBars

/**
 * Plays one local file given by the "localPath" argument on a player taken from PlayerPool.
 */
class VideoPlayerFragment : BindingFragment<PlayerItemBinding>() {
    var localPath: String? = null
    var player: L0.F_2? = null

    override fun initData() {
    }


    override fun initView() {
        val bundle = arguments
        // Without a path the player is attached to the view but nothing is loaded.
        localPath = bundle?.getString("localPath")
        TitleBars.of(this)?.setMode(1)
        player = PlayerPool.get()
        binding.playerView.player = player
        player?.K1(true)
        val path = localPath
        if (path != null) {
            Logger2.d("localPath:" + path)
            val item = B0.H_2.a(path)
            player?.d1(item)
            player?.E1()
        }
    }


    override fun getBinding(inflater: LayoutInflater): PlayerItemBinding {
        return PlayerItemBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Both calls run on teardown so the pooled player does not keep playing after the view is
        // gone.
        player?.N1()
        player?.F1()
    }

}
