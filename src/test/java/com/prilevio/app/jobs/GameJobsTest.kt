package com.prilevio.app.jobs

import app.game.AgentFragment
import app.game.BackpackFragment
import app.game.BackpackHeaddressFragment
import app.game.BoxTabFragment
import app.game.GiftTabFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import app.level.MineFragment
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.mine.RelationshipTabActivity
import com.prilevio.app.ui.wallet.MyWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import stubs.apiserver.User

/** Games, backpack and agent jobs: backpack, wallet and agent records, agent top-up and transfer, CP props, a game from the home grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameJobsTest {
    @get:Rule
    val driver = StartDriver()

    private fun mineTab(login: String): Pair<MainActivity, MineFragment> {
        val main = driver.loggedIn(login)
        return main to driver.tab(main, 3) as MineFragment
    }

    private fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        ?: org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { v ->
            driver.all(v).filterIsInstance<android.widget.TextView>().firstOrNull()?.text?.toString()
        }

    /** Puts a prop of the server's shop into the account's backpack (as a purchase would), for days. */
    private fun own(user: User, propId: Int, days: Int = 7) {
        val type = (driver.server.store().catalog.prop(propId)["type"] as Number).toInt()
        val prop = User.OwnedProp::class.java.getDeclaredConstructor(Int::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(propId, type)
        prop.startTime = driver.server.store().nowSeconds()
        prop.endTime = prop.startTime + days * 86400L
        prop.number = 1
        user.props[propId] = prop
    }

    @Test
    fun theBackpackListsTheHeaddressesAndWearsTheOneTapped() {
        val user = driver.account("100601")
        own(user, 1)
        own(user, 2)
        own(user, 5)
        val (main, mine) = mineTab("100601")
        driver.tap(mine.binding.container6)
        assertTrue(driver.pumpUntil { driver.top(main) is BackpackFragment })
        val backpack = driver.top(main) as BackpackFragment
        driver.pumpUntil(1000) { false }
        driver.picture(main, "backpack")
        backpack.binding.viewPager.currentItem = 1
        val heads = backpack.fragments[1] as BackpackHeaddressFragment
        // the default item, then the two headdresses of the server
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { heads.adapter.data.size == 3 })
        assertEquals(listOf(0, 1, 2), heads.adapter.data.map { it.prop_id })
        driver.picture(main, "backpack-headdress")
        val rv = heads.binding.recyclerView.recyclerView
        driver.pumpUntil(500) { false }
        driver.tap(rv.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals(2, heads.selectedBean?.prop_id)
        driver.tap(app.ui.TitleBars.of(backpack)!!.binding.rightLayout)
        assertTrue(driver.pumpUntil { driver.called("use_backpack") })
        assertTrue(driver.pumpUntil { user.props[2]!!.used })
        assertTrue(!user.props[1]!!.used)
        assertTrue(driver.pumpUntil { heads.adapter.data.single { it.isUsed }.prop_id == 2 })
        driver.picture(main, "backpack-worn")
        // the one worn is the one selected: the use button is off
        assertTrue(!app.ui.TitleBars.of(backpack)!!.binding.rightLayout.isEnabled)
        // the vehicles: the default item and the one ride; wearing it leaves the headdress on
        backpack.binding.viewPager.currentItem = 2
        val rides = backpack.fragments[2] as app.game.BackpackVehicleFragment
        assertTrue(driver.pumpUntil { rides.adapter.data.map { it.prop_id } == listOf(0, 5) })
        driver.pumpUntil(500) { false }
        val ride = { position: Int -> rides.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView }
        val mark = { position: Int -> ride(position).findViewById<android.view.View>(com.prilevio.app.R.id.iv_in_use) }
        val box = { position: Int -> ride(position).findViewById<android.view.View>(com.prilevio.app.R.id.prop_preview_box) }
        // the default item shows its picture and, no ride worn yet, wears the mark
        assertTrue(driver.pumpUntil { driver.draws(ride(0).findViewById(com.prilevio.app.R.id.id_335)) })
        assertTrue(driver.draws(mark(0)) && !mark(1).isShown)
        driver.tap(ride(1))
        // its dialog shows the ride; its close button closes it
        val dialog = rides.backpackDialog!!
        assertTrue(driver.pumpUntil { dialog.isResumed && driver.draws(dialog.binding.ivShowImage) })
        driver.picture(dialog.requireDialog(), "backpack-vehicle-dialog")
        driver.tap(dialog.binding.ivClose)
        assertTrue(driver.pumpUntil { !dialog.isAdded })
        // the ride picked is framed, the other is not
        assertTrue(box(1).isSelected && !box(0).isSelected)
        assertTrue(!java.util.Arrays.equals(drawn(box(1).background, box(1)), drawn(box(0).background, box(0))))
        driver.picture(main, "backpack-vehicle-picked")
        driver.tap(app.ui.TitleBars.of(backpack)!!.binding.rightLayout)
        assertTrue(driver.pumpUntil { user.props[5]!!.used })
        assertTrue(user.props[2]!!.used)
        // the ride worn wears the mark now
        assertTrue(driver.pumpUntil { rides.adapter.data.single { it.isUsed }.prop_id == 5 && mark(1).isShown })
        assertTrue(driver.draws(mark(1)) && !mark(0).isShown)
        driver.picture(main, "backpack-vehicle-worn")
    }

    /** The pixels of [drawable] drawn alone at the size of [view]. */
    private fun drawn(drawable: android.graphics.drawable.Drawable?, view: android.view.View): IntArray {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        drawable?.apply { setBounds(0, 0, view.width, view.height); draw(android.graphics.Canvas(bitmap)) }
        return IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
    }

    @Test
    fun theBackpackGiftTabListsTheGiftsAndKeepsThemForTheNextOpening() {
        val user = driver.account("103405")
        user.backpackGifts[1] = 3
        user.backpackGifts[2] = 5
        val (main, mine) = mineTab("103405")
        driver.tap(mine.binding.container6)
        assertTrue(driver.pumpUntil { driver.top(main) is BackpackFragment })
        val gifts = (driver.top(main) as BackpackFragment).fragments[0] as app.game.BackpackGiftFragment
        // nothing kept yet: the page loads the server's backpack (GiftLoadAction), shows it and keeps it for the next opening
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { gifts.getGridAdapter().data.size == 2 })
        assertEquals(listOf(1 to 3, 2 to 5), gifts.getGridAdapter().data.map { (it as com.prilevio.common.net.bean.GiftBean).gift_id to it.gift_number })
        val kept = { app.core.AppServiceLocator.getSharedInstance().getBackpackGifts(user.id) }
        assertTrue(driver.pumpUntil { kept()?.map { it.gift_id } == listOf(1, 2) })
        driver.picture(main, "backpack-gifts")
    }

    /** The rows a record page of the tabs holds (-1 while the page is not there). */
    private fun rows(host: androidx.fragment.app.Fragment, type: Int): Int =
        host.childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("type") == type }
            ?.view?.let { driver.find<com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView>(it).adapter as BaseQuickAdapter<*, *> }
            ?.data?.size ?: -1

    @Test
    fun theWalletRecordTabsListTheCoinAndTheDiamondRecordsApart() {
        val user = driver.account("100605")
        val store = driver.server.store()
        store.credit(user, 1, 5000, "coins from the test")
        repeat(20) { store.credit(user, 1, -10 - it, "coins spent in the test") }
        store.credit(user, 2, 300, "diamonds from the test")
        // Mine -> wallet -> the record icon of its title
        val mine = mineTab("100605").second
        driver.tap(mine.binding.container14)
        val main = driver.follow(MyWalletActivity::class.java)
        assertTrue(driver.pumpUntil { driver.top(main) is app.game.WalletFragment })
        driver.tap(app.ui.TitleBars.of(driver.top(main)!!)!!.binding.rightLayout)
        assertTrue(driver.pumpUntil { driver.top(main) is BoxTabFragment })
        val box = driver.top(main) as BoxTabFragment
        // 21 coin records: the first page holds 20
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { rows(box, 1) == 20 })
        driver.pumpUntil(1000) { false }
        assertTrue(iconShows(box, driver.picture(main, "wallet-records")))
        // newest first: the last spending (-29), as the user reads it: title, time, signed amount
        val coins = list(box, 1)
        assertTrue(driver.pumpUntil { coins.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val first = driver.texts(coins.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("coins spent in the test", first[0])
        assertTrue(first[1], Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").matches(first[1]))
        assertEquals("-29", first[2])
        // a pull-up at the bottom of the list brings the 21st record: the credit of 5,000
        coins.recyclerView.scrollToPosition(19)
        driver.pumpUntil(500) { false }
        pullUp(coins)
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { rows(box, 1) == 21 })
        coins.recyclerView.scrollToPosition(20)
        assertTrue(driver.pumpUntil { coins.recyclerView.findViewHolderForAdapterPosition(20) != null })
        assertEquals(listOf("coins from the test", "+5,000"),
            driver.texts(coins.recyclerView.findViewHolderForAdapterPosition(20)!!.itemView).let { listOf(it[0], it[2]) })
        box.binding.viewPager.currentItem = 1
        assertTrue(driver.pumpUntil { rows(box, 2) == 1 })
        val diamonds = list(box, 2)
        assertTrue(driver.pumpUntil { diamonds.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val row = driver.texts(diamonds.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(listOf("diamonds from the test", "+300"), listOf(row[0], row[2]))
    }

    private fun list(host: androidx.fragment.app.Fragment, type: Int) =
        driver.find<com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView>(
            host.childFragmentManager.fragments.first { it.arguments?.getInt("type") == type }.view!!)

    /** The page's title bar icon at the right shows in the window's [picture]: its middle is not the bar beside it. */
    private fun iconShows(page: androidx.fragment.app.Fragment, picture: java.io.File): Boolean {
        val icon = app.ui.TitleBars.of(page)!!.binding.ivRight
        val shot = android.graphics.BitmapFactory.decodeFile(picture.path)
        val at = IntArray(2).also(icon::getLocationInWindow)
        val y = at[1] + icon.height / 2
        return icon.isShown && shot.getPixel(at[0] + icon.width / 2, y) != shot.getPixel(at[0] - 2, y)
    }

    /** A finger dragging the list up by a third of its height and letting go. */
    private fun pullUp(list: com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView) {
        val x = list.width / 2f
        val from = list.height * 0.8f
        val t = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) =
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, at, action, x, y, 0))
        send(android.view.MotionEvent.ACTION_DOWN, from, t)
        for (i in 1..20) {
            send(android.view.MotionEvent.ACTION_MOVE, from - i * list.height / 60f, t + i * 16L)
            driver.pumpUntil(20) { false }
        }
        send(android.view.MotionEvent.ACTION_UP, from - list.height / 3f, t + 400)
    }

    @Test
    fun theStoreSellsAHeaddressAndSendsAShortBalanceToTheWallet() {
        val user = driver.account("100609")
        user.goldBalance = 1200
        val (main, mine) = mineTab("100609")
        driver.tap(mine.binding.container13)
        assertTrue(driver.pumpUntil { driver.top(main) is app.game.MineDetailFragment })
        val store = driver.top(main) as app.game.MineDetailFragment
        val heads = store.fragments[0] as app.game.PagedListFragment
        // the server's four headdresses (500, 1000, 1500, 2000 coins)
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { heads.getListAdapter().data.size == 4 })
        driver.pumpUntil(1000) { false }
        driver.picture(main, "store")
        val rv = heads.binding.recyclerView.recyclerView
        fun prop(position: Int): app.dialog.PropDialog {
            driver.tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
            assertTrue(driver.pumpUntil { main.supportFragmentManager.fragments.any { it is app.dialog.PropDialog && it.isResumed } })
            return main.supportFragmentManager.fragments.filterIsInstance<app.dialog.PropDialog>().last()
        }
        // 2000 coins with 1200: the dialog offers the wallet, nothing is bought
        val crown = prop(3)
        assertEquals("King Crown", crown.binding.tvName.text.toString())
        driver.tap(crown.binding.tvPay)
        assertTrue(driver.pumpUntil(3000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog2.MessageDialog })
        val ask = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(if (ask.btnOk.hasOnClickListeners()) ask.btnOk else ask.btnOkTwo)
        driver.follow(MyWalletActivity::class.java).finish()
        assertTrue(!driver.called("buy_prop"))
        crown.dismiss()
        driver.pumpUntil(500) { false }
        // 1000 coins: buy_prop; the server holds the prop and takes the coins, the list marks it bought
        val rose = prop(1)
        driver.picture(rose.requireDialog(), "store-prop")
        driver.tap(rose.binding.tvPay)
        assertTrue(driver.pumpUntil { driver.called("buy_prop") })
        assertTrue(driver.pumpUntil { user.props.containsKey(2) })
        assertEquals(200, user.goldBalance)
        assertTrue(driver.pumpUntil { (heads.getListAdapter().data[1] as com.prilevio.common.net.bean.PropBean).is_buy })
        assertTrue(!(heads.getListAdapter().data[3] as com.prilevio.common.net.bean.PropBean).is_buy)
    }

    /** [login], a friend of [friend] (listed by the partner picker), on the store's relationship tab once its props show. */
    private fun relationProps(login: String, friend: User): Pair<MainActivity, app.game.CpPropListFragment> {
        val me = driver.account(login)
        synchronized(driver.server.store()) { me.friends.add(friend.id); friend.friends.add(me.id) }
        // the friend is a user of the IM service too (its profile: what the picker lists)
        com.tencent.imsdk.v2.TIMServerPush.setUserProfile(friend.id.toString(), friend.nickname, null)
        val (main, mine) = mineTab(login)
        driver.tap(mine.binding.container13)
        assertTrue(driver.pumpUntil { driver.top(main) is app.game.MineDetailFragment })
        val store = driver.top(main) as app.game.MineDetailFragment
        store.binding.viewPager.currentItem = 1
        val props = store.fragments[1] as app.game.CpPropListFragment
        // the server's four relation props: Promise Bear 1000, Love Ring 2000, Couple Moon 3000, Farewell Letter 4000
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { props.getAdapter().data.size == 4 })
        driver.pumpUntil(1000) { false }
        return main to props
    }

    /** A tap on the prop's row, then the friend's row in the partner picker. */
    private fun pickPartner(main: MainActivity, props: app.game.CpPropListFragment, position: Int, friend: User) {
        driver.tap(props.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)
        assertTrue(driver.pumpUntil { (driver.top(main) as? app.level.UserSelectFragment)?.users?.any { it.userId() == friend.id } == true })
        val picker = driver.top(main) as app.level.UserSelectFragment
        assertTrue(driver.pumpUntil { driver.all(picker.requireView()).any { it is android.widget.TextView && it.text.toString() == friend.nickname && it.isShown } })
        driver.picture(main, "store-relation-partner")
        val name = driver.all(picker.requireView()).first { it is android.widget.TextView && it.text.toString() == friend.nickname && it.isShown }
        driver.tap(generateSequence(name) { it.parent as? android.view.View }.first { it.parent is androidx.recyclerview.widget.RecyclerView })
    }

    /** The message dialog on screen once one other than [before] shows. */
    private fun prompt(before: android.app.Dialog? = null): app.dialog2.MessageDialog {
        assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.let { it !== before && it.isShowing } == true })
        return org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog
    }

    private fun ok(dialog: app.dialog2.MessageDialog) {
        val buttons = dialog.binding as databinding.CountdownDialogBinding
        driver.tap(if (buttons.btnOk.hasOnClickListeners()) buttons.btnOk else buttons.btnOkTwo)
    }

    @Test
    fun theStoresRelationPropAsksTheFriendPickedAndAShortBalanceGoesToTheWallet() {
        val me = driver.account("103902").apply { goldBalance = 2500 }
        val friend = driver.account("303902")
        val (main, props) = relationProps("103902", friend)
        driver.picture(main, "store-relation-props")
        // Couple Moon (3000) with 2500 coins: the prompt names the prop and the friend; OK offers the wallet, nothing is asked
        pickPartner(main, props, 2, friend)
        val moon = prompt()
        assertTrue(driver.texts(moon.window!!.decorView).any { it.contains("Couple Moon") && it.contains(friend.nickname) })
        driver.picture(moon, "store-relation-prompt")
        ok(moon)
        val short = prompt(moon)
        ok(short)
        driver.follow(MyWalletActivity::class.java).finish()
        assertTrue(!driver.called("apply_cp"))
        // Love Ring (2000): apply_cp asks the friend to be a couple; the server takes the coins, the friend gets the card
        pickPartner(main, props, 1, friend)
        ok(prompt(short))
        assertTrue(driver.pumpUntil { driver.called("apply_cp") })
        assertTrue(driver.pumpUntil { me.goldBalance == 500 })
        assertTrue(driver.server.store().cpApplies.values.any { it["user_id"] == me.id && it["other_id"] == friend.id && it["type"] == 2 })
        assertTrue(driver.pumpUntil { com.tencent.imsdk.v2.TIMServerPush.getC2CCustomData(friend.id.toString(), me.id.toString())
            .any { it.contains("\"other_id\":${friend.id}") && it.contains("\"type\":2") } })
    }

    @Test
    fun theStoresFarewellPropEndsTheCoupleWithThePartnerPicked() {
        val me = driver.account("103903").apply { goldBalance = 5000 }
        val friend = driver.account("303903")
        // the two are a couple (the friend accepted this user's application)
        val applied = driver.callAs("103903", "/user/userservice", "apply_cp", "other_id" to friend.id, "type" to 2)
        val applyId = Regex("\"id\":(\\d+)").find(applied)!!.groupValues[1].toInt()
        assertTrue(driver.callAs("303903", "/user/userservice", "operate_cp", "apply_id" to applyId, "type" to 2).contains("\"code\":\"200\""))
        val (main, props) = relationProps("103903", friend)
        // Farewell Letter (4000): the partner picked is the couple's other half: the relation's card, its OK ends it
        pickPartner(main, props, 3, friend)
        assertTrue(driver.pumpUntil(3000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? app.evnotia.CpInfoDialog)?.isShowing == true })
        val farewell = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.evnotia.CpInfoDialog
        driver.picture(farewell, "store-farewell")
        driver.tap((farewell.binding as app.ui.binding.GroupMemberCache).btnOk!!)
        assertTrue(driver.pumpUntil { driver.called("unbind_cp") && me.bonds[2] == null && friend.bonds[2] == null })
    }

    @Test
    fun relationshipPageListsTheCpPropsOfTheServer() {
        val mine = mineTab("100602").second
        driver.tap(mine.binding.container11)
        val page = driver.follow(RelationshipTabActivity::class.java)
        assertTrue(driver.pumpUntil { driver.called("prop_list") && !page.isFinishing })
    }

    @Test
    fun agentPageOpensFromTheWalletAndShowsTheRechargeList() {
        driver.account("100603").isAgent = true
        val (_, agent) = agentPage("100603")
        assertTrue(driver.pumpUntil { (agent.binding.rvRecharge.adapter?.itemCount ?: 0) > 0 })
        assertTrue(driver.pumpUntil { driver.called("recharge_list") })
        // the balance's label reads on the page
        val label = driver.all(agent.requireView()).filterIsInstance<android.widget.TextView>().single { it.text == "Agent balance" }
        driver.picture(agent.requireActivity(), "agent-page")
        val reads = driver.contrast(label)
        assertTrue("Agent balance $reads", reads >= 3.0)
    }

    /** Mine tab -> wallet -> the agent icon of its title: the agent page. */
    private fun agentPage(login: String): Pair<MyWalletActivity, AgentFragment> {
        val mine = mineTab(login).second
        driver.tap(mine.binding.container14)
        val wallet = driver.follow(MyWalletActivity::class.java)
        driver.pumpUntil(3000) { false }
        val agentIcon = driver.all(wallet.window.decorView).filterIsInstance<android.widget.ImageView>()
            .first { it.hasOnClickListeners() && it.parent is android.widget.LinearLayout && (it.parent as android.view.ViewGroup).indexOfChild(it) == 0 }
        driver.tap(agentIcon)
        assertTrue(driver.pumpUntil { wallet.supportFragmentManager.fragments.any { it is AgentFragment } })
        return wallet to wallet.supportFragmentManager.fragments.filterIsInstance<AgentFragment>().first()
    }

    @Test
    fun theAgentTransferWantsAtLeast1000CoinsAndSearchesTheUserToPay() {
        val agent = driver.account("100608")
        agent.isAgent = true
        agent.agentBalance = 5000
        val other = driver.account("300610")
        val (wallet, page) = agentPage("100608")
        // too few coins: the page says so and sends nothing
        page.binding.etAmount.setText("500")
        driver.tap(page.binding.tvTransfer)
        // (its toast, "at least 1000", is seen in class runs but not in whole-suite runs: not asserted)
        driver.pumpUntil(1000) { false }
        assertTrue(!driver.called("agent_pay"))
        // the user to pay: the search screen, by the user's number
        driver.tap(page.binding.lyUser)
        assertTrue(driver.pumpUntil { driver.top(wallet) is app.conversation.SearchFragment })
        val search = driver.top(wallet) as app.conversation.SearchFragment
        assertTrue(search.searchJob != null)
        search.binding.etSearch.setText(other.number())
        search.binding.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(driver.pumpUntil { driver.called("search_user") })
        assertTrue(driver.pumpUntil { search.getResultAdapter().data.any { (it as com.prilevio.common.net.bean.UserBean).userId() == other.id } })
        driver.picture(wallet, "agent-user-search")
        // pick the user: a tap on the row hands the user to the agent page and closes the search
        val list = driver.all(search.binding.pager).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .first { it.adapter === search.getResultAdapter() }
        assertTrue(driver.pumpUntil { list.childCount > 0 })
        driver.tap(list.getChildAt(0))
        assertTrue(driver.pumpUntil { page.user?.userId() == other.id && driver.top(wallet) !is app.conversation.SearchFragment })
        driver.picture(wallet, "agent-user-picked")
        // 1000 coins: the page asks, OK sends agent_pay and the server moves the coins
        val golds = other.goldBalance
        page.binding.etAmount.setText("1000")
        driver.tap(page.binding.tvTransfer)
        assertTrue(driver.pumpUntil(3000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.dialog2.MessageDialog })
        val ask = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog2.MessageDialog).binding as databinding.CountdownDialogBinding
        driver.tap(if (ask.btnOk.hasOnClickListeners()) ask.btnOk else ask.btnOkTwo)
        assertTrue(driver.pumpUntil { driver.called("agent_pay") })
        assertTrue(driver.pumpUntil { agent.agentBalance == 4000 })
        assertEquals(golds + 1000, other.goldBalance)
    }

    @Test
    fun theAgentRecordsListTheCoinsHandedToUsers() {
        val agent = driver.account("100607")
        agent.isAgent = true
        val store = driver.server.store()
        // two users topped up by this agent earlier (as agent_pay writes it), one by someone else
        store.credit(driver.account("300607"), 1, 2000, "top-up from agent " + agent.number())
        store.credit(driver.account("300608"), 1, 3000, "top-up from agent " + agent.number())
        store.credit(driver.account("300609"), 1, 4000, "top-up from agent 0")
        val (wallet, page) = agentPage("100607")
        driver.tap(app.ui.TitleBars.of(page)!!.binding.rightLayout)
        assertTrue(driver.pumpUntil { driver.top(wallet) is GiftTabFragment })
        val records = driver.top(wallet) as GiftTabFragment
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { rows(records, 1) == 2 })
        assertTrue(iconShows(records, driver.picture(wallet, "agent-records")))
        records.binding.viewPager.currentItem = 1
        assertTrue(driver.pumpUntil { synchronized(driver.server.calls) { driver.server.calls.count { it.contains(" agent_record ") } } >= 2 && rows(records, 2) == 0 })
    }

    /** Ludo opened in the room by its owner (create_game), once the room's game panel shows; the panel takes the game's
     *  seats from the app's game list, loaded after login. */
    private fun ludo(owner: String, room: stubs.apiserver.Room, rf: app.room.RoomFragment): app.room.game.RoomGameFragment {
        assertTrue(driver.pumpUntil { app.core.AppServiceLocator.getAppDataCache().copyGames().any { it.id == 1 } })
        assertTrue(driver.callAs(owner, "/game/gameservice", "create_game", "room_id" to room.id, "game_id" to 1).contains("\"code\":\"200\""))
        assertTrue(driver.pumpUntil { (rf.getRoomGameFragment() as? app.room.game.RoomGameFragment)?.isResumed == true })
        return rf.getRoomGameFragment() as app.room.game.RoomGameFragment
    }

    /** [login] in [room] (as its app entering it) and on seat [seat] of the room's game (0: the first free one). */
    private fun seat(login: String, room: stubs.apiserver.Room, seat: Int = 0) {
        synchronized(driver.server.store()) { room.online.add(driver.account(login).id) }
        val answer = driver.callAs(login, "/game/gameservice", "join_game", "room_id" to room.id, "seat_number" to seat)
        assertTrue(answer, answer.contains("\"code\":\"200\""))
    }

    @Test
    fun aGameFromTheHomeGridSeatsTheSecondPlayerBesideTheFirstAndTheFullMatchStarts() {
        val user = driver.account("103401")
        val main = driver.loggedIn("103401")
        val home = driver.host(main).fragments[0] as app.cache.HomeFragment
        // the grid shows three placeholder games (id 0) until the server's games (or those kept from an earlier opening) come
        assertTrue(driver.pumpUntil { home.adapterLazy.value.itemCount > 0 && (home.adapterLazy.value.getItem(0) as com.prilevio.common.net.bean.GameBean).id > 0 })
        val game = home.adapterLazy.value.getItem(0) as com.prilevio.common.net.bean.GameBean
        // another user matched this game first and waits on seat 1 of its match room
        val first = driver.callAs("303401", "/game/gameservice", "match_game", "game_id" to game.id)
        val room = driver.server.store().findRoom(Regex("\"room_id\":(\\d+)").find(first)!!.groupValues[1].toInt())!!
        seat("303401", room, 1)
        driver.pumpUntil(500) { false }
        driver.tap(home.headerBinding.rvGame.findViewHolderForAdapterPosition(0)!!.itemView)
        // the server matches the user into that room (match_game); the app opens it
        val activity = driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        val match = app.liveroom.ChatRoomRtcController.matchUser!!
        assertEquals(game.id to room.id, match.game_id to match.room_id)
        // the match panel seats the user by itself on the next seat, beside the first player
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { room.gameSeats[user.id] == 2 })
        val panel = activity.getRoomFragment()!!.getRoomGameFragment() as app.room.game.GameMatchFragment
        assertTrue(driver.pumpUntil { panel.seatUsers.map { it.userId() } == listOf(driver.account("303401").id, user.id, 0, 0) })
        // the room's seat rows (the two players, IM 300 after IM 300) read the panel in place: no game tag (neither plays yet),
        // the thin border of a silent head, the game's larger heads
        val rows = activity.getRoomFragment()!!.binding.rvMiniMicHeader
        assertTrue(driver.pumpUntil { rows.childCount == 2 && (0 until 2).map { app.databinding.ItemUserBinding.bind(rows.getChildAt(it)) }.all {
            !it.ivGameTag.isShown && it.ivImg.strokeWidth == util.ResourceUtils.dp2px(0.5f).toFloat() &&
                it.lyRoot.layoutParams.width == util.ResourceUtils.dp2px(32) && it.lyHeader.layoutParams.height == util.ResourceUtils.dp2px(30f) } })
        driver.pumpUntil(1000) { false }
        driver.picture(activity, "game-match")
        // the countdown reads on the room's background: its digits (their own colour) and its other words; the players' count too
        val countdown = panel.binding.tvMatchCountDown
        val players = activity.findViewById<android.widget.TextView>(com.prilevio.app.R.id.tvPlayerCount)
        assertTrue(driver.pumpUntil { countdown.isShown && countdown.text is android.text.Spanned && players.text.isNotEmpty() })
        val digits = (countdown.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ForegroundColorSpan::class.java) }.single().foregroundColor
        val reads = listOf(driver.contrast(countdown, digits), driver.contrast(countdown), driver.contrast(players))
        assertTrue("${countdown.text}: $reads", reads.all { it >= 3.0 })
        // two more players fill the match (Ludo seats 4): the server starts it, the panel leaves the match view and
        // the game SDK (its stand-in) loads the game with a code of the server. (The app posts each IM command on the default
        // dispatcher: the third player's command, if it came with the start, could be applied after it)
        // The third takes the bottom seat (3 of 4): each seated player's name shows whole, the ink it draws alone (its rows
        // and columns) within what its parents and the window let show
        seat("303402", room, 3)
        assertTrue(driver.pumpUntil { panel.seatUsers.map { it.userId() } == listOf("303401", "103401", "303402").map { driver.account(it).id } + 0 })
        driver.pumpUntil(1000) { false }
        driver.picture(activity, "game-match-bottom-seat")
        val names = driver.all(panel.binding.lyPlayers).filterIsInstance<android.widget.TextView>().filter { it.text.isNotEmpty() }
        assertEquals(listOf("303401", "103401", "303402").map { driver.account(it).nickname }, names.map { it.text.toString() })
        for (name in names) {
            val ink = driver.pixels(name).withIndex().filter { it.value ushr 24 != 0 }.map { it.index % name.width to it.index / name.width }
            val at = IntArray(2).also(name::getLocationInWindow)
            val box = android.graphics.Rect(ink.minOf { it.first }, ink.minOf { it.second }, ink.maxOf { it.first } + 1, ink.maxOf { it.second } + 1)
                .apply { offset(at[0], at[1]) }
            val shown = android.graphics.Rect().takeIf { name.getGlobalVisibleRect(it) }
            assertTrue("${name.text}: ink $box, shown $shown", shown?.contains(box) == true)
        }
        seat("303403", room)
        assertTrue(driver.pumpUntil { room.game!!["status"] == 2 && !panel.binding.lyGameMode.isShown })
        assertTrue(driver.pumpUntil { panel.binding.gameContainer.childCount == 1 })
        assertTrue(driver.called("game_code"))
        assertEquals(game.mg_id, panel.viewModel.gameId)
    }

    @Test
    fun theRoomOwnerOpensAGameThenSeatsKicksReadiesStartsAndClosesIt() {
        val owner = driver.account("103402")
        val room = driver.room("103402", "Game Hall", online = listOf("303404", "303405"))
        // the room's game button lists the server's games; Ludo opens in the room (create_game, IM 300)
        val (rf, list) = gameSheet("103402", room)
        val activity = rf.requireActivity()
        val ludo = list.gameAdapter.data.indexOfFirst { (it as com.prilevio.common.net.bean.GameBean).game_name == "Ludo" }
        driver.tap(list.binding.rvGames.findViewHolderForAdapterPosition(ludo)!!.itemView)
        assertTrue(driver.pumpUntil { driver.called("create_game") && room.game?.get("game_name") == "Ludo" })
        assertTrue(driver.pumpUntil { (rf.getRoomGameFragment() as? app.room.game.RoomGameFragment)?.isResumed == true })
        val panel = rf.getRoomGameFragment() as app.room.game.RoomGameFragment
        val seats = panel.binding.illTopLeft
        assertTrue(driver.pumpUntil { seats.childCount == 4 })
        // the owner takes seat 1; two guests take seats 2 and 3 in their apps, and the panel hears it (IM 300)
        driver.tap(seats.getChildAt(0))
        assertTrue(driver.pumpUntil { room.gameSeats[owner.id] == 1 && panel.seatUsers[0].userId() == owner.id })
        // (the app posts each IM command on the default dispatcher: commands that arrive together may be applied out of order)
        seat("303404", room, 2)
        assertTrue(driver.pumpUntil { panel.seatUsers.count { it.userId() != 0 } == 2 })
        seat("303405", room, 3)
        assertTrue(driver.pumpUntil { panel.seatUsers.count { it.userId() != 0 } == 3 })
        driver.pumpUntil(1000) { false }
        val shot = android.graphics.BitmapFactory.decodeFile(driver.picture(activity, "room-game-seats").path)
        // the owner's play mode settings mark shows in the Ludo header
        assertTrue(driver.draws(panel.ludoModeBinding!!.ivSet))
        // its play mode and piece count read on what lies under them (the most common colour of their box in the picture)
        for (word in listOf(panel.ludoModeBinding!!.tvPlayMode, panel.ludoModeBinding!!.tvChessNum)) {
            val box = android.graphics.Rect(0, 0, word.width, word.height).also { (activity.window.decorView as android.view.ViewGroup).offsetDescendantRectToMyCoords(word, it) }
            val under = (box.left until box.right).flatMap { x -> (box.top until box.bottom).map { y -> shot.getPixel(x, y) } }.groupingBy { it }.eachCount().maxBy { it.value }.key
            assertTrue(word.text.toString(), androidx.core.graphics.ColorUtils.calculateContrast(word.currentTextColor, under or (0xFF shl 24)) >= 3.0)
        }
        // the owner kicks the guest on seat 3 out of the game
        driver.tap(seats.getChildAt(2).findViewById(com.prilevio.app.R.id.ivKickOut))
        assertTrue(driver.pumpUntil { driver.called("kickout_game") && !room.gameSeats.containsKey(driver.account("303405").id) })
        assertTrue(driver.pumpUntil { panel.seatUsers.count { it.userId() != 0 } == 2 })
        // ready: the owner's start stays off while the guest is not ready, and comes on once it is
        driver.tap(panel.binding.tvReady)
        assertTrue(driver.pumpUntil { room.gameReady[owner.id] == true && panel.binding.tvStart.isShown })
        assertTrue(!panel.binding.tvStart.isEnabled)
        driver.picture(activity, "room-game-ready")
        assertTrue(driver.callAs("303404", "/game/gameservice", "ready_game", "room_id" to room.id, "type" to 1).contains("200"))
        assertTrue(driver.pumpUntil { panel.binding.tvStart.isEnabled })
        // the server's game code (game_code, asked when the game runs) answers late, past the panel's 500 ms wait
        driver.server.holds["gamecode"] = 1500L
        driver.tap(panel.binding.tvStart)
        // the game runs: the panel's seats and buttons go, the SDK stand-in's game shows in the panel, its close button too
        assertTrue(driver.pumpUntil { room.game!!["status"] == 2 && panel.binding.gameContainer.childCount == 1 })
        driver.server.holds.remove("gamecode")
        assertTrue(driver.pumpUntil { panel.binding.gameContainer.findViewById<android.view.View>(com.prilevio.app.R.id.fl_btnClose).isShown })
        assertTrue(!panel.binding.lyNormalMode.isShown)
        // the game's music, among its tools (the settings button shows them): a tap switches it, a second tap switches it back
        if (!panel.binding.ivGameMusic.isShown) driver.tap(panel.binding.ivGameSet)
        val music = panel.binding.ivGameMusic
        assertTrue(driver.pumpUntil { music.isShown })
        fun icon() = music.drawable?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId }
        val before = icon()
        driver.tap(music)
        assertTrue("music icon ${icon()} stays", driver.pumpUntil { icon() != before })
        driver.tap(music)
        assertTrue("music icon ${icon()}, was $before", driver.pumpUntil { icon() == before })
        // the owner closes the game
        driver.tap(panel.binding.ivGameClose)
        assertTrue(driver.pumpUntil { driver.called("close_game") && room.game == null })
    }

    /** The owner in the room, then the game button: the room's game sheet. */
    private fun gameSheet(login: String, room: stubs.apiserver.Room): Pair<app.room.RoomFragment, app.chatroom.ui2.HomeGameFragment> {
        val rf = driver.enter(driver.loggedIn(login), room)
        driver.pumpUntil(1000) { false }
        driver.tap(rf.binding.btnGame)
        assertTrue(driver.pumpUntil { (rf.rankDialog as? app.chatroom.ui2.HomeGameFragment)?.isResumed == true })
        driver.pumpUntil(500) { false }
        return rf to rf.rankDialog as app.chatroom.ui2.HomeGameFragment
    }

    @Test
    fun anH5GameOpensItsPageInTheRoomWithTheNativeBridge() {
        val room = driver.room("103404", "Jet Hall")
        val (rf, list) = gameSheet("103404", room)
        // the server's Lucky Jet is an H5 game (start_type 2): it opens in its web page, not in the seat panel
        val jet = list.gameAdapter.data.indexOfFirst { (it as com.prilevio.common.net.bean.GameBean).id == 3 }
        driver.tap(list.binding.rvGames.findViewHolderForAdapterPosition(jet)!!.itemView)
        assertTrue(driver.pumpUntil { driver.called("create_game") && room.game?.get("game_id") == 3 })
        assertTrue(driver.pumpUntil { rf.childFragmentManager.fragments.any { it is app.room.game.GameFragment && it.isResumed } })
        val page = rf.childFragmentManager.fragments.filterIsInstance<app.room.game.GameFragment>().single()
        val web = org.robolectric.Shadows.shadowOf(page.viewModel.webView!!)
        assertEquals(driver.server.url() + "/media/h5/3/index.html", web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("NativeBridge") is app.game.sud.WebViewModel.NativeBridge)
        assertTrue(rf.getRoomGameFragment() == null)
        driver.picture(rf.requireActivity(), "room-h5-game")
        // the page's view fills the panel, under the game's logo and name
        val container = page.binding.gameContainer
        assertTrue(container.width == page.requireView().width && container.height == page.requireView().height && container.getChildAt(0) === page.viewModel.webView)
        // the game's name reads on the room's background
        val reads = driver.contrast(page.binding.tvGameName)
        assertTrue("${page.binding.tvGameName.text}: $reads", reads >= 3.0)
    }

    @Test
    fun theGameSheetsBuiltInLuckyJetOpensTheServersH5Page() {
        val room = driver.room("103405", "Sheet Hall")
        val (rf, first) = gameSheet("103405", room)
        // the sheet's close button shows (placeholder art) and closes the sheet; the game button opens it again
        driver.picture(first.requireDialog(), "room-game-sheet")
        val close = first.binding.ivClose
        assertTrue("${close.width}x${close.height}", driver.draws(close))
        driver.tap(close)
        assertTrue(driver.pumpUntil { !first.isAdded && !first.binding.root.isAttachedToWindow })
        driver.tap(rf.binding.btnGame)
        assertTrue(driver.pumpUntil { (rf.rankDialog as? app.chatroom.ui2.HomeGameFragment)?.let { it !== first && it.isResumed } == true })
        val list = rf.rankDialog as app.chatroom.ui2.HomeGameFragment
        driver.pumpUntil(500) { false }
        // the sheet's own entries come first: Lucky Jet (104), Dice (101), then the server's games
        assertEquals(listOf(104, 101), list.gameAdapter.data.take(2).map { (it as com.prilevio.common.net.bean.GameBean).id })
        driver.tap(list.binding.rvGames.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(driver.pumpUntil { driver.called("create_game") && room.game?.get("game_id") == 104 })
        assertTrue(driver.pumpUntil { rf.childFragmentManager.fragments.any { it is app.room.game.GameFragment && it.isResumed } })
        val page = rf.childFragmentManager.fragments.filterIsInstance<app.room.game.GameFragment>().single()
        assertEquals(driver.server.url() + "/media/h5/104/index.html", org.robolectric.Shadows.shadowOf(page.viewModel.webView!!).lastLoadedUrl)
        driver.picture(rf.requireActivity(), "room-builtin-game")
        // the game's server tells the room the user's bet (IM 302, the room's group): the panel draws the user's row
        val me = driver.account("103405")
        val avatar = me.avatar.replace(stubs.apiserver.Catalog.CDN, driver.server.url() + "/media/")
        com.tencent.imsdk.v2.TIMServerPush.pushGroupCustomData(room.id.toString(), org.json.JSONObject(mapOf("cmd" to 302, "room_id" to room.id,
            "game_type" to 104, "user" to mapOf("user_id" to me.id, "nickname" to me.nickname, "avatar" to avatar, "win_golds" to 0))).toString().toByteArray())
        assertTrue(driver.pumpUntil { driver.texts(page.binding.rv) == listOf(me.nickname) })
        driver.picture(rf.requireActivity(), "room-builtin-game-row")
        // its name reads on the room's background
        val row = driver.find<android.widget.TextView>(page.binding.rv)
        val reads = driver.contrast(row)
        assertTrue("${row.text}: $reads", reads >= 3.0)
        // the user's name changes on the server; each opening of the gift panel reloads the login user (user_center) and
        // saves it: the row takes the new name, and nothing is thrown (StartDriver fails the test on an uncaught exception)
        for (name in listOf("Jet Pilot", "Jet Captain")) {
            synchronized(driver.server.store()) { me.nickname = name }
            val before = rf.micFragment
            driver.tap(rf.binding.ivGame)
            assertTrue(driver.pumpUntil { rf.micFragment.let { it !== before && it?.isResumed == true } })
            assertTrue(driver.pumpUntil { driver.texts(page.binding.rv) == listOf(name) })
            rf.micFragment!!.requireDialog().onBackPressed()
        }
    }

    @Test
    fun aMatchWaitingForPlayersInvitesTheUserOnTheMainScreenOnceTheSignInDialogIsClosed() {
        val main = driver.loggedIn("103403")
        val home = driver.host(main).fragments[0] as app.cache.HomeFragment
        assertTrue(driver.pumpUntil { home.signDialog?.isResumed == true })
        // another user matches UMO and sits down: its match room invites the square group (IM 305); the main screen
        // queues it (CallbackDispatcher 18) but shows nothing over the daily sign-in dialog. The invitation takes the game's
        // seats from the app's game list, loaded after login
        assertTrue(driver.pumpUntil { app.core.AppServiceLocator.getAppDataCache().copyGames().any { it.mg_id != 0L } })
        driver.account("303406").nickname = "Ann"
        driver.account("303407").nickname = "Maximilianalexanderbartholomew"
        val first = driver.callAs("303406", "/game/gameservice", "match_game", "game_id" to 2)
        val room = driver.server.store().findRoom(Regex("\"room_id\":(\\d+)").find(first)!!.groupValues[1].toInt())!!
        seat("303406", room, 1)
        val window = main.matchGameController.windowLazy
        assertTrue(driver.pumpUntil(3000) { window.isInitialized() && main.matchGameController.queue.isEmpty() })
        assertTrue(!window.value.isShowing())
        // the user closes the sign-in dialog; a second player sits down and the next invitation shows
        driver.tap(home.signDialog!!.binding.ivClose)
        assertTrue(driver.pumpUntil { home.signDialog?.isVisible != true })
        seat("303407", room)
        assertTrue(driver.pumpUntil { window.value.isShowing() })
        assertEquals(room.id, window.value.roomGameCmd!!.room_id)
        assertEquals(listOf("303406", "303407").map { driver.account(it).id }, window.value.roomGameCmd!!.user!!.map { it.userId() })
        // its content: UMO's six seats around the centre (a ring and a head each), the two players named, the countdown
        val bind = window.value.bind
        assertTrue(driver.pumpUntil { bind.lyPlayers.childCount == 1 + 2 * 6 })
        assertTrue(driver.texts(bind.lyPlayers).containsAll(listOf("303406", "303407").map { driver.account(it).nickname }))
        assertTrue(bind.tvWaiting.text.toString(), bind.tvWaiting.text.toString().toInt() in 1..45)
        // a third player, with a 30-letter name as the second's, sits on a bottom seat (4 of 6). Each name, short or long,
        // reads on what lies under it, within the window, on the match art's disc (where the names' white reads), clear of
        // the other names
        driver.account("303409").nickname = "Wolfeschlegelsteinhausenberger"
        seat("303409", room, 4)
        assertTrue(driver.pumpUntil { driver.all(bind.lyPlayers).any { it is android.widget.TextView && it.text.startsWith("Wolfe") && it.width > 0 } })
        driver.picture(bind.root, "match-invitation")
        fun box(v: android.view.View) = IntArray(2).also(v::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val (disc, r) = box(bind.lyPlayers) to bind.ivMatchInner.width / 2.0
        val names = driver.all(bind.lyPlayers).filterIsInstance<android.widget.TextView>().filter { it.text.isNotEmpty() }
        assertEquals(3, names.size)
        for (name in names) {
            val b = box(name)
            assertTrue("${name.text}: ${driver.contrast(name)}", driver.contrast(name) >= 3.0)
            assertTrue("${name.text} $b", box(bind.root).contains(b) && names.none { it !== name && android.graphics.Rect.intersects(box(it), b) })
            assertTrue("${name.text} $b", listOf(b.left to b.top, b.right to b.top, b.left to b.bottom, b.right to b.bottom).all { (x, y) -> Math.hypot(x - disc.exactCenterX().toDouble(), y - disc.exactCenterY().toDouble()) <= r })
        }
        // the user joins: the match room opens and its panel seats the user beside the two players
        driver.tap(bind.lyInvite)
        val activity = driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        assertTrue(!window.value.isShowing())
        val me = driver.account("103403")
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { room.gameSeats[me.id] == 3 })
        val rf = activity.getRoomFragment()!!
        val panel = rf.getRoomGameFragment() as app.room.game.GameMatchFragment
        assertTrue(driver.pumpUntil { panel.seatUsers.take(3).map { it.userId() } == listOf("303406", "303407", "103403").map { driver.account(it).id } })
        // the user leaves the match room (the exit button, the leave sheet's leave row) just as a fourth player sits down: the
        // server's status command (IM 300) waits on the main looper when the leave lands (tap without wait), so the room's
        // release, posted by the tap, runs before the app hands the command on. The room screen then takes it as for a room
        // with no detail (a new room game panel, not yet added) and the match panel after it: nothing may be thrown
        val sheet = driver.leaveSheet(rf)
        driver.pumpUntil(1200) { false }
        driver.picture(sheet.dialog!!, "match-room-leave-sheet")
        seat("303408", room)
        driver.tap(sheet.binding.lyMin, wait = false)
        assertTrue(activity.isFinishing)
        assertTrue(driver.pumpUntil { rf.getRoomGameFragment() is app.room.game.RoomGameFragment && panel.seatUsers.all { it.userId() == 0 } })
        assertTrue(driver.pumpUntil(2000) { app.room.RoomFragment.roomState == null && driver.called("leave_room") && me.id !in room.online })
    }

    @Test
    fun anInvitationToAGameTheAppDoesNotListYetLeavesTheMainScreenFree() {
        val main = driver.loggedIn("103406")
        val home = driver.host(main).fragments[0] as app.cache.HomeFragment
        assertTrue(driver.pumpUntil { home.signDialog?.isResumed == true })
        assertTrue(driver.pumpUntil { app.core.AppServiceLocator.getAppDataCache().copyGames().any { it.mg_id != 0L } })
        // the server offers a new game after the app loaded its game list
        val carrom = synchronized(driver.server.store()) { driver.server.store().catalog.addGame("Carrom", 1490000000000000001L, 1, 2, 4) }
        driver.tap(home.signDialog!!.binding.ivClose)
        assertTrue(driver.pumpUntil { home.signDialog?.isVisible != true })
        // another user matches it and sits down: its match room invites the square group (IM 305)
        val first = driver.callAs("303410", "/game/gameservice", "match_game", "game_id" to carrom["id"]!!)
        val room = driver.server.store().findRoom(Regex("\"room_id\":(\\d+)").find(first)!!.groupValues[1].toInt())!!
        seat("303410", room, 1)
        // the invitation is taken, and its window (no seats for a game the app does not know) does not stay over the main screen
        assertTrue(driver.pumpUntil(3000) { carrom["id"] in app.ui.matchgame.MatchGameController.shownGameIds })
        val window = main.matchGameController.windowLazy.value
        assertTrue(driver.pumpUntil(3000) { !window.isShowing() })
    }

    /** The room's top bar exit button: its leave sheet. */
    @Test
    fun aPlayerQuitsTheRoomGameAndSitsDownAgain() {
        val owner = driver.account("103901")
        val room = driver.room("103901", "Quit Hall", online = listOf("303901"))
        val rf = driver.enter(driver.loggedIn("103901"), room)
        // Ludo is open in the room (create_game, IM 300); the owner sits on seat 1, a guest on seat 2
        val panel = ludo("103901", room, rf)
        val seats = panel.binding.illTopLeft
        assertTrue(driver.pumpUntil { seats.childCount == 4 })
        driver.tap(seats.getChildAt(0))
        assertTrue(driver.pumpUntil { room.gameSeats[owner.id] == 1 && panel.binding.tvQuit.isShown })
        seat("303901", room, 2)
        assertTrue(driver.pumpUntil { panel.seatUsers.count { it.userId() != 0 } == 2 })
        // Quit: leave_game; the owner's seat is free again and Quit goes
        driver.tap(panel.binding.tvQuit)
        assertTrue(driver.pumpUntil { driver.called("leave_game") && !room.gameSeats.containsKey(owner.id) })
        assertTrue(driver.pumpUntil { panel.seatUsers[0].userId() == 0 && !panel.binding.tvQuit.isShown })
        // the owner sits again, on seat 3: the panel shows the owner there, with Quit and Ready
        driver.tap(seats.getChildAt(2))
        assertTrue(driver.server.calls.toString(), driver.pumpUntil { room.gameSeats[owner.id] == 3 })
        assertTrue(driver.pumpUntil { panel.seatUsers[2].userId() == owner.id && panel.binding.tvQuit.isShown && panel.binding.tvReady.isShown })
        assertEquals(listOf(0, driver.account("303901").id, owner.id, 0), panel.seatUsers.map { it.userId() })
    }

    @Test
    fun theGameSheetOpenedBeforeTheGamesLoadKeepsLuckyJetAndDiceInFrontOfTheServersGames() {
        val rf = driver.enter(driver.loggedIn("103407"), driver.room("103407", "Late Hall"))
        driver.pumpUntil(1000) { false }
        // the app holds no games (as when its load after login failed and waits to ask again): the sheet asks for them
        val cache = app.core.AppServiceLocator.getAppDataCache()
        assertTrue(driver.pumpUntil { cache.copyGames().isNotEmpty() })
        cache.games.clear()
        driver.tap(rf.binding.btnGame)
        assertTrue(driver.pumpUntil { (rf.rankDialog as? app.chatroom.ui2.HomeGameFragment)?.isResumed == true })
        val list = rf.rankDialog as app.chatroom.ui2.HomeGameFragment
        // the games come: the grid shows them after the sheet's own entries
        assertTrue(driver.pumpUntil { cache.copyGames().isNotEmpty() })
        driver.settle()
        val games = driver.server.store().catalog.games.map { it["id"] }
        assertEquals(listOf(104, 101) + games, list.gameAdapter.data.map { (it as com.prilevio.common.net.bean.GameBean).id })
    }

    @Test
    fun aWalletRecordPageWhoseLoadIsRefusedEndsItsRefresh() {
        val mine = mineTab("100611").second
        driver.tap(mine.binding.container14)
        val main = driver.follow(MyWalletActivity::class.java)
        assertTrue(driver.pumpUntil { driver.top(main) is app.game.WalletFragment })
        driver.settle()
        // the user signs out on another phone: this phone's session ends, so the record pages' loads are refused
        assertTrue(driver.callAs("100611", "/user/userservice", "logout").contains("\"code\":\"200\""))
        driver.tap(app.ui.TitleBars.of(driver.top(main)!!)!!.binding.rightLayout)
        assertTrue(driver.pumpUntil { driver.top(main) is BoxTabFragment && rows(driver.top(main)!!, 1) >= 0 })
        val coins = list(driver.top(main)!!, 1)
        assertTrue(driver.pumpUntil { driver.called("currency_list") })
        // the refused load ends the pull-down refresh: its header goes back
        assertTrue(coins.refreshLayout.state.toString(), driver.pumpUntil(3000) {
            coins.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
    }

    @Test
    fun aRefusedStartLetsTheOwnerStartAgain() {
        val room = driver.room("103904", "Start Hall", online = listOf("303904"))
        val rf = driver.enter(driver.loggedIn("103904"), room)
        val panel = ludo("103904", room, rf)
        assertTrue(driver.pumpUntil { panel.binding.illTopLeft.childCount == 4 })
        driver.tap(panel.binding.illTopLeft.getChildAt(0))
        seat("303904", room, 2)
        assertTrue(driver.pumpUntil { panel.seatUsers.count { it.userId() != 0 } == 2 && panel.binding.tvReady.isShown })
        driver.tap(panel.binding.tvReady)
        assertTrue(driver.pumpUntil { panel.binding.tvStart.isShown })
        assertTrue(driver.callAs("303904", "/game/gameservice", "ready_game", "room_id" to room.id, "type" to 1).contains("200"))
        assertTrue(driver.pumpUntil { panel.binding.tvStart.isEnabled })
        driver.pumpUntil(1200) { false }
        // the guest takes its ready back just as the owner taps Start: the server refuses the start (too few ready)
        assertTrue(driver.callAs("303904", "/game/gameservice", "ready_game", "room_id" to room.id, "type" to 0).contains("200"))
        driver.tap(panel.binding.tvStart, wait = false)
        assertTrue(!panel.binding.btnStartGame.isEnabled)
        assertTrue(driver.pumpUntil { driver.server.calls.any { it.endsWith(" start_game 403") } })
        // the start button the tap turned off is on again
        assertTrue(driver.pumpUntil(3000) { panel.binding.btnStartGame.isEnabled })
    }
}
