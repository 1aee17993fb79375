package com.prilevio.app.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.ui2.RoomInfoFragment
import app.gift.box.RoomGiftListFragment
import app.room.RoomFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.apiserver.Room

/** Jobs around a room's gifts: the gift history, the contribution rank and trend, the lucky chest, the crystal box. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftBoxJobsTest {
    @get:Rule
    val driver = StartDriver()

    /** [sender] (logged in on the server only) sends [number] of gift [giftId] to [to] in [room], as its own app would. */
    private fun send(sender: String, room: Room, giftId: Int, number: Int, vararg to: String) {
        synchronized(driver.server.store()) { driver.account(sender).goldBalance += 100000 }
        val answer = driver.callAs(sender, "/gift/giftservice", "send_gift", "room_id" to room.id, "gift_id" to giftId,
            "gift_number" to number, "other_ids" to to.map { driver.account(it).id }.toString(), "type" to 1)
        assertTrue(answer, answer.contains("\"code\":\"200\""))
    }

    @Test
    fun theRoomsGiftHistoryAndContributionRankAndTrend() {
        val room = driver.room("302601", "History Hall", listOf("302602"))
        send("302603", room, 2, 3, "302602")              // Heart (10) x3: 30 golds
        send("302604", room, 3, 1, "302602", "302601")    // Star (50) x1 to two: 100 golds
        val fragment = driver.enter(driver.loggedIn("102601"), room)
        val name = { login: String -> driver.account(login).nickname }

        // the gift panel's history: the newest record first, its sender and receivers
        driver.tap(fragment.binding.ivGame)
        assertTrue(driver.pumpUntil { fragment.micFragment?.isResumed == true })
        driver.tap(fragment.micFragment!!.binding.lyHistory)
        lateinit var history: RoomGiftListFragment
        assertTrue(driver.pumpUntil {
            (fragment.requireActivity().supportFragmentManager.fragments.firstOrNull { it is RoomGiftListFragment } as RoomGiftListFragment?)?.also { history = it }?.isResumed == true
        })
        assertTrue(driver.pumpUntil { history.recordAdapter.data.size == 2 })
        assertEquals(listOf("Star" to 1, "Heart" to 3), history.recordAdapter.data.map { (it as com.prilevio.common.im.cmd.RoomGiftCmd).let { c -> c.gift_name to c.gift_number } })
        val shown = driver.texts(history.requireView()).joinToString("|")
        assertTrue(shown, shown.indexOf(name("302604")) in 0 until shown.indexOf(name("302603")))
        driver.picture(history.requireDialog(), "room_gift_history")
        driver.tap(history.binding.ivClose)

        // the room's info page -> its gift value -> the rank: the senders by the golds they gave
        driver.tap(fragment.binding.tvRoomName)
        lateinit var info: RoomInfoFragment
        assertTrue(driver.pumpUntil { (driver.top(fragment.requireActivity()) as? RoomInfoFragment)?.also { info = it }?.isResumed == true })
        driver.tap(info.binding.lyGiftVal)
        lateinit var tabs: app.gift2.RoomRankTabsFragment
        assertTrue(driver.pumpUntil { (driver.top(fragment.requireActivity()) as? app.gift2.RoomRankTabsFragment)?.also { tabs = it }?.isResumed == true })
        fun <T> pages(cls: Class<T>) = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance(cls)
        // Contribution shows first and loads at once: the golds the room received per day, today's first (room_trend),
        // under its period tabs
        lateinit var trend: app.gift2.RoomTrendFragment
        assertTrue(driver.pumpUntil { pages(app.gift2.RoomTrendFragment::class.java).firstOrNull { it.isResumed && it.adapter.data.isNotEmpty() }?.also { trend = it } != null })
        assertEquals(130, (trend.adapter.data[0] as com.prilevio.common.net.bean.RoomTrendBean).golds)
        assertTrue(driver.pumpUntil { trend.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true })
        val periods = (trend.parentFragment as app.gift2.GiftTabFragment).binding.tabLayout
        assertEquals(listOf("Daily", "Weekly", "Monthly"), (0 until periods.tabCount).map { periods.getTabAt(it)!!.text.toString() })
        driver.picture(fragment.requireActivity(), "room_trend")
        // each day's golds read on the page
        val golds = trend.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.prilevio.app.R.id.id_7ee)
        assertEquals("130", golds.text.toString())
        assertTrue("%.2f".format(driver.contrast(golds)), driver.contrast(golds) >= 3.0)
        // Activity: the senders by the golds they gave (room_rank)
        driver.tap(tabs.binding.tabLayout.getTabAt(0)!!.view)
        lateinit var rank: app.gift2.RoomRankFragment
        assertTrue(driver.pumpUntil { pages(app.gift2.RoomRankFragment::class.java).firstOrNull { it.isResumed && it.adapter.data.isNotEmpty() }?.also { rank = it } != null })
        assertEquals(listOf("302604", "302603").map { driver.account(it).id }, rank.adapter.data.map { (it as com.prilevio.common.net.bean.RanksBean.RankUser).user_id })
        driver.picture(fragment.requireActivity(), "room_rank")
    }

    /** The gift panel's last tab (the backpack) -> the treasure box there -> Open: the lucky chest. */
    private fun chest(fragment: RoomFragment): app.gift.box.LuckyChestFragment {
        if (fragment.micFragment?.isResumed != true) driver.tap(fragment.binding.ivGame)
        assertTrue(driver.pumpUntil { fragment.micFragment?.isResumed == true })
        val panel = fragment.micFragment!!
        driver.tap(panel.binding.tabLayout.getTabAt(4)!!.view)
        lateinit var list: RecyclerView
        assertTrue(driver.pumpUntil {
            list = driver.all(panel.binding.viewPager).filterIsInstance<RecyclerView>().firstOrNull { r ->
                r.isShown && (r.adapter as? app.gift2.GiftListAdapter)?.data?.any { it.isBoxGift } == true } ?: return@pumpUntil false
            list.findViewHolderForAdapterPosition(0) != null
        })
        val box = (list.adapter as app.gift2.GiftListAdapter).data.indexOfFirst { it.isBoxGift }
        driver.tap(list.findViewHolderForAdapterPosition(box)!!.itemView)
        assertEquals(android.view.View.VISIBLE, panel.binding.lyBoxBottom.visibility)
        driver.tap(panel.binding.tvBoxOpen)
        lateinit var chest: app.gift.box.LuckyChestFragment
        assertTrue(driver.pumpUntil {
            (fragment.requireActivity().supportFragmentManager.fragments.firstOrNull { it is app.gift.box.LuckyChestFragment } as app.gift.box.LuckyChestFragment?)
                ?.also { chest = it }?.isResumed == true
        })
        // the chest's rewards come from box_details
        assertTrue(driver.pumpUntil { chest.boxDetail != null })
        return chest
    }

    private fun treasureBox(): Int = synchronized(driver.server.store()) {
        stubs.apiserver.M.toInt(driver.server.store().catalog.gifts.first { stubs.apiserver.M.toInt(it["is_box"]) == 1 }["id"])
    }

    @Test
    fun openTenLuckyChestsWithKeysAndTheRoomShowsTheResult() {
        val me = driver.account("102602").apply { keyBalance = 11; goldBalance = 0; backpackGifts[treasureBox()] = 1 }
        val room = driver.room("302605", "Chest Hall", listOf("302606"))
        val fragment = driver.enter(driver.loggedIn("102602"), room)
        val chest = chest(fragment)
        driver.picture(chest.requireDialog(), "lucky_chest")
        var shown: app.gift.box.BoxGiftResultDialog? = null
        fragment.requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) {
                if (f is app.gift.box.BoxGiftResultDialog) shown = f.also { it.requireView().postDelayed({ driver.picture(it.requireDialog(), "chest_result") }, 2000) }
            }
        }, false)
        driver.tap(chest.binding.lyOpenKey10)

        // the room hears of it (403): the result pop-up with the ten rewards, counting down to its close
        lateinit var result: app.gift.box.BoxGiftResultDialog
        assertTrue(driver.pumpUntil { shown != null })
        result = shown!!
        val rewards = result.requireArguments().getParcelableArrayList<com.prilevio.common.net.bean.BoxGiftReward>("boxGiftRewardList")!!
        assertEquals(10, rewards.size)
        assertTrue(result.requireArguments().getBoolean("isSelf"))
        // ten boxes for ten keys; the golds among the rewards reach the balance; the chest closed
        assertEquals(1, me.keyBalance)
        val golds = synchronized(driver.server.store()) { me.records.filter { it.content == "box reward" && it.currency == 1 }.sumOf { it.amount } }
        assertEquals(rewards.filter { it.reward_type == 1 }.sumOf { it.reward_golds }, golds)
        assertEquals(golds, me.goldBalance)
        assertTrue(driver.pumpUntil { !chest.isAdded })
        assertTrue(driver.pumpUntil { !result.isAdded })

        // the opener's gift panel comes back; one more box with the one key left: the chest asks for a top-up
        assertTrue(driver.pumpUntil { fragment.micFragment?.isResumed == true })
        val again = chest(fragment)
        driver.tap(again.binding.lyOpenKey1)
        assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        assertEquals(1, me.keyBalance)
        val prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        driver.tap(driver.all(prompt.window!!.decorView).first { it is TextView && it.text.toString() == util.ResourceUtils.getString(2131886958) })
        driver.follow(com.prilevio.app.ui.wallet.MyWalletActivity::class.java)
    }

    @Test
    fun theRoomsCrystalBoxShowsItsProgressAndOpensTheRank() {
        val room = driver.room("302607", "Crystal Hall", listOf("302608"))
        send("302609", room, 5, 1, "302608")              // Car: 199 golds toward the first crystal (10000)
        val fragment = driver.enter(driver.loggedIn("102603"), room)
        // the crystal icon shows once the room's crystal info came (crystal_info)
        assertTrue(driver.pumpUntil { RoomFragment.roomState?.crystalInfo != null && fragment.binding.lyBoomCountDown.visibility == android.view.View.VISIBLE })
        driver.tap(fragment.binding.lyBoomCountDown)
        lateinit var box: app.gift.box.CrystalBoxFragment
        assertTrue(driver.pumpUntil {
            (fragment.requireActivity().supportFragmentManager.fragments.firstOrNull { it is app.gift.box.CrystalBoxFragment } as app.gift.box.CrystalBoxFragment?)
                ?.also { box = it }?.isResumed == true
        })
        // the first box is the current one: 199 of its 10000 golds, 9801 still to go
        assertTrue(driver.pumpUntil { box.binding.tvProgress.text.toString() == "199/10000" })
        driver.picture(box.requireDialog(), "crystal_box")
        assertTrue(box.binding.tvBox1Now.visibility == android.view.View.VISIBLE && box.binding.tvBox2Now.visibility != android.view.View.VISIBLE)
        // the current box's turning effect draws; the others' are hidden
        assertTrue(driver.draws(box.binding.ivBox1Effect) && !box.binding.ivBox2Effect.isShown && !box.binding.ivBox3Effect.isShown)
        assertEquals(10000, box.binding.progressBar.max)
        assertTrue(box.binding.tvHint.text.toString(), box.binding.tvHint.text.toString().replace(",", "").contains("9801"))
        // the crystal icon before that number stands at the words' size: its span widens, and heightens the line not beyond the text
        val hint = box.binding.tvHint.text as android.text.Spanned
        val icon = hint.getSpans(0, hint.length, android.text.style.ReplacementSpan::class.java).single()
        val metrics = box.binding.tvHint.paint.fontMetricsInt
        val line = metrics.bottom - metrics.top
        assertTrue(icon.getSize(box.binding.tvHint.paint, hint, hint.getSpanStart(icon), hint.getSpanEnd(icon), metrics) > 0 && metrics.bottom - metrics.top == line)
        // its rank button opens the room's rank
        driver.tap(box.binding.ivRank)
        assertTrue(driver.pumpUntil { driver.top(fragment.requireActivity()) is app.gift2.RoomRankTabsFragment })
    }

    @Test
    fun aCrystalThatBurstsInTheRoomGivesTheMemberAPrize() {
        val me = driver.account("103201")
        val room = driver.room("103202", "Burst Hall", listOf("103203"))
        val other = driver.room("103204", "Next Hall", listOf("103205"))
        val fragment = driver.enter(driver.loggedIn("103201"), room)
        var shown: app.gift.box.CrystalRewardDialog? = null
        var prizeText: String? = null
        fragment.requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) {
                if (f is app.gift.box.CrystalRewardDialog && fragment.rewardDialog === f) {
                    shown = f
                    prizeText = f.binding.subtitleText.text.toString()
                    f.requireView().post { driver.picture(f.requireDialog(), "crystal_prize") }
                }
            }
        }, false)
        val golds = { synchronized(driver.server.store()) { me.records.filter { it.content == "crystal reward" && it.currency == 1 }.sumOf { it.amount } } }
        val props = { synchronized(driver.server.store()) { me.props.values.sumOf { it.number } } }
        // a Yacht (20000 golds) fills the first crystal (10000) of the other room, then of this one: each bursts (IM 401,
        // heard in every room); only this room's burst plays here, and at the end of its countdown the room claims
        send("103206", other, 12, 1, "103205")
        send("103206", room, 12, 1, "103203")
        assertTrue(driver.pumpUntil(60000) { shown != null })
        val dialog = shown!!
        // the prize the server drew and gave (crystal_reward), in the dialog and in the room's chat
        val prize = dialog.requireArguments().getParcelable<com.prilevio.common.net.bean.CrystalReward>("crystalReward")!!
        assertTrue(prize.isReward)
        assertEquals(prize.reward_name, prizeText)
        assertTrue(if (prize.reward_type == 1) golds() > 0 else props() == 1)
        val line = util.ResourceUtils.getString(com.prilevio.app.R.string.crystal_reward_won, prize.reward_name)
        assertTrue(driver.pumpUntil { fragment.getGameFragment()!!.adapter.data.any { (it as? com.prilevio.common.im.NoticeMessageBean)?.extraString == line } })
        // the dialog closes itself after its seconds; the other room's burst claimed nothing here
        assertTrue(driver.pumpUntil { !dialog.isAdded && fragment.rewardDialog == null })
        assertEquals(1, synchronized(driver.server.calls) { driver.server.calls.count { it.split(" ").getOrNull(1) == "crystal_reward" } })
    }
}
