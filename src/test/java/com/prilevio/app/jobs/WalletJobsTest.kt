package com.prilevio.app.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.VipLevelConfig
import app.gift.box.GiftUserDialog
import app.level.EditProfileFragment
import app.room.RoomFragment
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.app.ui.room.ChatRoomActivity
import app.level.MineFragment
import com.google.android.material.tabs.TabLayout
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.mine.LevelInfoActivity
import com.prilevio.app.ui.mine.NobilityActivity
import com.prilevio.app.ui.wallet.MyWalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Part P4 jobs from the Mine tab and rooms: profile, wallet, VIP, levels, gifts. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        driver = StartDriver()
    }

    @After
    fun tearDown() = driver.stop()

    private fun mine(main: MainActivity): MineFragment = driver.tab(main, 3) as MineFragment

    /**
     * A room of [owner] with [guests] on its seats 1.., made on the server; [login] logs in and taps the room's row
     * (found by its name) in the home tab's list.
     */
    private fun roomWithGuests(login: String, owner: String, name: String, vararg guests: String): Pair<stubs.apiserver.Room, RoomFragment> {
        val store = driver.server.store()
        val room = synchronized(store) {
            store.newRoom(driver.account(owner), 1, name, stubs.apiserver.Room.seatCount(1).toLong()).also { r ->
                store.push.group(r.groupId(), "AVChatRoom", r.name, r.creator)
                guests.forEachIndexed { i, g -> r.seats[i + 1].userId = driver.account(g).id; r.seats[i + 1].update() }
            }
        }
        val home = (driver.host(driver.loggedIn(login)).fragments[0] as androidx.fragment.app.Fragment).requireView()
        val shown = { driver.all(home).any { it is TextView && it.text.toString() == name && it.isShown } }
        // the list loads, then scrolls down to the room's row
        assertTrue(driver.pumpUntil { driver.all(home).any { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 2 } })
        for (list in driver.all(home).filterIsInstance<RecyclerView>()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                if (driver.pumpUntil(300) { shown() }) break
                list.scrollToPosition(position)
            }
        }
        assertTrue(driver.pumpUntil { shown() })
        val title = driver.all(home).first { it is TextView && it.text.toString() == name && it.isShown }
        driver.tap(generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView })
        val activity = driver.follow(ChatRoomActivity::class.java)
        assertTrue(driver.pumpUntil { activity.getRoomFragment() != null })
        return room to activity.getRoomFragment()!!
    }

    /** The gift button of the room, then the first gift of the panel's open tab; answers the panel and the gift. */
    private fun giftPanel(fragment: RoomFragment, seated: Int): Pair<GiftUserDialog, GiftBean> {
        assertTrue(driver.pumpUntil { (RoomFragment.roomState?.micSeatSet?.size ?: 0) >= seated })
        driver.tap(fragment.binding.ivGame)
        assertTrue(driver.pumpUntil { fragment.micFragment?.isResumed == true })
        val panel = fragment.micFragment!!
        assertTrue(driver.pumpUntil { panel.getUserAdapter().data.size == seated })
        lateinit var list: RecyclerView
        assertTrue(driver.pumpUntil {
            list = driver.all(panel.binding.viewPager).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is app.gift2.GiftListAdapter && it.adapter!!.itemCount > 1 && it.isShown } ?: return@pumpUntil false
            list.findViewHolderForAdapterPosition(0) != null
        })
        val gift = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as GiftBean
        driver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        return panel to gift
    }

    @Test
    fun sendAGiftToTheSeatedUsersOfARoom() {
        val me = driver.account("100021").apply { goldBalance = 5000 }
        val (room, fragment) = roomWithGuests("100021", "300021", "Gift Hall", "300022", "300023")
        val (panel, gift) = giftPanel(fragment, 2)
        driver.tap(panel.binding.lyCurrentCount)
        driver.tap(panel.binding.tvCount2)
        val count = panel.selectedCount
        driver.picture(fragment.requireActivity(), "gift_panel")
        driver.tap(panel.binding.tvGiftSend)

        val cost = gift.gift_gold * count * 2
        assertTrue(driver.pumpUntil { room.giftHistory.isNotEmpty() })
        assertEquals(5000 - cost, me.goldBalance)
        for (g in listOf("300022", "300023")) assertEquals(count, driver.account(g).receivedGifts[gift.giftId()])
        // the room hears of it (200) and runs the gift animation queue
        assertTrue(driver.pumpUntil { fragment.giftPlayer!!.currentGift != null || fragment.giftPlayer!!.queue.isNotEmpty() })
    }

    @Test
    fun aShortBalanceOffersTheWallet() {
        driver.account("100022").goldBalance = 0
        val (room, fragment) = roomWithGuests("100022", "300024", "Empty Purse", "300025")
        val (panel, _) = giftPanel(fragment, 1)
        driver.tap(panel.binding.tvGiftSend)
        assertTrue(driver.pumpUntil(3000) { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        assertTrue(room.giftHistory.isEmpty())
        val prompt = ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        driver.tap(driver.all(prompt.window!!.decorView).first { it is TextView && it.text.toString() == util.ResourceUtils.getString(2131886958) })
        driver.follow(MyWalletActivity::class.java)
    }

    @Test
    fun mineTabShowsTheUserFromTheServer() {
        val u = driver.account("100011")
        val mine = mine(driver.loggedIn("100011"))
        assertEquals(u.nickname, mine.binding.text7.text.toString())
        assertTrue(mine.binding.text6.text.toString().contains(u.number()))
    }

    @Test
    fun walletOpensFromTheMineTabWithTheServerBalance() {
        driver.account("100012").goldBalance = 4321
        val mine = mine(driver.loggedIn("100012"))
        mine.binding.container14.performClick()
        val wallet = driver.follow(MyWalletActivity::class.java)
        driver.pumpUntil(3000) { false }
        assertTrue(driver.texts(wallet.window.decorView).any { it.replace(",", "").contains("4321") })
    }

    @Test
    fun vipPageOpensFromTheMineTabAndListsTheLevels() {
        val mine = mine(driver.loggedIn("100013"))
        mine.binding.container10.performClick()
        val vip = driver.follow(NobilityActivity::class.java)
        driver.pumpUntil(3000) { false }
        val tabs = driver.find<TabLayout>(vip.window.decorView)
        assertEquals((1..7).map { VipLevelConfig.getVipTitle(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(driver.pumpUntil { driver.called("vip_levels") })
        // billing answers unpaid: no order is made and the user stays without VIP
        assertTrue(!driver.called("create_order") && !driver.called("pay_google"))
        assertEquals(0, app.parcel.CompanionFactory.getLoginUser()!!.vip_level)
        // the page's first-open notice
        assertTrue(driver.pumpUntil(2000) { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
    }

    @Test
    fun levelPageOpensFromTheMineTab() {
        val mine = mine(driver.loggedIn("100014"))
        mine.binding.image1.performClick()
        val level = driver.follow(LevelInfoActivity::class.java)
        // the first page (active level) shows the user's own level, from the user details the server sent
        val ownTitle = util.ResourceUtils.getString(2131887978)
        assertTrue(driver.pumpUntil { ownTitle in driver.texts(level.window.decorView) })
        assertEquals(3, driver.find<TabLayout>(level.window.decorView).tabCount)
    }

    @Test
    fun editProfileSavesNameSexBirthYearAndIntroAndTheMineTabShowsThem() {
        driver.account("100015").apply { nickname = "Old Name"; sex = 1; birth = 0; signature = "" }
        val main = driver.loggedIn("100015")
        val mine = mine(main)
        driver.tap(mine.binding.container7)
        assertTrue(driver.pumpUntil { driver.top(main) is EditProfileFragment })
        val edit = driver.top(main) as EditProfileFragment
        val form = edit.binding
        assertTrue(driver.pumpUntil { form.etName.text.toString() == "Old Name" })
        val save = app.ui.TitleBars.of(edit)!!.binding.rootView as View

        // an empty name: the save button turns off
        form.etName.setText("")
        assertFalse(save.isEnabled)

        form.etName.setText("Nova Lin")
        driver.tap(form.lyFemale)
        driver.tap(form.lyAge)
        assertTrue(driver.pumpUntil { ShadowDialog.getLatestDialog() is app.dialog2.ConversationPanel })
        val years = driver.find<RecyclerView>(ShadowDialog.getLatestDialog().window!!.decorView)
        driver.pumpUntil(500) { false }
        val row = driver.all(years).filterIsInstance<TextView>().first { it.text.toString() == "2000" }
        driver.tap(generateSequence(row as View) { it.parent as? View }.first { it.parent === years })
        form.etContent.setText("Sings at night")
        assertTrue(save.isEnabled)
        driver.picture(main, "edit_profile")
        driver.tap(save)

        val u = driver.account("100015")
        assertTrue(driver.pumpUntil { u.nickname == "Nova Lin" && u.sex == 2 && u.birth == 2000 && u.signature == "Sings at night" })
        // the form closes and the Mine tab shows the new name and age
        val age = (Calendar.getInstance().get(Calendar.YEAR) - 2000).toString()
        assertTrue(driver.pumpUntil { mine.binding.text7.text.toString() == "Nova Lin" && mine.binding.text1.text.toString() == age })
    }

    @Test
    fun giftWallOpensFromTheMineTabWithTheGiftsReceived() {
        val me = driver.account("100024")
        val sender = driver.account("300026")
        synchronized(driver.server.store()) {
            me.receivedGifts[2] = 7; me.giftSenders[2] = linkedMapOf(sender.id to 7)
            me.receivedGifts[3] = 2; me.giftSenders[3] = linkedMapOf(sender.id to 2)
        }
        val mine = mine(driver.loggedIn("100024"))
        driver.tap(mine.binding.text5)
        val wall = driver.follow(com.prilevio.app.ui.gift.GiftWallDetailActivity::class.java)
        assertTrue(driver.pumpUntil { driver.called("gift_wall") })
        // each gift of the wall with how many the user received
        val count = { name: String -> driver.texts(wall.window.decorView).let { t -> t.getOrNull(t.indexOf(name) + 1) } }
        assertTrue(driver.pumpUntil { count("Heart") == "7" && count("Star") == "2" && count("Rose") == "0" })
        driver.picture(wall, "gift_wall")
    }

    @Test
    fun exchangeDiamondsForGoldsInTheWallet() {
        val me = driver.account("100023").apply { diamondBalance = 600; goldBalance = 0 }
        val mine = mine(driver.loggedIn("100023"))
        driver.tap(mine.binding.container14)
        val wallet = driver.follow(MyWalletActivity::class.java)
        lateinit var tiers: RecyclerView
        assertTrue(driver.pumpUntil { driver.all(wallet.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.adapter is app.game.RechargeAdapter && it.findViewHolderForAdapterPosition(2) != null }?.also { tiers = it } != null })
        driver.picture(wallet, "wallet")
        fun exchange(position: Int) {
            driver.tap(tiers.findViewHolderForAdapterPosition(position)!!.itemView)
            assertTrue(driver.pumpUntil(3000) { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
            val confirm = ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
            driver.tap(driver.all(confirm.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == confirm.okText })
        }
        // 500 diamonds for 5000 golds
        exchange(1)
        assertTrue(driver.pumpUntil { me.goldBalance == 5000 && me.diamondBalance == 100 })
        assertTrue(driver.pumpUntil { driver.texts(wallet.window.decorView).any { it.replace(",", "").contains("5000") } })
        // 1000 diamonds with 100 left: refused, nothing changes
        exchange(2)
        driver.pumpUntil(2000) { false }
        assertEquals(5000, me.goldBalance)
        assertEquals(100, me.diamondBalance)
    }
}
