package app.level

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** An event of the VIP pages: ImmediatelyFinish closes VipSubscribeFragment's activity. */
sealed class DataEvent {
    object ImmediatelyFinish : DataEvent()
}

/** The VIP subscribe page's view model: the stream of its page events. */
class LevelViewModel {
    val vipEvents = MutableSharedFlow<DataEvent>(extraBufferCapacity = 1)

    fun observeVipEvent(): Flow<DataEvent> = vipEvents.asSharedFlow()
}
