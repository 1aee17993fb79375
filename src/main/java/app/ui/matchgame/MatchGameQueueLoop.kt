/*
 * Drains the match-game queue, showing each eligible RoomGameCmd in the shared window. run waits
 * in one-second steps until the current interval has elapsed, then removes the head and passes it
 * to canShow. An entry is shown only if a main tab is visible, no window or sign dialog is
 * showing, it has seated players but not the current user, it is new, enough countdown remains and
 * the daily close count allows it. Each show records the game id and show time and advances
 * intervalIndex, so the next wait uses the next interval.
 */
package app.ui.matchgame

import app.cache.HomeFragment
import app.common.startup.MainFragment
import app.conversation.ConversationFragment
import app.home.DiscoverTabFragment
import app.level.MineFragment
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.game.dialog.MatchGameWindow
import com.prilevio.common.im.cmd.RoomGameCmd
import util.JsonUtils
import kotlinx.coroutines.delay
import util.Logger2
import util.ResourceUtils
import matchgame.MatchGameStore
import app.ui.matchgame.MatchGameController as MatchGameQueue
import java.util.Date
import util.DateDiff

/** 轮询队列弹出：间隔到达后移除队首 → 校验 → 展示弹窗。 */
internal class MatchGameQueueLoop(private val state: MatchGameQueue) {

    /** 队列为空时循环退出。 */
    suspend fun run() {
        // The queue is read again on each pass, and the loop ends once it is empty.
        while (state.queue.isNotEmpty()) {
            val list = state.queue
            Logger2.log("检查队列->队列数据:${list.map { it.room_id }}")
            val fristIndex = list.first()
            Logger2.log("下次显示弹窗需要间隔的时间:${state.currentInterval()}s|时间间隔下标:${state.intervalIndex}")
            // During the wait the head stays queued and is rechecked every second.
            if (!MatchGameQueue.isIntervalElapsed(state.currentInterval())) {
                delay(1000)
                continue
            }
            Logger2.log("从队列中移除:[${fristIndex.room_id}]")
            // The head is removed before canShow, so a rejected entry is dropped, not retried.
            list.removeFirst()
            if (canShow(state, fristIndex)) {
                // Whole seconds since arrival are subtracted, e.g. total_time 30 received 12.8 s
                // ago becomes 30 - 12 = 18.
                val passed = ((System.currentTimeMillis() - fristIndex.cmdReceiveTime) / 1000).toInt()
                fristIndex.total_time = fristIndex.total_time - passed
                state.window.value.show(fristIndex)
                // The stored id rejects later commands for the same game, and the new show time
                // and index set the next wait.
                MatchGameQueue.shownGameIds.add(fristIndex.game_id)
                MatchGameQueue.lastShowTime = System.currentTimeMillis()
                state.intervalIndex++
                Logger2.log("showMatchGameWindow->下次显示弹窗需要间隔的时间:${state.currentInterval()}s|时间间隔下标:${state.intervalIndex}")
            }
            delay(50)
        }
        Logger2.log("队列关闭")
    }

    /**
     * Returns false at the first failing check, logging why; only the new-day branch at the end
     * writes to MatchGameStore.
     */
    private fun canShow(
        state: MatchGameQueue,
        it: RoomGameCmd,
    ): Boolean {
        if (state.window.value.isShowing()) {
            Logger2.log("这局游戏[${it.game_id}]正在显示中->不弹出")
            return false
        }
        val activity = ResourceUtils.getCurrentActivity()
        // A null activity also fails this check.
        if (activity !is MainActivity) {
            Logger2.log("这局游戏[${it.game_id}]用户不在主页tab->不弹出")
            return false
        }
        val mainFragment = activity.findFragment(MainFragment::class.java)
        val homeFragment = mainFragment?.findChildFragment(HomeFragment::class.java)
        val homeFragmentVisible = homeFragment?.isVisible == true
        val discoverTabFragmentVisible = mainFragment?.findChildFragment(DiscoverTabFragment::class.java)?.isVisible == true
        val conversationFragmentVisible = mainFragment?.findChildFragment(ConversationFragment::class.java)?.isVisible == true
        val mineFragmentVisible = mainFragment?.findChildFragment(MineFragment::class.java)?.isVisible == true
        // When mainFragment is null, each tab lookup above already yields false.
        if (
            mainFragment == null ||
            !(
                homeFragmentVisible ||
                    discoverTabFragmentVisible ||
                    conversationFragmentVisible ||
                    mineFragmentVisible
            )
        ) {
            Logger2.log("这局游戏[${it.game_id}]用户不在主页tab->不弹出")
            return false
        }

        // 如果当前签到弹窗正在显示，则不显示比赛通知弹窗
        if (state.host.findFragment(MainFragment::class.java)?.findChildFragment(HomeFragment::class.java)?.signDialog?.isVisible == true) {
            Logger2.log("这局游戏[${it.game_id}]签到弹窗显示中->不弹出")
            return false
        }
        //判断事件间隔
        if (!MatchGameQueue.isIntervalElapsed(state.currentInterval())) {
            Logger2.log("这局游戏[${it.game_id}]距离上一次弹出在[${state.currentInterval()}]秒内->不弹出")
            return false
        }

        // 弹窗展示前需要判断是否存在座位上有匹配玩家身份
        val hasPlayer = it.user?.any { p -> p.userId() > 0 } ?: false
        if (!hasPlayer) {
            Logger2.log("这局游戏[${it.game_id}]座位上没有玩家->不弹出")
            return false
        }
        if (it.game_id in MatchGameQueue.shownGameIds) {
            Logger2.log("这局游戏[${it.game_id}]已经显示过->不弹出")
            return false
        }
        val hasSelf = it.user?.any { p -> p.isSelf() } ?: false
        if (hasSelf) {
            Logger2.log("这局游戏[${it.game_id}]自己在座位上->不弹出")
            return false
        }
        // total_time is not changed here; e.g. total_time 10 with 4 s passed gives 6, rejected
        // when thresholdSeconds is 6 or more.
        val passed = ((System.currentTimeMillis() - it.cmdReceiveTime) / 1000).toInt()
        val countdown = (it.total_time - passed)
        Logger2.log("这局游戏[${it.game_id}]->匹配倒计时:${countdown}s")

        if (countdown <= state.thresholdSeconds) {
            Logger2.log("这局游戏[${it.game_id}]倒计时小于${state.thresholdSeconds}秒->不弹出")
            return false
        }
        // 1. 读取保存的时间戳
        var canShow = false
        val closeTimeModel = MatchGameStore.closeTime()
        // 上次弹出的日期
        val showDate = Date(closeTimeModel?.showDate ?: 0L)
        // 获取当前时间对象
        val currentDate = Date()
        val h = DateDiff.daysBetween(showDate, currentDate)
        //如果日期不同则需要恢复弹窗次数为0
        if (h > 0) {
            Logger2.log("日期不同恢复弹窗次数为0->可弹出")
            val closeTimeModel2 = MatchGameWindow.CloseTime(System.currentTimeMillis(), 0)
            MatchGameStore.kvStore().putString("CloseTime", JsonUtils.toJson(closeTimeModel2), false)
            canShow = true
        } else {
            // A missing count is 0; with closeLimit 3, counts 0 to 2 pass.
            if ((closeTimeModel?.closeCount ?: 0) < state.closeLimit) {
                Logger2.log("同一日期弹出次数小于3次->可弹出")
                canShow = true
            }
        }
        if (canShow) {
            return true
        } else {
            // The record is read again only for this log.
            val closeTimeModel = MatchGameStore.closeTime()
            Logger2.log("这局游戏[${it.game_id}]关闭次数已达到当天上限，当天关闭次数:${closeTimeModel?.closeCount}->不弹出")
            return false
        }
    }
}
