package com.prilevio.app.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.VipLevelConfig
import app.gift.box.GiftUserDialog
import app.level.lySendGift
import app.level.EditProfileFragment
import app.room.RoomFragment
import com.prilevio.common.net.bean.GiftBean
import app.level.MineFragment
import com.google.android.material.tabs.TabLayout
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.mine.LevelInfoActivity
import com.prilevio.app.ui.mine.NobilityActivity
import com.prilevio.app.ui.wallet.MyWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Jobs from the Mine tab and rooms: profile, wallet, VIP, levels, gifts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletJobsTest {
    @get:Rule
    val driver = StartDriver()

    private fun mine(main: MainActivity): MineFragment = driver.tab(main, 3) as MineFragment

    /**
     * A room of [owner] with [guests] on its seats 1.., made on the server; [login] logs in (or, given, [main] is the
     * main screen, opened after the room was made) and taps the room's row in the home tab's list.
     */
    private fun roomWithGuests(login: String, owner: String, name: String, vararg guests: String, main: (() -> MainActivity)? = null): Pair<stubs.apiserver.Room, RoomFragment> {
        val room = driver.room(owner, name, guests.toList())
        return room to driver.enter(main?.invoke() ?: driver.loggedIn(login), room)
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
        driver.picture(panel.requireDialog(), "gift_panel")
        driver.tap(panel.binding.tvGiftSend)

        val cost = gift.gift_gold * count * 2
        assertTrue(driver.pumpUntil { room.giftHistory.isNotEmpty() })
        assertEquals(5000 - cost, me.goldBalance)
        for (g in listOf("300022", "300023")) assertEquals(count, driver.account(g).receivedGifts[gift.giftId()])
        // the room hears of it (200) and runs the gift animation queue
        assertTrue(driver.pumpUntil { fragment.giftPlayer!!.currentGift != null || fragment.giftPlayer!!.queue.isNotEmpty() })
        // the panel's icon tab (Lucky) shows its word beside its icon, and a tap opens it
        val lucky = panel.binding.tabLayout.getTabAt(1)!!
        assertTrue(lucky.text!!.isNotBlank())
        assertEquals(lucky.text.toString(), lucky.customView!!.findViewById<TextView>(android.R.id.text1).text.toString())
        driver.tap(lucky.view)
        assertTrue(lucky.isSelected)
        // the picked Lucky word reads on the strip; back on the first tab, so do the words the Lucky tab left unpicked
        val word = { i: Int -> driver.all(panel.binding.tabLayout.getTabAt(i)!!.view).filterIsInstance<TextView>().first { it.isShown } }
        driver.pumpUntil(300) { false }
        driver.picture(panel.requireDialog(), "gift_tab_lucky")
        assertTrue("%.2f".format(driver.contrast(word(1))), driver.contrast(word(1)) >= 3.0)
        driver.tap(panel.binding.tabLayout.getTabAt(0)!!.view)
        driver.pumpUntil(300) { false }
        driver.picture(panel.requireDialog(), "gift_tab_first")
        for (i in 0..3) assertTrue("tab $i %.2f".format(driver.contrast(word(i))), driver.contrast(word(i)) >= 3.0)
        // after the switches the strip's words read on it, the selected one in a colour of its own
        driver.tap(lucky.view)
        driver.tap(panel.binding.tabLayout.getTabAt(2)!!.view)
        driver.picture(panel.requireDialog(), "gift_tabs")
        for (i in listOf(0, 2)) assertTrue("tab $i", driver.contrast(word(i)) > 2.5)
        assertTrue(driver.ratio(word(0).currentTextColor, word(2).currentTextColor) > 1.5)
    }

    /** How the text's coloured words (its colour spans) read where it is shown: the lowest contrast among them. */
    private fun spanContrast(text: TextView): Double = (text.text as android.text.Spanned).let { s ->
        s.getSpans(0, s.length, android.text.style.ForegroundColorSpan::class.java).minOf { driver.contrast(text, it.foregroundColor) } }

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
        driver.tap(mine.binding.container14)
        val wallet = driver.follow(MyWalletActivity::class.java)
        driver.pumpUntil(3000) { false }
        assertTrue(driver.texts(wallet.window.decorView).any { it.replace(",", "").contains("4321") })
    }

    /** An agent's wallet -> the agent page: an amount typed past what the field counts (over 2147483647) sends nothing, the page runs on. */
    @Test
    fun anAgentAmountPastTheIntRangeLeavesTheTransferOff() {
        driver.account("100036").apply { isAgent = true; agentBalance = 5000 }
        val mine = mine(driver.loggedIn("100036"))
        driver.tap(mine.binding.container14)
        val wallet = driver.follow(MyWalletActivity::class.java)
        driver.pumpUntil(3000) { false }
        // the agent icon of the wallet's title
        driver.tap(driver.all(wallet.window.decorView).filterIsInstance<android.widget.ImageView>()
            .first { it.hasOnClickListeners() && it.parent is android.widget.LinearLayout && (it.parent as android.view.ViewGroup).indexOfChild(it) == 0 })
        assertTrue(driver.pumpUntil { wallet.supportFragmentManager.fragments.any { it is app.game.AgentFragment } })
        val page = wallet.supportFragmentManager.fragments.filterIsInstance<app.game.AgentFragment>().first()
        page.binding.etAmount.setText("99999999999")
        driver.pumpUntil(1000) { false }
        assertFalse(page.binding.tvTransfer.isEnabled)
        assertFalse(driver.called("agent_pay"))
    }

    /** The tokens of the purchases the store holds. */
    private fun heldPurchases(): List<String> = com.android.billingclient.api.StandInPlayStore.owned(null).map { it.purchaseToken }

    @Test
    fun vipPageOpensFromTheMineTabAndListsTheLevels() {
        // the store knows the page's first level (this test's own call): the subscribe bar is worded and priced from its answer
        for ((id, micros) in listOf("com.juying.gama.v1" to 9990000, "com.juying.gama.v1discount" to 4990000)) {
            com.android.billingclient.api.StandInPlayStore.addProduct(com.android.billingclient.api.ProductDetails(
                """{"productId":"$id","type":"inapp","title":"VIP1","oneTimePurchaseOfferDetails":""" +
                    """{"priceAmountMicros":$micros,"formattedPrice":"US$${micros / 1e6}","priceCurrencyCode":"USD"}}"""))
        }
        // users with VIP1 and VIP2 for 30 days on the server
        for ((login, level) in listOf("100019" to 1, "100016" to 2)) driver.account(login).apply {
            val now = driver.server.store().nowSeconds()
            vipLevel = level; vipTime = now; vipExpireTime = now + 30 * 86400L; vipGrants[level] = longArrayOf(now, vipExpireTime, now)
        }
        val remaining = util.ResourceUtils.getString(com.prilevio.app.R.string.vip_level_remaining)
        // the start: the splash loads the VIP levels' privileges (vip_privilege), whose colours the Mine header shows
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        assertTrue(driver.pumpUntil { (1..7).all { VipLevelConfig.getLevelPrivilegeConfig(it) != null } })
        try {
            // the plain user last: it pays once
            for ((login, vipLevel) in listOf("100019" to 1, "100016" to 2, "100013" to 0)) {
                val mine = mine(driver.loggedIn(login))
                if (vipLevel > 0) {
                    // the level's colours (vip_privilege types 5 and 7) on its background pictures: the name and the ID read
                    assertTrue(driver.pumpUntil { mine.binding.image6.drawable != null && mine.binding.image7.drawable != null })
                    driver.pumpUntil(500) { false }
                    val header = listOf(mine.binding.text7, mine.binding.text6).map { driver.contrast(it) }
                    driver.picture(mine.requireActivity(), "mine_vip$vipLevel")
                    assertTrue("$header", header.all { it >= 3.0 })
                    // in the colours the level serves, the ID's too
                    val served = VipLevelConfig.getLevelPrivilegeConfig(vipLevel)!!.let { listOf(it.nameHex, it.idHex) }
                    assertEquals(served.map { it?.let(android.graphics.Color::parseColor) }, listOf(mine.binding.text7, mine.binding.text6).map { it.currentTextColor })
                    // the VIP1 user: the header alone
                    if (vipLevel == 1) continue
                }
                driver.tap(mine.binding.container10)
                val vip = driver.follow(NobilityActivity::class.java)
                driver.pumpUntil(3000) { false }
                val tabs = driver.find<TabLayout>(vip.window.decorView)
                assertEquals((1..7).map { VipLevelConfig.getVipTitle(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
                assertTrue(driver.pumpUntil { driver.called("vip_levels") })
                // billing answers unpaid: no order is made and the user keeps the VIP level the server holds
                assertTrue(!driver.called("create_order") && !driver.called("pay_google"))
                assertEquals(vipLevel, app.parcel.CompanionFactory.getLoginUser()!!.vip_level)
                // the bar on the first level: a plain user activates it at its price, a VIP2 buys it at its discount price
                val button = vip.window.decorView.findViewById<TextView>(com.prilevio.app.R.id.tv_subs_button)
                val price = vip.window.decorView.findViewById<TextView>(com.prilevio.app.R.id.tv_subs_price)
                val (word, priced) = if (vipLevel == 0) util.ResourceUtils.getString(com.prilevio.app.R.string.vip_subscribe_activate) to "US$9.99 $remaining"
                    else util.ResourceUtils.getString(com.prilevio.app.R.string.vip_level_buy) to "US$4.99 (US$9.99) $remaining"
                assertTrue(price.text.toString(), driver.pumpUntil { price.text.toString() == priced })
                assertEquals(word, button.text.toString())
                assertTrue(price.isShown && button.isShown)
                // the page's first-open notice, its two sentences apart
                assertTrue(driver.pumpUntil(2000) { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
                val dialog = ShadowDialog.getLatestDialog()
                driver.picture(dialog, "vip_notice")
                val notice = driver.texts(dialog.window!!.decorView)
                assertTrue(notice.toString(), notice.any { "is paid. You can cancel" in it })
                // under it, the bar's title reads on the bar, and the user's points on the level page
                driver.picture(vip, if (vipLevel == 0) "vip" else "vip_member")
                val title = driver.all(vip.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == util.ResourceUtils.getString(com.prilevio.app.R.string.vip_title) }
                assertTrue("%.2f".format(driver.contrast(title)), driver.contrast(title) >= 3.0)
                val points = driver.all(vip.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.id == com.prilevio.app.R.id.tv_point }
                // the level's pictures, once loaded, may push them below the window: the user scrolls the page to them
                generateSequence(points.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().first().scrollTo(0, points.top)
                driver.pumpUntil(500) { false }
                assertTrue("%.2f".format(spanContrast(points)), spanContrast(points) >= 3.0)
                // the subscribe bar's small print on the bar, and its two links in their own colour
                val terms = vip.window.decorView.findViewById<TextView>(com.prilevio.app.R.id.tv_subs_tip)
                assertTrue("%.2f".format(driver.contrast(terms)), driver.contrast(terms) >= 3.0)
                assertTrue("%.2f".format(spanContrast(terms)), spanContrast(terms) >= 3.0)
                // the notice closed with its OK, a tap on the bar's worded button orders the level shown, a plain user at its
                // price, a VIP2 at its discount; the store answers unpaid: the order stays unpaid, and the user's level
                driver.tap(driver.all(dialog.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == (dialog as app.dialog2.MessageDialog).okText })
                // each level's page lists its privileges as the server serves them (VIPn: types 1..5+2n), this level's first and
                // lit, then the rest of the full set (VIP7's 19) dimmed, and counts "n/19": by a tap on its tab the user's own
                // level's page (a plain user's: the top one), then the first level's again, whose price the bar shows
                fun pages(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
                for (level in listOf(if (vipLevel > 0) vipLevel else 7, 1)) {
                    driver.tap(tabs.getTabAt(level - 1)!!.view)
                    lateinit var page: app.level.VipLevelFragment
                    assertTrue(driver.pumpUntil { page = pages(vip.supportFragmentManager).filterIsInstance<app.level.VipLevelFragment>().firstOrNull { it.level == level && it.isResumed } ?: return@pumpUntil false
                        page.binding.rvPrivileges.childCount > 0 })
                    // the user scrolls the page down to the list
                    page.binding.root.scrollTo(0, page.binding.rvPrivileges.top)
                    driver.pumpUntil(500) { false }
                    val count = 5 + 2 * level
                    val rows = driver.all(page.binding.rvPrivileges).filter { it.parent == page.binding.rvPrivileges && it.isShown && driver.draws(it) }.map { row ->
                        val (title, describe) = driver.all(row).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
                        Triple(title, describe, row.alpha)
                    }
                    driver.picture(vip, "vip_${login}_level_$level")
                    assertEquals((1..19).map { Triple("Privilege $it", "Privilege $it of VIP${if (it <= count) level else 7}", if (it <= count) 1.0f else 0.4f) }, rows)
                    // and further down to its counter
                    page.binding.root.scrollTo(0, page.binding.tvPrivilegeCount.bottom - page.binding.root.height)
                    driver.pumpUntil(500) { false }
                    driver.picture(vip, "vip_${login}_level_${level}_count")
                    assertTrue(page.binding.tvPrivilegeCount.isShown)
                    assertEquals("$count/19", page.binding.tvPrivilegeCount.text.toString())
                }
                assertTrue(price.text.toString(), driver.pumpUntil { price.text.toString() == priced })
                val product = if (vipLevel == 0) "com.juying.gama.v1" else "com.juying.gama.v1discount"
                val user = driver.account(login)
                val orders = { synchronized(driver.server.store()) { driver.server.store().orders.values.filter { stubs.apiserver.M.toInt(it["user_id"]) == user.id }.map { it["recharge_id"] to it["status"] } } }
                driver.tap(button)
                assertTrue(driver.pumpUntil(5000) { orders().isNotEmpty() } && !driver.pumpUntil(1000) { driver.called("pay_google") })
                assertEquals(listOf(product to 0), orders())
                assertEquals(vipLevel to vipLevel, user.vipLevel to app.parcel.CompanionFactory.getLoginUser()!!.vip_level)
                if (vipLevel == 0) {
                    // once, this test's own purchase: the store ends the next buy paid, the server takes its token as paid;
                    // a tap makes a new order, the page confirms it (pay_google) and the server holds the user at VIP1. The
                    // store reports it acknowledged: the app consumes only such a purchase (one reported unacknowledged it
                    // acknowledges, and the store keeps it)
                    val token = "vip-token-$login"
                    com.android.billingclient.api.StandInPlayStore.setNextPurchase(com.android.billingclient.api.Purchase(
                        """{"orderId":"GPA.0001-$login","packageName":"com.prilevio.app","productId":"$product","purchaseTime":1,""" +
                            """"purchaseState":0,"purchaseToken":"$token","quantity":1,"acknowledged":true}""", "test-signature"))
                    driver.server.approvePurchase(token)
                    driver.tap(button)
                    assertTrue(orders().toString(), driver.pumpUntil(5000) { orders() == listOf(product to 0, product to 1) })
                    assertEquals(1 to setOf(1), user.vipLevel to user.vipGrants.keys)
                    // the page takes it in: the store consumes the purchase, the page tells so and shows VIP1 with the word
                    // to buy it again, and the app's user holds VIP1
                    val level = vip.window.decorView.findViewById<TextView>(com.prilevio.app.R.id.tv_vip_level)
                    val buy = util.ResourceUtils.getString(com.prilevio.app.R.string.vip_level_buy)
                    assertTrue(level.text.toString(), driver.pumpUntil(5000) { level.text.toString() == VipLevelConfig.getVipTitle(1) && button.text.toString() == buy })
                    assertTrue(level.isShown && button.isShown)
                    val toast = org.robolectric.shadows.ShadowToast.getLatestToast().view
                    assertEquals(listOf(util.ResourceUtils.getString(com.prilevio.app.R.string.loading_failed_retry)), driver.all(toast).filterIsInstance<TextView>().map { it.text.toString() })
                    assertEquals(1, app.parcel.CompanionFactory.getLoginUser()!!.vip_level)
                    driver.picture(vip, "vip_paid")
                    assertEquals(emptyList<String>(), heldPurchases())
                    // so the next start finds nothing to take up: no new order
                    synchronized(driver.server.calls) { driver.server.calls.clear() }
                    driver.loggedIn(login)
                    assertFalse(driver.pumpUntil(5000) { driver.called("create_order") })
                    assertEquals(listOf(product to 0, product to 1), orders())
                }
                synchronized(driver.server.calls) { driver.server.calls.clear() } // the next user's page starts with no order made
            }
        } finally {
            com.android.billingclient.api.StandInPlayStore.reset()
        }
    }

    /** The VIP page, opened from the Mine tab, with its first-open notice closed by its OK (the notice is returned too). */
    private fun vipPage(mine: MineFragment): Pair<NobilityActivity, app.dialog2.MessageDialog> {
        driver.tap(mine.binding.container10)
        val vip = driver.follow(NobilityActivity::class.java)
        assertTrue(driver.pumpUntil(3000) { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        val notice = ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        driver.tap(driver.all(notice.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == notice.okText })
        return vip to notice
    }

    /** The VIP page's level page of [level], once shown. */
    private fun vipLevelPage(vip: NobilityActivity, level: Int): app.level.VipLevelFragment {
        fun pages(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        lateinit var page: app.level.VipLevelFragment
        assertTrue(driver.pumpUntil { page = pages(vip.supportFragmentManager).filterIsInstance<app.level.VipLevelFragment>().firstOrNull { it.level == level && it.isResumed } ?: return@pumpUntil false
            page.binding.tvRedeemOrUpdate.text.isNotEmpty() })
        return page
    }

    @Test
    fun theVipPagesRedeemBoxExchangesPointsForALevelOrOpensTheWallet() {
        // a plain user with 35,000 points: enough for VIP1 (20,000), short of VIP2 (60,000)
        val user = driver.account("100034").apply { point = 35000 }
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        assertTrue(driver.pumpUntil { (1..7).all { VipLevelConfig.getLevelPrivilegeConfig(it) != null } })
        val main = driver.loggedIn("100034")
        val mine = mine(main)
        // the Mine header: no level's background
        assertTrue(mine.binding.image6.drawable == null && mine.binding.image7.drawable == null)
        val (vip, notice) = vipPage(mine)
        // VIP1's page: the box holds its words, and a tap on it asks the question
        val first = vipLevelPage(vip, 1)
        val box = first.binding.lyRedeemOrUpdate
        assertEquals(listOf("Redeem now", "Subscribe", "Points needed: 20,000"), driver.texts(box))
        // the box's three words read on its redeem background (3:1 or more), as on its wallet state below
        fun contrasts(page: app.level.VipLevelFragment) = with(page.binding) {
            root.scrollTo(0, lyRedeemOrUpdate.top)
            driver.pumpUntil(300) { false }
            listOf(tvRedeemTitle, tvRedeemOrUpdate, tvRedeemOrUpdateDesc).map { driver.contrast(it) }
        }
        contrasts(first).let { assertTrue(it.toString(), it.all { c -> c >= 3.0 }) }
        driver.tap(box)
        driver.picture(vip, "vip_redeem_level_1")
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() !== notice && (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        val question = ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        driver.picture(question, "vip_redeem_question")
        assertTrue(driver.texts(question.window!!.decorView).toString(), "Spend 20,000 points on VIP 1?" in driver.texts(question.window!!.decorView))
        // confirmed: the server takes the points the question named and holds the user at VIP1 for 30 days
        driver.tap(driver.all(question.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == question.okText })
        assertTrue(driver.pumpUntil(5000) { user.vipLevel == 1 })
        assertEquals(15000 to setOf(1), user.point to user.vipGrants.keys)
        // the page after it: the user's points, and the box renews the level now held (10,000)
        assertTrue(driver.texts(first.binding.root).toString(), driver.pumpUntil(5000) { first.binding.tvPoint.text.toString() == "Points: 15,000" && first.binding.tvRedeemOrUpdate.text.toString() == "Renew" })
        assertEquals(listOf("Redeem now", "Renew"), driver.texts(box).take(2))
        first.binding.root.scrollTo(0, box.top)
        driver.pumpUntil(300) { false }
        driver.picture(vip, "vip_redeemed_level_1")
        // VIP2's page: too few points, and a tap on the box opens the wallet
        driver.tap(driver.find<TabLayout>(vip.window.decorView).getTabAt(1)!!.view)
        val second = vipLevelPage(vip, 2)
        assertEquals(listOf("45,000 more points to redeem", "Upgrade", "Points needed: 60,000"), driver.texts(second.binding.lyRedeemOrUpdate))
        contrasts(second).let { assertTrue(it.toString(), it.all { c -> c >= 3.0 }) }
        driver.tap(second.binding.lyRedeemOrUpdate)
        driver.picture(vip, "vip_redeem_level_2")
        driver.follow(MyWalletActivity::class.java)
        // the Mine header shows VIP1: its level's background pictures behind the name, in its colour
        assertTrue(driver.pumpUntil { mine.binding.image6.drawable != null && mine.binding.image7.drawable != null })
        assertEquals(android.graphics.Color.parseColor(VipLevelConfig.getLevelPrivilegeConfig(1)!!.nameHex), mine.binding.text7.currentTextColor)
        driver.picture(main, "vip_redeemed_mine")
    }

    @Test
    fun aPurchaseTheStoreHoldsAtLoginIsOrderedProvedAndConsumedByTheMainScreen() {
        // this test's own purchase, paid and held by the store unconfirmed (reported acknowledged: the app consumes it once
        // proved); the server takes its token as paid
        val token = "held-token-100017"
        com.android.billingclient.api.StandInPlayStore.addProduct(com.android.billingclient.api.ProductDetails(
            """{"productId":"com.juying.gama.v2","type":"inapp","title":"VIP2"}"""))
        com.android.billingclient.api.StandInPlayStore.addOwnedPurchase(com.android.billingclient.api.Purchase(
            """{"orderId":"GPA.0002-100017","packageName":"com.prilevio.app","productId":"com.juying.gama.v2","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"$token","quantity":1,"acknowledged":true}""", "test-signature"))
        driver.server.approvePurchase(token)
        val user = driver.account("100017")
        val orders = { synchronized(driver.server.store()) { driver.server.store().orders.values.filter { stubs.apiserver.M.toInt(it["user_id"]) == user.id }.map { it["recharge_id"] to it["status"] } } }
        try {
            // the login's main screen takes it up: one order, paid by its proof (pay_google), the server holds the user at
            // VIP2, and the store consumes the purchase
            driver.loggedIn("100017")
            assertTrue(orders().toString(), driver.pumpUntil { orders() == listOf("com.juying.gama.v2" to 1) && driver.called("pay_google") })
            assertEquals(2, user.vipLevel)
            assertTrue(driver.pumpUntil(3000) { heldPurchases().isEmpty() })
        } finally {
            com.android.billingclient.api.StandInPlayStore.reset()
        }
    }

    @Test
    fun theRedeemQuestionOnALevelWithoutAStoreProductNamesThePriceItsBoxShowsAndTheExchangeTakes() {
        // a VIP4 user (30 days) with 2,260,000 points: VIP5, which the store sells no product for, starts at 2,000,000
        val user = driver.account("100035").apply {
            val now = driver.server.store().nowSeconds()
            vipLevel = 4; vipTime = now; vipExpireTime = now + 30 * 86400L; vipGrants[4] = longArrayOf(now, vipExpireTime, now)
            point = 2260000
        }
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        assertTrue(driver.pumpUntil { (1..7).all { VipLevelConfig.getLevelPrivilegeConfig(it) != null } })
        val (vip, notice) = vipPage(mine(driver.loggedIn("100035")))
        // the VIP4 tab (the level held), then VIP5's: its box asks 2,000,000, and a tap on it asks the same
        val tabs = driver.find<TabLayout>(vip.window.decorView)
        driver.tap(tabs.getTabAt(3)!!.view)
        vipLevelPage(vip, 4)
        driver.tap(tabs.getTabAt(4)!!.view)
        val box = vipLevelPage(vip, 5).binding.lyRedeemOrUpdate
        assertEquals(listOf("Redeem now", "Upgrade", "Points needed: 2,000,000"), driver.texts(box))
        driver.tap(box)
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getLatestDialog() !== notice && (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        val question = ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
        driver.picture(question, "vip_redeem_question_level_5")
        assertTrue(driver.texts(question.window!!.decorView).toString(), "Spend 2,000,000 points on VIP 5?" in driver.texts(question.window!!.decorView))
        // confirmed: the server takes those 2,000,000 and holds the user at VIP5
        driver.tap(driver.all(question.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == question.okText })
        assertTrue(driver.pumpUntil(5000) { user.vipLevel == 5 })
        assertEquals(260000, user.point)
    }

    @Test
    fun levelPageOpensFromTheMineTab() {
        val mine = mine(driver.loggedIn("100014"))
        driver.tap(mine.binding.image1)
        val level = driver.follow(LevelInfoActivity::class.java)
        // the first page (active level) shows the user's own level, from the user details the server sent
        val ownTitle = util.ResourceUtils.getString(2131887978)
        assertTrue(driver.pumpUntil { ownTitle in driver.texts(level.window.decorView) })
        assertEquals(3, driver.find<TabLayout>(level.window.decorView).tabCount)
    }

    @Test
    fun wealthAndCharmLevelsOpenFromTheirBadgesOnTheMineTab() {
        driver.account("103212").apply { wealthValue = 12345; charmValue = 2500 }
        val main = driver.loggedIn("103212")
        for ((type, value) in listOf(1 to 12345L, 2 to 2500L)) {
            val mine = mine(main)
            driver.tap(if (type == 1) mine.binding.image12 else mine.binding.image3) // the wealth and charm badges
            val level = driver.follow(LevelInfoActivity::class.java)
            assertEquals(type, level.intent.getIntExtra("type", -1))
            // the pager opens on that level's page, which tells what is left to the next level (the user from the server)
            val pager = driver.find<androidx.viewpager2.widget.ViewPager2>(level.window.decorView)
            assertTrue(driver.pumpUntil { pager.currentItem == type })
            val hint = util.ResourceUtils.getString(com.prilevio.app.R.string.count_level_upgrade, (VipLevelConfig.getExpLevelBound(value) - value).toString())
            assertTrue(driver.pumpUntil { hint in driver.texts(level.window.decorView) })
            if (type == 1) driver.picture(level, "level_wealth")
            level.finish()
        }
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
        // the year list reads as one panel, its title and years on it, and its Cancel row closes it
        driver.tap(form.lyAge)
        assertTrue(driver.pumpUntil { ShadowDialog.getLatestDialog() is app.dialog2.ConversationPanel })
        val first = ShadowDialog.getLatestDialog()
        driver.pumpUntil(500) { false }
        val year = driver.all(first.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "2000" }
        val title = first.findViewById<TextView>(com.prilevio.app.R.id.tv_title)
        assertTrue(driver.contrast(year) >= 4.5 && driver.contrast(title) >= 4.5)
        driver.picture(first, "edit_profile_years")
        driver.tap(driver.all(first.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Cancel" })
        assertFalse(first.isShowing)
        driver.tap(form.lyAge)
        assertTrue(driver.pumpUntil { ShadowDialog.getLatestDialog().let { it !== first && it.isShowing } })
        val years = driver.find<RecyclerView>(ShadowDialog.getLatestDialog().window!!.decorView)
        driver.pumpUntil(500) { false }
        val row = driver.all(years).filterIsInstance<TextView>().first { it.text.toString() == "2000" }
        driver.tap(generateSequence(row as View) { it.parent as? View }.first { it.parent === years })
        form.etContent.setText("Sings at night")
        // the sex list: the row that reads the word is tapped, and the word shows on the form
        fun pickSex(form: app.ui.binding.ProfileBinding2, word: String) {
            val before = ShadowDialog.getLatestDialog()
            driver.tap(form.lySex)
            assertTrue(driver.pumpUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } })
            val rows = driver.find<RecyclerView>(ShadowDialog.getLatestDialog().window!!.decorView)
            driver.pumpUntil(500) { false }
            driver.picture(ShadowDialog.getLatestDialog(), "edit_profile_sex")
            val row = driver.all(rows).filterIsInstance<TextView>().first { it.text.toString() == word }
            driver.tap(generateSequence(row as View) { it.parent as? View }.first { it.parent === rows })
            assertEquals(word, form.tvSex.text.toString())
        }
        pickSex(form, "Female")
        assertTrue(save.isEnabled)
        driver.pumpUntil(300) { false }
        driver.picture(main, "edit_profile")
        driver.tap(save)

        val u = driver.account("100015")
        assertTrue(driver.pumpUntil { u.nickname == "Nova Lin" && u.sex == 2 && u.birth == 2000 && u.signature == "Sings at night" })
        // the form closes and the Mine tab shows the new name, age and sex (the female icon)
        val age = (Calendar.getInstance().get(Calendar.YEAR) - 2000).toString()
        val sexIcon = { id: Int -> (mine.binding.image9.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
            ?.sameAs((main.getDrawable(id) as android.graphics.drawable.BitmapDrawable).bitmap) == true }
        assertTrue(driver.pumpUntil { mine.binding.text7.text.toString() == "Nova Lin" && mine.binding.text1.text.toString() == age &&
            sexIcon(com.prilevio.app.R.drawable.ic_iv_gender_2) })

        // the form opens again on the saved sex; "Male" from the list saves male
        driver.tap(mine.binding.container7)
        assertTrue(driver.pumpUntil { driver.top(main).let { it is EditProfileFragment && it !== edit } })
        val second = driver.top(main) as EditProfileFragment
        val again = second.binding
        assertTrue(driver.pumpUntil { again.tvSex.text.toString() == "Female" && again.lyFemale.isSelected && !again.lyMale.isSelected })
        pickSex(again, "Male")
        driver.tap(app.ui.TitleBars.of(second)!!.binding.rootView as View)
        assertTrue(driver.pumpUntil { u.sex == 1 })
        assertTrue(driver.pumpUntil { sexIcon(com.prilevio.app.R.drawable.ic_iv_gender) })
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
    fun giftWallShowsTheSendersOfAGiftAndTheSupporters() {
        val me = driver.account("100025")
        val senders = listOf("300027", "300028", "300029", "300030", "300038").map { driver.account(it) }
        synchronized(driver.server.store()) {
            me.receivedGifts[2] = 7; me.giftSenders[2] = linkedMapOf(senders[0].id to 5, senders[1].id to 2)
            senders.forEachIndexed { i, s -> me.supporters[s.id] = 5000 - 1000 * i; s.charmValue = 500 }
        }
        val mine = mine(driver.loggedIn("100025"))
        driver.tap(mine.binding.text5)
        val activity = driver.follow(com.prilevio.app.ui.gift.GiftWallDetailActivity::class.java)
        val wall = driver.top(activity) as app.gift2.GiftWallFragment
        assertTrue(driver.pumpUntil { wall.gifts.size > 2 && wall.binding.giftGrid.isShown })
        // the title bar's toggle shows the pager of gifts; the user swipes to Heart: its senders, most first
        val titleBar = app.ui.TitleBars.of(wall)!!.binding
        driver.tap(titleBar.rightLayout)
        assertTrue(wall.binding.viewPager.isShown && !wall.binding.giftGrid.isShown)
        wall.binding.viewPager.setCurrentItem(wall.gifts.indexOfFirst { it.gift_name == "Heart" }, false)
        assertTrue(driver.pumpUntil { driver.called("gift_wall_detail") && wall.binding.senderList.isShown &&
            wall.binding.senderList.findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf("5", "2"), driver.texts(wall.binding.senderList))
        driver.picture(activity, "gift_wall_senders")
        // the card's price reads on the card
        val price = util.JsonUtils.formatNumber(wall.gifts.first { it.gift_name == "Heart" }.gift_gold)
        val card = driver.all(wall.binding.viewPager).filterIsInstance<TextView>().first { it.id == com.prilevio.app.R.id.gift_gold && it.isShown && it.text.toString() == price }
        assertTrue("%.2f".format(driver.contrast(card)), driver.contrast(card) >= 3.0)
        // the warning icon opens the supporters: the top three in the header, the fourth and fifth in the list
        driver.tap(titleBar.rightLayout.getChildAt(0))
        assertTrue(driver.pumpUntil { driver.top(activity) is app.level.GiftSupportFragment })
        val support = driver.top(activity) as app.level.GiftSupportFragment
        assertTrue(driver.texts(support.requireView()).toString(),
            driver.pumpUntil { driver.called("support_info") && senders.all { it.nickname in driver.texts(support.requireView()) } })
        assertEquals(senders[0].nickname, support.getBinding2().tvName1.text.toString())
        assertEquals(senders[3].nickname, (support.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(com.prilevio.app.R.id.title_text)).text.toString())
        driver.picture(activity, "gift_supporters")
        support.getBinding2().tvName1.let { assertTrue(driver.contrast(it) > 3) }
        // the golds each sent read: on the top three's cards, and the list's ranks and golds tags
        val rows = support.binding.recyclerView.recyclerView
        assertTrue(driver.pumpUntil(2000) { rows.findViewHolderForAdapterPosition(2) != null })
        val amounts = support.getBinding2().run { listOf(tvGolds1, tvGolds2, tvGolds3) } + (1..2).flatMap { p ->
            rows.findViewHolderForAdapterPosition(p)!!.itemView.let { listOf<TextView>(it.findViewById(com.prilevio.app.R.id.id_844), it.findViewById(com.prilevio.app.R.id.tv_coins)) } }
        for (t in amounts) assertTrue("${t.text} %.2f".format(driver.contrast(t)), driver.contrast(t) >= 3.0)
        // the top three's charm level icons draw
        support.getBinding2().run { assertTrue(listOf(ivCharmLv1, ivCharmLv2, ivCharmLv3).all(driver::draws)) }
        // the send-gift bar opens the gift panel for the wall's owner
        driver.tap(support.binding.lySendGift)
        assertTrue(driver.pumpUntil(3000) { support.getRankAdapter().isResumed })
        assertEquals(listOf(me.id), support.getRankAdapter().users!!.map { it.userId() })
    }

    @Test
    fun roomLevelFromTheRoomInfoAndTribeLevelFromTheTribePage() {
        val owner = driver.account("300033")
        val family = synchronized(driver.server.store()) {
            driver.server.store().newFamily(owner).apply {
                name = "Level Tribe"; score = 40
                members[owner.id] = 1; joinTimes[owner.id] = 0L; owner.familyId = id
            }
        }
        lateinit var main: MainActivity
        val (room, fragment) = roomWithGuests("100026", "300031", "Level Hall", "300032", main = {
            // the start: the splash loads the web pages' addresses (h5_config) that the level pages show
            driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
            assertTrue(driver.pumpUntil { app.core.AppServiceLocator.getInstance().h5Url != null })
            driver.loggedIn("100026").also { main = it }
        })
        // in the room, the room name opens the info panel; its level row opens the room's level page (type 3)
        synchronized(driver.server.store()) { room.popularity = 150 }
        val info = driver.infoPanel(fragment)
        driver.pumpUntil(1000) { info.binding.lyRoomLv.isShown }
        driver.tap(info.binding.lyRoomLv)
        val roomLevel = driver.follow(LevelInfoActivity::class.java)
        val page = driver.top(roomLevel) as app.level.SendGiftFragment
        assertTrue(driver.pumpUntil { page.binding.lyLv.isShown })
        val range = VipLevelConfig.userLevelRanges[VipLevelConfig.getUserLevel(150)]!!
        assertEquals(util.ResourceUtils.getString(2131886846, ((range.second as Number).toInt() - 150).toString()), page.binding.tvContent.text.toString())
        assertEquals(150 - (range.first as Number).toInt(), page.binding.progressBar.progress)
        assertTrue(org.robolectric.Shadows.shadowOf(page.binding.webView).lastLoadedUrl.contains("room_level.html"))
        driver.picture(roomLevel, "room_level")

        // from the messages tab's tribes: a tribe's level row opens the tribe's level page (type 4) with its score
        val detail = driver.tribePage(driver.tribeList(main, "100026"), "Level Tribe")
        val tribePage = detail.supportFragmentManager.fragments.filterIsInstance<app.tribe.TribeDetailFragment2>().single()
        assertTrue(driver.pumpUntil(5000) { tribePage.getBinding4().lyTribeLv.isShown })
        driver.tap(tribePage.getBinding4().lyTribeLv)
        val tribeLevel = driver.follow(LevelInfoActivity::class.java)
        val web = driver.top(tribeLevel) as app.level.TribeWebFragment
        assertTrue(driver.pumpUntil { web.binding.lyLv.isShown })
        assertEquals(family.score - (VipLevelConfig.charmLevelRanges[VipLevelConfig.getCharmLevel(family.score)]!!.first as Number).toInt(), web.binding.pbLevel.progress)
        assertTrue(org.robolectric.Shadows.shadowOf(web.binding.webView).lastLoadedUrl.contains("family.html"))
        driver.picture(tribeLevel, "tribe_level")
        // the points still to go read on the page
        assertTrue("%.2f".format(spanContrast(web.binding.tvLevelTip)), spanContrast(web.binding.tvLevelTip) >= 3.0)
    }

    @Test
    fun aGoldRechargeMakesAnOrderThatTheStoreLeavesUnpaid() {
        val me = driver.account("100028").apply { goldBalance = 300 }
        val store = driver.server.store()
        // the store knows the gold products (this test's own call) but sells nothing: every buy ends unpaid
        for (item in store.catalog.recharges.filter { (it["vip_level"] as Number).toInt() == 0 }) {
            com.android.billingclient.api.StandInPlayStore.addProduct(com.android.billingclient.api.ProductDetails(
                """{"productId":"${item["recharge_id"]}","type":"inapp","title":"Golds","oneTimePurchaseOfferDetails":""" +
                    """{"priceAmountMicros":990000,"formattedPrice":"US$0.99","priceCurrencyCode":"USD"}}"""))
        }
        try {
            val main = driver.loggedIn("100028")
            // the main screen's check for purchases left pending finds none: no order is made
            driver.pumpUntil(2000) { false }
            assertFalse(driver.called("create_order"))
            driver.tap(mine(main).binding.container14)
            val wallet = driver.follow(MyWalletActivity::class.java)
            val page = driver.top(wallet) as app.game.WalletFragment
            assertTrue(driver.pumpUntil { runCatching { page.productIds.isNotEmpty() }.getOrDefault(false) &&
                page.binding.goldRV.findViewHolderForAdapterPosition(0) != null })
            val tier = (page.binding.goldRV.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as com.prilevio.common.net.bean.RechargeBean
            driver.tap(page.binding.goldRV.findViewHolderForAdapterPosition(0)!!.itemView)
            // the tap makes an order on the server, then the store's purchase screen refuses: the order stays unpaid
            assertTrue(driver.pumpUntil { driver.called("create_order") })
            val order = synchronized(store) { store.orders.values.single { (it["user_id"] as Number).toInt() == me.id } }
            assertEquals(tier.recharge_id.toString(), order["recharge_id"].toString())
            driver.pumpUntil(2000) { false }
            assertEquals(0, (order["status"] as Number).toInt())
            assertFalse(driver.called("pay_google"))
            assertEquals(300, me.goldBalance)
            assertTrue(driver.texts(wallet.window.decorView).any { it.replace(",", "") == "300" })
            assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != util.ResourceUtils.getString(com.prilevio.app.R.string.purchase_successful, null))
            driver.picture(wallet, "wallet_unpaid")
            // the web top-up entry opens the server's top-up page for this user, with the login token
            assertTrue(page.binding.lyWebCoin.isShown)
            driver.tap(page.binding.lyWebCoin)
            val web = driver.follow(com.prilevio.common.h5.WebViewActivity::class.java)
            val url = web.intent.getStringExtra(com.prilevio.common.h5.WebViewActivity.URL)!!
            assertTrue(url, url.contains("h5/recharge.html?user_id=${me.id}&token=") && !url.endsWith("token=null"))
            assertTrue(driver.pumpUntil { org.robolectric.Shadows.shadowOf(driver.find<android.webkit.WebView>(web.window.decorView)).lastLoadedUrl?.startsWith("$url&language=") == true })
        } finally {
            com.android.billingclient.api.StandInPlayStore.reset()
        }
    }

    /** The relation page of that index (0 bestie, 1 couple, 2 close friend), chosen by its tab, once it shows. */
    private fun relationPage(tabs: app.level.RelationTabFragment, index: Int): app.level.EvnoTiaFragment {
        driver.tap(listOf(tabs.binding.lyBesite, tabs.binding.lyCouple, tabs.binding.lyCloseFriend)[index])
        lateinit var page: app.level.EvnoTiaFragment
        assertTrue(driver.pumpUntil { tabs.childFragmentManager.fragments.filterIsInstance<app.level.EvnoTiaFragment>()
            .firstOrNull { it.index == index && it.isResumed && it.binding.root.isShown && it.prop != null }?.also { page = it } != null })
        return page
    }

    /** On a relation page: the pick-a-friend button, the friend's row in the picker, then the prompt that answers. */
    private fun invite(activity: androidx.fragment.app.FragmentActivity, page: app.level.EvnoTiaFragment, friend: stubs.apiserver.User): app.dialog2.MessageDialog {
        driver.tap(page.binding.ivSelUser)
        val listed = driver.pumpUntil { (driver.top(activity) as? app.level.UserSelectFragment)?.users?.any { it.userId() == friend.id } == true }
        assertTrue("${driver.top(activity)} ${(driver.top(activity) as? app.level.UserSelectFragment)?.users?.map { it.userId() }} ${app.core.AppServiceLocator.getInstance().friendUids}", listed)
        val picker = driver.top(activity) as app.level.UserSelectFragment
        assertTrue(driver.pumpUntil { driver.all(picker.requireView()).any { it is TextView && it.text.toString() == friend.nickname && it.isShown } })
        val name = driver.all(picker.requireView()).first { it is TextView && it.text.toString() == friend.nickname && it.isShown }
        driver.tap(generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView })
        assertTrue(driver.pumpUntil { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
    }

    private fun ok(dialog: app.dialog2.MessageDialog) {
        val text = if (dialog.okTextResId != 0) util.ResourceUtils.getString(dialog.okTextResId) else dialog.okText
        driver.tap(driver.all(dialog.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == text })
    }

    @Test
    fun aRelationInviteSendsItsPropAndTheCardToTheFriend() {
        val me = driver.account("100029").apply { goldBalance = 2500 }
        val friend = driver.account("300035")
        synchronized(driver.server.store()) { me.friends.add(friend.id); friend.friends.add(me.id) }
        // the friend is a user of the IM service too (its profile: what the picker lists)
        com.tencent.imsdk.v2.TIMServerPush.setUserProfile(friend.id.toString(), friend.nickname, null)
        val main = driver.loggedIn("100029")
        driver.tap(mine(main).binding.container11)
        val activity = driver.follow(com.prilevio.app.ui.mine.RelationshipTabActivity::class.java)
        assertTrue(driver.pumpUntil { driver.top(activity) is app.level.RelationTabFragment })
        val tabs = driver.top(activity) as app.level.RelationTabFragment
        assertTrue(driver.pumpUntil { driver.called("prop_list") && tabs.binding.viewPager.adapter?.itemCount == 3 })

        // close friend: its prop costs 3000, more than the 2500 golds: the wallet is offered, nothing is sent
        val closeFriend = relationPage(tabs, 2)
        assertEquals(3, closeFriend.prop!!.type)
        ok(invite(activity, closeFriend, friend))
        assertTrue(driver.pumpUntil(3000) { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.let { it.isShowing &&
            it.okText == util.ResourceUtils.getString(2131886958) } == true })
        assertFalse(driver.called("apply_cp"))
        ShadowDialog.getLatestDialog().dismiss()

        // couple: its prop (2000) is sent with the invite; the friend gets the relationship card
        val couple = relationPage(tabs, 1)
        driver.picture(activity, "relationship")
        val prop = couple.prop!!
        ok(invite(activity, couple, friend))
        assertTrue(driver.pumpUntil { driver.called("apply_cp") })
        assertTrue(driver.pumpUntil { me.goldBalance == 2500 - prop.prop_price })
        assertTrue(driver.pumpUntil { com.tencent.imsdk.v2.TIMServerPush.getC2CCustomData(friend.id.toString(), me.id.toString())
            .any { it.contains("\"other_id\":${friend.id}") && it.contains("\"type\":2") } })
    }

    /** The dialog of that class on screen (a loading dialog may have opened above it). */
    private inline fun <reified T : android.app.Dialog> shown(): T {
        assertTrue(driver.pumpUntil(3000) { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } })
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    /**
     * Kai asks this user to be a couple (his apply_cp: the application on the server, the card in the chat as the app
     * sends it, the couple prop's picture its logo). Refused, the card makes no couple and goes back to Kai refused, its
     * mark in the chat; asked again and accepted, they are a couple that the farewell prop ends.
     */
    @Test
    fun aRelationCardRefusedMakesNoCoupleAndTheNextAcceptedMakesTheCoupleThatTheFarewellPropEnds() {
        val store = driver.server.store()
        val me = driver.account("100030").apply { goldBalance = 5000 }
        val kai = driver.account("300036").apply { nickname = "Kai" }
        val ring = synchronized(store) { me.friends.add(kai.id); kai.friends.add(me.id); store.catalog.props.first { it["relation"] == 2 } }
        fun kaiAsks(): Int {
            val applyId = synchronized(store) {
                store.nextApplyId().also { id ->
                    store.cpApplies[id] = linkedMapOf<String, Any>("id" to id, "user_id" to kai.id, "other_id" to me.id, "prop_id" to ring["id"]!!,
                        "type" to 2, "status" to 0, "apply_time" to store.nowSeconds())
                }
            }
            val logo = (ring["prop_url"] as String).replace(stubs.apiserver.Catalog.CDN, driver.server.url() + "/media/")
            com.tencent.imsdk.v2.TIMServerPush.sendC2CCustomMessage(kai.id.toString(), me.id.toString(),
                ("""{"businessID":"relationship_card","id":$applyId,"type":2,"other_id":${me.id},"user_id":${kai.id},"logo_url":"$logo",""" +
                    """"name":"${ring["prop_name"]}","status":0,"handled":0,"apply_time":${store.nowSeconds()}}""").toByteArray())
            return applyId
        }
        val main = driver.loggedIn("100030")
        assertTrue(driver.pumpUntil(5000) { com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser == me.id.toString() })
        driver.tab(main, 2)
        com.tencent.imsdk.v2.TIMServerPush.setUserProfile(kai.id.toString(), kai.nickname, null)
        val first = kaiAsks()
        assertTrue(driver.pumpUntil(3000) { driver.texts(main.window.decorView).any { it.startsWith(kai.nickname) } })
        // Kai's chat from the messages tab, once it holds that many messages; a row of it
        fun kaisChat(messages: Int): com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity {
            val conversations = driver.find<com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.ConversationListLayout>(main.window.decorView)
            driver.tap(conversations.findViewHolderForAdapterPosition(0)!!.itemView)
            val chat = driver.follow(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity::class.java)
            assertTrue(driver.pumpUntil(3000) { chat.getChatView().getMessages().size == messages })
            return chat
        }
        fun row(chat: com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity, position: Int): View {
            // scrolled to it, as a finger would
            chat.getChatView().messageList.scrollToPosition(position)
            assertTrue(driver.pumpUntil(3000) { chat.getChatView().messageList.findViewHolderForAdapterPosition(position) != null })
            return chat.getChatView().messageList.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // the card (its content frame, inside the row's message area) opens the couple card
        fun card(row: View): app.ui.binding.CpCardBinding {
            driver.tap(driver.all(row).first { it.hasOnClickListeners() && it is android.widget.FrameLayout && it.parent is android.widget.FrameLayout })
            return shown<app.evnotia.CpCardDialog>().binding as app.ui.binding.CpCardBinding
        }
        var chat = kaisChat(1)
        val asked = row(chat, 0)
        assertTrue(driver.pumpUntil(3000) { driver.draws(asked.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.ivCenterLogo)) })
        // its cancel refuses: no couple; the card is marked handled and goes back to Kai refused (status 1)
        driver.tap(card(asked).btnCancel)
        assertTrue(driver.pumpUntil { store.cpApplies[first]!!["status"] == 2 &&
            com.tencent.imsdk.v2.TIMServerPush.getC2CCustomData(me.id.toString(), kai.id.toString()).first().contains("\"handled\":1") &&
            com.tencent.imsdk.v2.TIMServerPush.getC2CCustomData(kai.id.toString(), me.id.toString()).any { it.contains("\"id\":$first") && it.contains("\"status\":1") } })
        assertTrue(me.bonds[2] == null && kai.bonds[2] == null)
        // reopened from the messages tab, the chat shows the refusal with its mark
        chat.finish()
        chat = kaisChat(2)
        val refused = row(chat, 1).findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.ivRefuse)
        assertTrue(driver.pumpUntil(3000) { driver.draws(refused) })
        driver.picture(chat, "cp_card_refused")

        // Kai asks again; the card's OK accepts: the server makes them a couple
        kaiAsks()
        assertTrue(driver.pumpUntil(3000) { chat.getChatView().getMessages().size == 3 })
        val ok = card(row(chat, 2)).btnOk
        driver.picture(chat, "cp_card")
        driver.tap(ok)
        assertTrue(driver.pumpUntil { driver.called("operate_cp") && me.bonds[2]?.userId == kai.id && kai.bonds[2]?.userId == me.id })

        // the couple page shows Kai; its farewell prop (4000 golds) ends the couple
        driver.tap(mine(main).binding.container11)
        val activity = driver.follow(com.prilevio.app.ui.mine.RelationshipTabActivity::class.java)
        assertTrue(driver.pumpUntil { (driver.top(activity) as? app.level.RelationTabFragment)?.binding?.viewPager?.adapter != null })
        val couple = relationPage(driver.top(activity) as app.level.RelationTabFragment, 1)
        assertTrue(driver.pumpUntil { couple.inCpMode && couple.binding.tvOtherName.text.toString() == kai.nickname })
        driver.tap(couple.binding.lySeparation)
        val farewell = shown<app.evnotia.CpInfoDialog>()
        driver.tap((farewell.binding as app.ui.binding.GroupMemberCache).btnOk!!)
        assertTrue(driver.pumpUntil { driver.called("unbind_cp") && me.bonds[2] == null && kai.bonds[2] == null })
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
        // the wallet's balances (the user reloaded after the exchange), then the Mine tab's
        val page = driver.top(wallet) as app.game.WalletFragment
        assertTrue(driver.pumpUntil { page.binding.tvGold.text.toString() == "5,000" && page.binding.tvDiamond.text.toString() == "100" })
        // 1000 diamonds with 100 left: refused, nothing changes
        exchange(2)
        driver.pumpUntil(2000) { false }
        assertEquals(5000, me.goldBalance)
        assertEquals(100, me.diamondBalance)
        wallet.finish()
        assertTrue(driver.pumpUntil { mine.binding.text2.text.toString() == "5,000" && mine.binding.text10.text.toString() == "100" })
    }

    /** A first login (the server makes the account there and then): the main screen opens with the first-run profile over it. */
    private fun firstLogin(login: String): Pair<MainActivity, app.level.RegisterProfileFragment> {
        driver.debugLogin(driver.launch(com.prilevio.app.ui.LoginActivity::class.java), login)
        val main = driver.follow(MainActivity::class.java)
        lateinit var page: app.level.RegisterProfileFragment
        assertTrue(driver.pumpUntil { main.supportFragmentManager.fragments.filterIsInstance<app.level.RegisterProfileFragment>().firstOrNull()?.also { page = it }?.isResumed == true })
        return main to page
    }

    @Test
    fun aNewAccountNamesItselfOnTheFirstRunProfile() {
        val (main, page) = firstLogin("103210")
        driver.picture(main, "register_profile")
        // a name typed, taken back with the clear mark, typed again; OK sends it (update_user) and the page closes
        page.binding.etName.setText("Mira")
        assertEquals(View.VISIBLE, page.binding.ivClear.visibility)
        driver.tap(page.binding.ivClear)
        assertEquals("", page.binding.etName.text.toString())
        assertEquals(View.GONE, page.binding.ivClear.visibility)
        page.binding.etName.setText("Mira Lane")
        driver.tap(page.binding.btnOk)
        assertTrue(driver.pumpUntil { driver.account("103210").nickname == "Mira Lane" })
        assertTrue(driver.pumpUntil { !page.isAdded })
        assertTrue(driver.pumpUntil { mine(main).binding.text7.text.toString() == "Mira Lane" })
    }

    @Test
    fun aFirstRunProfileLeftEmptyGetsTheDefaultName() {
        val (_, page) = firstLogin("103211")
        assertEquals("", page.binding.etName.text.toString())
        driver.tap(page.binding.btnOk)
        val u = driver.account("103211")
        assertTrue(driver.pumpUntil { u.nickname == "User-" + u.number() })
        assertTrue(driver.pumpUntil { !page.isAdded })
    }

    @Test
    fun theGiftWallOpenedAgainShowsItsGiftsFromTheCacheWhileTheServerIsSlow() {
        val me = driver.account("103921")
        synchronized(driver.server.store()) { me.receivedGifts[2] = 7 }
        val mine = mine(driver.loggedIn("103921"))
        val count = { wall: android.app.Activity, name: String -> driver.texts(wall.window.decorView).let { t -> t.getOrNull(t.indexOf(name) + 1) } }
        driver.tap(mine.binding.text5)
        val first = driver.follow(com.prilevio.app.ui.gift.GiftWallDetailActivity::class.java)
        assertTrue(driver.pumpUntil { count(first, "Heart") == "7" })
        driver.settle()
        first.finish()
        // the gift wall answers come late now; the wall opened again shows the gifts it kept
        driver.server.holds["giftwall"] = 5000L
        try {
            driver.tap(mine.binding.text5)
            val again = driver.follow(com.prilevio.app.ui.gift.GiftWallDetailActivity::class.java)
            assertTrue(driver.pumpUntil(2000) { count(again, "Heart") == "7" })
        } finally {
            driver.server.holds.remove("giftwall")
        }
    }
}
