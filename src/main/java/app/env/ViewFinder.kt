package app.env

import android.view.View
import app.settings.VideoQuality
import topic.bus.EventBus2
import util.ResourceUtils

/**
 * What the settings screens call ViewFinder: the view look-up of their createBinding (util.ViewFinder), and the
 * stored room voice quality ("VoiceQuality", kept by enum name as ClickDispatcher also writes it; AUTO when unset).
 */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = util.ViewFinder.findChildViewById<View>(id, root)

    @JvmStatic
    fun getVideoQuality(): VideoQuality {
        val name = ResourceUtils.store().getString("VoiceQuality", VideoQuality.AUTO.name)
        return VideoQuality.values().firstOrNull { it.name == name } ?: VideoQuality.AUTO
    }

    /** PhoneInfoReporter's name for getVideoQuality (it reports ordinal + 1 as voice_quality). */
    @JvmStatic
    fun getQuality(): VideoQuality = getVideoQuality()

    /** Stores the choice and tells the listeners to reload the voice quality config. */
    @JvmStatic
    fun setVideoQuality(quality: VideoQuality) {
        ResourceUtils.store().put("VoiceQuality", quality.name, false)
        EventBus2.post(0L, "UPDATE_VOICE_QUALITY_CONFIG")
    }
}
