package app.room

import android.view.View
import app.liveroom.ivFace
import app.ui.binding.ProfileHeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The coroutine body FaceImageTarget 0 launches once the seat's face has played. */
class HideFaceCoroutine(val binding: ProfileHeaderBinding, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The face stays visible for one second before the effect stops and the image is released.
        delay(1000)
        // the effect: the face's own animation
        (binding.ivFace.drawable as? android.graphics.drawable.Animatable)?.stop()
        binding.ivFace.visibility = View.GONE
        binding.ivFace.setImageDrawable(null)
    }
}
