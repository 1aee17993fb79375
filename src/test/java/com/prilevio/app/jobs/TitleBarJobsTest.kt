/*
 * Drives real screens under Robolectric through the StartDriver rule to check page title bars and
 * the actions they start. Each test first sets up what it needs in the driver's server store, such
 * as accounts, two-way friends, owned props, super admins or IM group members. It then logs a user
 * in, walks to one page and checks that bar's texts and picture with the bar helper. Finally it
 * taps the right layout the helper returns and waits on the store or the IM manager for the
 * result. The page helper is what waits until a screen's top fragment has the wanted type.
 */
package com.prilevio.app.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.level.MineFragment
import app.ui.TitleBars
import com.prilevio.app.StartDriver
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.TIMServerPush
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.apiserver.User

/**
 * A page's title bar shows its title alone in the middle and its action's word at the right, in the
 * right layout that its tap goes to; each page's action runs from there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TitleBarJobsTest {
    /**
     * JUnit makes a new instance of this class for each test, so each test runs with a new
     * StartDriver rule.
     */
    @get:Rule
    val driver = StartDriver()

    /** The top page once it is a [T]. */
    private inline fun <reified T : Fragment> page(activity: FragmentActivity): T {
        // The reified T lets the is-check run at run time; the test fails here if no T reaches the
        // top within the 3000 wait.
        assertTrue(driver.pumpUntil(3000) { driver.top(activity) is T })
        return driver.top(activity) as T
    }

    /** The page's bar (its picture saved as NAME): the middle shows [title] alone, the right layout [word]; the right layout. */
    private fun bar(page: Fragment, name: String, title: String?, word: String?): View {
        // A page with no title bar ends the test here with a NullPointerException.
        val bar = TitleBars.of(page)!!
        // The condition never holds, so this just runs the full 500 wait, letting layout finish
        // before the picture and the text reads.
        driver.pumpUntil(500) { false }
        driver.picture(bar, name)
        // listOfNotNull turns a null title or word into an empty list, so null means no text
        // there; with "Room settings" and "Save" the middle must read ["Room settings"], the right
        // ["Save"] and the whole bar both, in that order.
        assertEquals(listOfNotNull(title), driver.texts(bar.binding.avatar as View))
        assertEquals(listOfNotNull(word), driver.texts(bar.binding.rootView as View))
        assertEquals(listOfNotNull(title, word), driver.texts(bar))
        // The right layout is returned because the tests tap it to run the page's action.
        return bar.binding.rootView as View
    }

    /** A friend of [me] both ways, an IM user too (what the pickers list). */
    private fun friend(me: User, login: String, name: String): User = driver.account(login).also { f ->
        synchronized(driver.server.store()) { f.nickname = name; f.friends.add(me.id); me.friends.add(f.id) }
        // The IM side gets the same nickname as the store copy, with null for the last argument.
        TIMServerPush.setUserProfile(f.id.toString(), name, null)
    }

    @Test
    fun theRoomSettingsSaveSavesTheName() {
        val room = driver.room("103851", "Old Name", listOf("303851"), listOf("303851"))
        val fragment = driver.enter(driver.loggedIn("103851"), room)
        driver.tap(driver.infoPanel(fragment).binding.lySetRoom)
        val settings = page<app.room.RoomMicFragment>(fragment.requireActivity())
        // The name and Save checks wait until the country list has more than two entries, so the
        // page has finished loading.
        assertTrue(driver.pumpUntil { settings.getCountryAdapter()!!.data.size > 2 })
        val save = bar(settings, "titlebar-room-settings", "Room settings", "Save")
        // an empty name: Save is off
        settings.binding.etName.setText("")
        assertFalse(save.isEnabled)
        settings.binding.etName.setText("New Name")
        driver.tap(save)
        // The save is checked on the store's room object, not on the screen.
        assertTrue(driver.pumpUntil { room.name == "New Name" })
    }

    @Test
    fun theBackpackUseWearsTheHeaddressPicked() {
        val user = driver.account("103852")
        for (id in listOf(1, 2)) {
            // The two-Int constructor is reached by reflection with access forced on, and it gets
            // the prop id and that prop's type number from the store catalog.
            val prop = User.OwnedProp::class.java.getDeclaredConstructor(Int::class.java, Int::class.java)
                .apply { isAccessible = true }.newInstance(id, (driver.server.store().catalog.prop(id)["type"] as Number).toInt())
            prop.startTime = driver.server.store().nowSeconds()
            // Each prop lasts one day, 86400 seconds after the store's current second.
            prop.endTime = prop.startTime + 86400L
            prop.number = 1
            user.props[id] = prop
        }
        val main = driver.loggedIn("103852")
        driver.tap((driver.tab(main, 3) as MineFragment).binding.container6)
        val backpack = page<app.game.BackpackFragment>(main)
        // Page 1 of the pager is the one cast below from backpack.fragments[1].
        backpack.binding.viewPager.currentItem = 1
        val heads = backpack.fragments[1] as app.game.BackpackHeaddressFragment
        // Only after the adapter holds three rows does the test go on; the row at position 2 is
        // tapped below, and prop 2 alone must end up used.
        assertTrue(driver.pumpUntil { heads.adapter.data.size == 3 })
        driver.pumpUntil(500) { false }
        // "Use" with no prop picked is off, with one picked on: its two pictures differ, its word reads on each
        val use = TitleBars.of(backpack)!!.titleBinding.rightView
        assertFalse(use.isEnabled)
        val off = driver.picture(use, "titlebar-backpack-use-off")
        val offContrast = driver.contrast(use)
        driver.tap(heads.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView)
        val right = bar(backpack, "titlebar-backpack", "Backpack", "Use")
        assertTrue(use.isEnabled)
        val on = driver.picture(use, "titlebar-backpack-use-on")
        val onContrast = driver.contrast(use)
        // Both states must reach 3.0 contrast; the message carries both values when one falls
        // short.
        assertTrue("Use reads off $offContrast, on $onContrast", offContrast >= 3.0 && onContrast >= 3.0)
        // The off and on pictures must differ byte for byte, so the enabled state shows.
        assertFalse(off.readBytes().contentEquals(on.readBytes()))
        driver.tap(right)
        assertTrue(driver.pumpUntil { user.props[2]!!.used })
        assertFalse(user.props[1]!!.used)
    }

    @Test
    fun theFriendPickerDoneGivesTheInvitationBothFriends() {
        val me = driver.account("103853")
        // Both friends are made before login, so the picker's list can hold both.
        val friends = listOf(friend(me, "103863", "Friend A38"), friend(me, "103864", "Friend B38"))
        val room = driver.room("103853", "Bar Room", listOf("303853"), listOf("303853"))
        val fragment = driver.enter(driver.loggedIn("103853"), room)
        val activity = fragment.requireActivity()
        driver.tap(driver.infoPanel(fragment).binding.lyInvite)
        driver.tap(page<app.room.InviteFragment>(activity).binding.tvInviteFriends)
        val editor = page<com.prilevio.app.ui.room.InviteEditorFragment>(activity)
        driver.tap(editor.binding.tvSelect)
        val picker = page<app.level.UserSelectFragment>(activity)
        assertTrue(driver.pumpUntil { picker.getAdapter().data.map { (it as UserBean).userId() }.containsAll(friends.map { it.id }) })
        val done = bar(picker, "titlebar-friend-picker", "Select friends", "Done")
        // A single tap on the picker's checkBox, then Done, must be enough for both friends to
        // reach the editor.
        driver.tap(picker.binding.checkBox)
        driver.tap(done)
        // orEmpty treats a null selectedUsers as empty, so the wait keeps going instead of
        // throwing.
        assertTrue(driver.pumpUntil(3000) { editor.selectedUsers.orEmpty().map { (it as UserBean).userId() }.containsAll(friends.map { it.id }) })
    }

    @Test
    fun theRelationshipPickerAsksForTheFriendTapped() {
        val me = driver.account("103854")
        val friend = friend(me, "103865", "Friend C38")
        val main = driver.loggedIn("103854")
        driver.tap((driver.tab(main, 3) as MineFragment).binding.container11)
        val activity = driver.follow(com.prilevio.app.ui.mine.RelationshipTabActivity::class.java)
        val tabs = page<app.level.RelationTabFragment>(activity)
        driver.tap(tabs.binding.lyCouple)
        lateinit var couple: app.level.EvnoTiaFragment
        // Only the couple tab (index 1) that is resumed, shown and has its prop is accepted;
        // also{} stores it in couple only when found.
        assertTrue(driver.pumpUntil { tabs.childFragmentManager.fragments.filterIsInstance<app.level.EvnoTiaFragment>()
            .firstOrNull { it.index == 1 && it.isResumed && it.binding.root.isShown && it.prop != null }?.also { couple = it } != null })
        driver.tap(couple.binding.ivSelUser)
        val picker = page<app.level.UserSelectFragment>(activity)
        // one friend only: a tap on the row picks; the bar has no title and no Done
        bar(picker, "titlebar-relation-picker", null, null)
        // The friend's name must be on screen and shown before the row is looked up.
        assertTrue(driver.pumpUntil { driver.all(picker.requireView()).any { it is android.widget.TextView && it.text.toString() == friend.nickname && it.isShown } })
        val name = driver.all(picker.requireView()).first { it is android.widget.TextView && it.text.toString() == friend.nickname && it.isShown }
        // From the name's TextView, the walk climbs the parents to the view whose parent is the
        // RecyclerView, which is the row itself, and taps that.
        driver.tap(generateSequence(name) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView })
        // The as? cast keeps waiting while the latest dialog is missing or of another class.
        assertTrue(driver.pumpUntil { (ShadowDialog.getLatestDialog() as? app.dialog2.MessageDialog)?.isShowing == true })
    }

    @Test
    fun theRelationshipBarIconOpensTheCouplePage() {
        // the splash loads the web pages' addresses (h5_config)
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        // The couple address below depends on h5Url, so the test waits for the splash to fill it
        // before logging in.
        assertTrue(driver.pumpUntil { app.core.AppServiceLocator.getInstance().h5Url != null })
        val main = driver.loggedIn("103856")
        driver.tap((driver.tab(main, 3) as MineFragment).binding.container11)
        val activity = driver.follow(com.prilevio.app.ui.mine.RelationshipTabActivity::class.java)
        val icon = bar(page<app.level.RelationTabFragment>(activity), "titlebar-relationship", "Couple", null)
        driver.tap(icon)
        // Only the end of the address is checked, "/h5/cp.html".
        assertTrue(driver.follow(com.prilevio.common.h5.WebViewActivity::class.java).url.endsWith("/h5/cp.html"))
    }

    @Test
    fun theWalletRecordsBarIconOpensTheRoomConfigGroupChat() {
        // the splash loads the room config, which names the group (the square's)
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        val group = driver.server.store().squareGroupId
        // The chat below is checked against this id, so the splash must have set
        // ChatSession.currentGroupId to the store's square group first.
        assertTrue(driver.pumpUntil { app.chat.ChatSession.currentGroupId == group })
        val main = driver.loggedIn("104319")
        driver.tap((driver.tab(main, 3) as MineFragment).binding.container14)
        val wallet = driver.follow(com.prilevio.app.ui.wallet.MyWalletActivity::class.java)
        // The wallet bar's right layout opens the records page.
        driver.tap(TitleBars.of(page<app.game.WalletFragment>(wallet))!!.binding.rootView as View)
        val records = page<app.game.BoxTabFragment>(wallet)
        driver.pumpUntil(500) { false }
        driver.picture(TitleBars.of(records)!!, "titlebar-wallet-records")
        // The records bar's right layout opens the group chat activity.
        driver.tap(TitleBars.of(records)!!.binding.rootView as View)
        val chat = driver.follow(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity::class.java)
        driver.pumpUntil(500) { false }
        driver.picture(chat, "wallet-records-group-chat")
        assertEquals(group, chat.chatInfo.id)
        // Only the first two texts of the chat window are compared: the group id, then "...".
        assertEquals(listOf(group, "..."), driver.texts(chat.window.decorView).take(2))
    }

    @Test
    fun theSquareAdminPickerSaveMakesTheMemberAnAdmin() {
        val me = driver.account("103855")
        val dave = driver.account("103866").apply { nickname = "Dave T38" }
        val square = driver.server.store().squareGroupId
        // Here the user becomes a super admin in the store, under the store's lock.
        synchronized(driver.server.store()) { driver.server.store().superAdminIds.add(me.id) }
        TIMServerPush.setUserProfile(dave.id.toString(), dave.nickname, null)
        // Dave joins the square as a plain member, so the admin picker can list him.
        TIMServerPush.addGroupMember(square, dave.id.toString(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)
        val (manage, settings) = driver.squareSettings("103855", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
        // the admin grid: the owner, the add tile, the remove tile
        assertTrue(driver.pumpUntil(3000) { settings.memberAdapter.data.size == 3 })
        driver.pumpUntil(500) { false }
        // Position 1 of the admin grid is the add tile.
        driver.tap(settings.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        val picker = page<app.conversation.GroupMemberSelectFragment>(manage)
        // The picker must list two members before the bar is checked.
        assertTrue(driver.pumpUntil(3000) { picker.adapter.data.size == 2 })
        val save = bar(picker, "titlebar-admin-picker", "Set admins", "Save")
        val rows = picker.binding.recyclerView.recyclerView
        // Only rows laid out now (childCount) are searched, and the first one whose texts include
        // "Dave T38" is tapped.
        driver.tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { "Dave T38" in driver.texts(it) })
        driver.picture(TitleBars.of(picker)!!, "titlebar-admin-picker-on")
        driver.tap(save)
        var role = 0
        // Each pump round asks the IM manager again; onSuccess stores the role, onError leaves it
        // as it was, and the wait ends once the role reads admin.
        assertTrue(driver.pumpUntil(3000) {
            com.tencent.imsdk.v2.V2TIMManager.getGroupManager().getGroupMembersInfo(square, listOf(dave.id.toString()),
                object : com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                    override fun onSuccess(t: List<V2TIMGroupMemberFullInfo>) { role = t.single().role }
                    override fun onError(code: Int, desc: String?) {}
                })
            role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
        })
    }
}
