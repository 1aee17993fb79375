/*
 * After a 300 ms pause, removes media from the owner's adapter and selection, then passes the
 * updated selection to onSelected if one is set.
 */
package app.ktv

import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.delay

/**
 * @description 删除
 */
class RemoveMediaTask(private val owner: MusicSearchFragment, private val media: LocalMedia,
    completion: kotlin.coroutines.Continuation<*>? = null) : app.chat.CoroutineBody() {

    override suspend fun run() {
        delay(300)
        owner.adapter.let { adapter ->
            adapter.remove(media)
            owner.selectedItems.remove(media)
            (owner.onSelected as ((Any?) -> Unit)?)?.invoke(owner.selectedItems)
        }
    }

}
