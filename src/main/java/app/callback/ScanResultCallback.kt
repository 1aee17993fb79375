package app.callback

import app.room.AudioSelectFragment
import com.luck.picture.lib.entity.LocalMedia

/**
 * The result of the audio picker's manual folder scan (MediaClickListener kind 1): files the list
 * does not hold yet are added, then the loading view goes away.
 */
class ScanResultCallback(
    val fragment: AudioSelectFragment,
    val kind: Int
) : (List<LocalMedia>) -> Unit {
    override fun invoke(found: List<LocalMedia>) {
        fragment.hideLoading()
        val known = fragment.adapter.data.map { it.realPath }.toHashSet()
        fragment.adapter.addData(found.filter { it.realPath !in known })
        fragment.syncSelectAll()
    }
}
