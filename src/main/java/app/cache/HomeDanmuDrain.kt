package app.cache

import app.gift.ChatMessageDrainTask
import app.gift.GroupMessageLoader

/** The home tab's drain of the loader's queue (HomeFragment.onResume launches it): ChatMessageDrainTask's loop. */
suspend fun GroupMessageLoader.drainMessages() = ChatMessageDrainTask(this).run()
