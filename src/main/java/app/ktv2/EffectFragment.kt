package app.ktv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewProvider
import app.gift.AudioEffectManager
import app.home.CallbackRouter
import app.ktv.ComponentFactory
import app.ui.BottomDialogFragment
import com.prilevio.app.helper.EffectBean

/**
 * The KTV sound-effect panel (KtvDialogAction kind 2 opens it): one row of effects drawn by EffectItemBinder
 * (ComponentFactory kind 2) over the list of ComponentFactory kind 3 (original voice, custom, then the presets).
 * A tap goes to CallbackRouter kind 21, which marks the effect selected and applies it to the KTV voice
 * (AudioEffectManager.applyAudioEffectForKtv). The saved KTV effect starts selected. The custom effect's reverb and
 * equalizer sliders (KtvPanelBinding, ReverbSliderListener) are not in this panel yet.
 */
class EffectFragment : BottomDialogFragment<ViewProvider>() {

    @Suppress("UNCHECKED_CAST")
    val effectAdapter: EffectItemBinder by lazy(ComponentFactory(2) as () -> EffectItemBinder)

    @Suppress("UNCHECKED_CAST")
    val effects: ArrayList<EffectBean> by lazy(ComponentFactory(3) as () -> ArrayList<EffectBean>)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        return ViewProvider { list }
    }

    override fun initView() {
        val list = binding.view as RecyclerView
        list.adapter = effectAdapter
        effectAdapter.setOnItemClickListener(CallbackRouter(this, 21))
        // Equality of effects is by id, so the saved copy finds its entry in the list.
        val saved = AudioEffectManager.getSavedKtvEffect()
        effects.forEach { it.isSelected = it == saved }
        effectAdapter.setList(effects)
    }

    /** Makes [effect] the only selected entry (CallbackRouter kind 21 then applies it). */
    fun selectEffect(effect: EffectBean) {
        effectAdapter.data.forEach { (it as EffectBean).isSelected = it === effect }
        effectAdapter.notifyDataSetChanged()
    }
}
