package app.room

import android.view.View
import app.ui.binding.ProfileHeaderBinding
import kotlinx.coroutines.delay

class HideFaceCoroutine(val binding: ProfileHeaderBinding) {
    suspend operator fun invoke() {
        // The face stays visible for one second before the effect stops and the image is released.
        delay(1000)
        binding.effectView.stop(true)
        binding.ivFace.visibility = View.GONE
        binding.ivFace.setImageDrawable(null)
    }
}
