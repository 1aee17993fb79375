package com.prilevio.app.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.OwnProfileFragment
import app.family.ui.lyRoomInner
import app.family.ui.lySupporterInner
import app.family.ui.lyTribeTop
import app.family.ui.vGiftClick
import app.home.DiscoverTabFragment
import app.home.EventListFragment
import app.home.HotTabFragment
import app.home.RanksFragment
import app.home.RoomListFragment
import com.prilevio.app.R
import com.prilevio.app.StartDriver
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.message.VerifyUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs on the discover tab: my rooms, hot rooms, events, ranks, the profile card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverJobsTest {
    @get:Rule
    val driver = StartDriver()

    private val store get() = driver.server.store()

    /** The discover tab of a fresh login, then a tap on one of its page titles (0 mine, 1 hot, 2 events, 3 ranks). */
    private fun discover(login: String, page: Int): Pair<MainActivity, DiscoverTabFragment> {
        val main = driver.loggedIn(login)
        val tab = driver.tab(main, 1) as DiscoverTabFragment
        driver.tap(listOf(tab.binding.tvMine, tab.binding.tvHot, tab.binding.tvEvent, tab.binding.tvRanks)[page])
        driver.pumpUntil(2000) { false }
        return main to tab
    }

    /** The pages under a fragment, nested pagers included. */
    private fun pages(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + pages(it) }

    private fun shown(view: View) = driver.texts(view)

    /**
     * The ranks page's tab words, each row's picked one and the others: the discover tab's page titles, the boards' tabs and
     * the shown board's period tabs read, and the picked word looks unlike the others of its row.
     */
    private fun tabWordsRead(tab: DiscoverTabFragment) {
        val titles = with(tab.binding) { listOf(tvRanks, tvMine, tvHot, tvEvent) }
        assertTrue(titles[0].isSelected)
        val boards = pages(tab).filterIsInstance<app.home.RankTabsFragment>().single().binding.tabLayout
        val periods = pages(tab).filterIsInstance<app.home.RankTabFragment>().first { it.isResumed }.binding.tabs
        for (row in listOf(titles) + listOf(boards, periods).map { tabs -> (0 until tabs.tabCount).map { driver.find<android.widget.TextView>(tabs.getTabAt(it)!!.view) }
                .sortedBy { !it.isSelected } }) {
            val read = row.associate { it.text.toString() to driver.contrast(it) }
            assertTrue(read.toString(), read.values.all { it >= 3.0 })
            assertTrue(row.map { it.currentTextColor }.toString(), row.drop(1).all { it.currentTextColor != row[0].currentTextColor })
        }
    }

    /** The board's top three as drawn: each shown place number, name and amount reads on its panel or amount row. */
    private fun podiumReads(board: RanksFragment) {
        val read = driver.all(board.headerBinding.rootFrame).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isNotEmpty() }
            .map { it.text.toString() to driver.contrast(it) }
        assertTrue(read.toString(), read.size >= 5 && read.all { it.second >= 3.0 })
    }

    private fun startedActivity(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** The screen of that class the app asked for (not started here: the main screen stays on top). */
    private fun opened(cls: Class<*>): android.content.Intent? {
        var found: android.content.Intent? = null
        driver.pumpUntil(3000) { found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found
    }

    /**
     * From the start (the splash loads the server's themes): the home tab's search icon opens the search page, whose clear
     * button shows once a word is typed and clears it; the discover tab's page titles read in the theme's tab colours, and
     * its search icon (the theme's) opens the search page too.
     */
    @Test
    fun theHomeAndDiscoverSearchIconsOpenTheSearchPage() {
        driver.account("102308") // an existing user's login: no register page over the main screen
        driver.launch(com.prilevio.app.ui.SplashActivity::class.java)
        driver.debugLogin(driver.follow(com.prilevio.app.ui.LoginActivity::class.java), "102308")
        val main = driver.follow(MainActivity::class.java)
        val home = driver.host(main).fragments[0] as app.cache.HomeFragment
        assertTrue(driver.pumpUntil(5000) { home.binding.ivSignIn.isShown })
        // the top bar's search and sign-in icons (today's sign-in still open)
        assertTrue(driver.draws(home.binding.ivSearch) && driver.draws(home.binding.ivSignIn))
        driver.picture(main, "home-top-bar")
        driver.tap(home.binding.ivSearch)
        assertTrue(driver.pumpUntil(3000) { driver.top(main) is app.conversation.SearchFragment })
        val search = driver.top(main) as app.conversation.SearchFragment
        assertFalse(search.binding.ivClear.isShown)
        search.binding.etSearch.setText("party")
        assertTrue(driver.pumpUntil(2000) { driver.draws(search.binding.ivClear) })
        driver.picture(main, "home-search")
        driver.tap(search.binding.ivClear)
        assertEquals("", search.binding.etSearch.text.toString())
        assertFalse(search.binding.ivClear.isShown)
        driver.tap(search.binding.tvCancel)
        assertTrue(driver.pumpUntil(3000) { driver.top(main) !is app.conversation.SearchFragment })
        val discover = driver.tab(main, 1) as DiscoverTabFragment
        assertTrue(driver.pumpUntil(3000) { driver.draws(discover.binding.ivSearch) })
        // the page titles take the server theme's tab colours (Hot selected), and read on their row in both states
        val theme = app.settings.ThemeCache.getCurrentTheme()
        assertTrue(theme.toString(), driver.pumpUntil(3000) { discover.binding.tvHot.isSelected && theme.discover_tab_selected_color != null &&
            discover.binding.tvHot.currentTextColor == android.graphics.Color.parseColor(theme.discover_tab_selected_color) })
        driver.picture(main, "discover-tab-words")
        val contrasts = with(discover.binding) { listOf(tvMine, tvHot, tvEvent, tvRanks) }.map { driver.contrast(it) }
        assertTrue(contrasts.toString(), contrasts.all { it >= 3.0 })
        assertTrue(discover.binding.tvHot.currentTextColor != discover.binding.tvMine.currentTextColor)
        driver.tap(discover.binding.ivSearch)
        assertTrue(driver.pumpUntil(3000) { driver.top(main) is app.conversation.SearchFragment })
    }

    /** The home tab's karaoke entry while no karaoke room is open (the game match lists none): no room opens, the app runs on. */
    @Test
    fun theKaraokeEntryWithNoKaraokeRoomOpenOpensNoRoom() {
        val main = driver.loggedIn("102315")
        val home = driver.host(main).fragments[0] as app.cache.HomeFragment
        assertTrue(driver.pumpUntil { home.gameMatch?.karaoke_room?.isEmpty() == true })
        driver.tap(home.headerBinding.lyKtvRoom)
        assertEquals(null, opened(com.prilevio.app.ui.room.ChatRoomActivity::class.java))
    }

    @Test
    fun myRoomsShowOwnRoomAndOpenIt() {
        val owner = driver.account("102301")
        val own = store.newRoom(owner, 1, "Own room 23", 10)
        // two rooms of others the user keeps as favourites
        for ((login, name) in listOf("300506" to "Favourite one 23", "300507" to "Favourite two 23"))
            owner.favoriteRooms.add(store.newRoom(driver.account(login), 1, name, 10).id)
        val (main, tab) = discover("102301", 0)
        val mine = pages(tab).filterIsInstance<RoomListFragment>().single()
        // nothing cached yet for this user: the page waits for a pull to refresh
        mine.binding.recyclerView.autoRefresh()
        assertTrue(shown(mine.requireView()).toString(), driver.pumpUntil(5000) { shown(mine.requireView()).contains("Own room 23") })
        val texts = shown(mine.requireView())
        // no private room of one's own: its "create" row stays
        assertTrue(texts.contains("Create private room"))
        assertFalse(texts.contains("Create public room"))
        // the favourites row holds both rooms (the room card binds the same ids as the favourites card)
        assertTrue(texts.toString(), texts.contains("Favourite one 23"))
        driver.picture(main, "discover-my-rooms")
        assertEquals(listOf("Favourite one 23", "Favourite two 23"), mine.listAdapter.data.map { (it as com.prilevio.common.net.bean.RoomInfoBean).room_name })
        driver.tap(mine.createRoomBinding.lyRoomPublic.container)
        assertTrue(driver.pumpUntil(3000) { driver.called("join_room") || startedActivity()?.endsWith("ChatRoomActivity") == true })
        assertEquals(own.id, store.findRoom(own.id)?.id)
    }

    @Test
    fun hotRoomsListRoomsAndBothBanners() {
        // full rooms come first: eight guests in each, so both are on the first page whatever other tests left open
        val guests = (71..78).map { "1033$it" }
        val one = driver.room("300502", "Hot one 23", online = guests)
        // the second with two on its seats and some heat: its card shows their heads and count, and its heat
        val two = driver.room("300503", "Hot two 23", seated = listOf("304904", "304905"), online = guests).apply { popularity = 120 }
        // three users' charm and today's golds in both rooms: names under the first places of every rank board
        val ranked = listOf("304901", "304902", "304903").mapIndexed { i, login -> driver.account(login).apply { nickname = "Ranked ${i + 1} 49"; charmValue = 1_000L - i } }
        one.dailyContributions[store.today()] = linkedMapOf(ranked[0].id to 5_000, ranked[1].id to 4_000, ranked[2].id to 3_000)
        two.dailyContributions[store.today()] = linkedMapOf(ranked[0].id to 1_000)
        val (main, tab) = discover("102302", 1)
        val hot = pages(tab).filterIsInstance<HotTabFragment>().single()
        assertTrue(driver.pumpUntil(5000) { hot.getAdapter().data.map { (it as com.prilevio.common.net.bean.RoomInfoBean).room_name }.containsAll(listOf("Hot one 23", "Hot two 23")) })
        driver.picture(main, "discover-hot")
        assertTrue(driver.called("banner_list"))
        assertTrue(driver.called("global_rank"))
        // the event carousel holds the server's event titles, the rank carousel its board titles
        val texts = shown(hot.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("Event ") })
        // the rank carousel turns its pages by itself: the room board comes round
        assertTrue(texts.toString(), driver.pumpUntil(10000) { shown(hot.requireView()).contains("Room ranking") })
        // each board's page of the rank carousel, once it stands in view: its title, places and names read on the page's art
        val ranks = hot.getFirstBinding().banner
        fun inView(v: View) = android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height }
        for ((i, title) in listOf("Wealth ranking", "Charm ranking", "Room ranking").withIndex()) {
            var page: View? = null
            assertTrue(title, driver.pumpUntil(15000) {
                page = driver.all(ranks).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == title && inView(it.parent as View) }?.parent as View?
                page != null && ranks.viewPager2.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
            })
            driver.picture(main, "discover-hot-rank-$i")
            val words = driver.all(page!!).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isNotEmpty() }
            assertTrue(words.map { it.text.toString() }.toString(), words.map { it.text.toString() }.containsAll(listOf(title, "1", "2", "3")) && words.size >= 6)
            val read = words.associate { it.text.toString() to driver.contrast(it) }
            assertTrue(read.toString(), read.values.all { it >= 3.0 })
        }
        // off the shared boards again, for the other tests of this run
        ranked.forEach { it.charmValue = 0 }
        // the event carousel: an event opens the events page on its first tab (the user left it on the third)
        driver.tap(tab.binding.tvEvent)
        driver.pumpUntil(1000) { false }
        val events = pages(tab).filterIsInstance<app.home.TabHostFragment>().single()
        driver.tap(events.binding.tabLayout.getTabAt(2)!!.view)
        assertTrue(driver.pumpUntil(2000) { events.binding.viewPager.currentItem == 2 })
        driver.tap(tab.binding.tvHot)
        driver.pumpUntil(1000) { false }
        // a finger on the carousel holds it (the banner stops turning on a touch), then the event in view
        val carousel = hot.getSecondBinding().banner
        carousel.stop()
        driver.pumpUntil(1000) { false }
        val banner = driver.all(carousel).filterIsInstance<android.widget.TextView>().first { it.text.startsWith("Event ") && it.getGlobalVisibleRect(android.graphics.Rect()) }
        // its title, start time and room tag read on its picture
        val bannerWords = driver.all(banner.parent.parent as View).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isNotEmpty() }
        driver.picture(main, "discover-hot-event-banner")
        assertEquals(3, bannerWords.size)
        val bannerRead = bannerWords.associate { it.text.toString() to driver.contrast(it) }
        assertTrue(bannerRead.toString(), bannerRead.values.all { it >= 3.0 })
        var card: View = banner
        while (!card.hasOnClickListeners()) card = card.parent as View
        driver.tap(card)
        assertTrue(driver.pumpUntil(3000) { tab.binding.pager.currentItem == 2 && events.binding.viewPager.currentItem == 0 })
        // back on the hot page, a room's row: that room, entered
        driver.tap(tab.binding.tvHot)
        driver.pumpUntil(1000) { false }
        val rv = hot.binding.recyclerView.recyclerView
        val pos = hot.getAdapter().data.indexOfFirst { (it as com.prilevio.common.net.bean.RoomInfoBean).room_id == two.id } + hot.getAdapter().headerLayoutCount
        rv.scrollToPosition(pos)
        assertTrue(driver.pumpUntil(2000) { rv.findViewHolderForAdapterPosition(pos) != null })
        // its card: the room's tag, head count and heat on its cover, its name under it, all read
        val roomCard = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        driver.picture(main, "discover-hot-room-card")
        val cardWords = driver.all(roomCard).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isNotEmpty() }
        assertTrue(cardWords.map { it.text.toString() }.toString(), cardWords.map { it.id }.containsAll(listOf(R.id.tv_tag, R.id.tv_count, R.id.tv_room_hot_value, R.id.tv_label3)))
        val cardRead = cardWords.associate { it.text.toString() to driver.contrast(it) }
        assertTrue(cardRead.toString(), cardRead.values.all { it >= 3.0 })
        // and no OK button on it: a row binds none (the room card dialog's OK is its own)
        assertFalse(roomCard.findViewById<View>(R.id.btnOk).isShown)
        driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
        driver.follow(com.prilevio.app.ui.room.ChatRoomActivity::class.java)
        assertTrue(driver.pumpUntil(5000) { two.online.contains(driver.account("102302").id) })
    }

    @Test
    fun eventListSubscribesToARoomEvent() {
        // event 3's room (the server's catalogue has no room at its start)
        val room = store.newRoom(driver.account("103363"), 1, "Event room 33", 10)
        synchronized(store) { store.catalog.events[2]["room_id"] = room.id }
        // and an event that ended an hour ago
        val now = System.currentTimeMillis() / 1000
        val ended = java.util.LinkedHashMap(store.catalog.events[0]).apply { put("id", 4); put("banner_title", "Event 4"); put("start_time", now - 7200); put("end_time", now - 3600) }
        synchronized(store) { store.catalog.events.add(ended) }
        val (main, tab) = discover("102303", 2)
        val list = pages(tab).filterIsInstance<EventListFragment>().first { it.isResumed }
        assertTrue(driver.pumpUntil(5000) { list.adapter.data.size >= 4 })
        driver.picture(main, "discover-events")
        // event 3 is a room event (activity_type 2): its button subscribes
        val pos = list.adapter.data.indexOfFirst { (it as com.prilevio.common.net.bean.EventBean).id == 3 } + list.adapter.headerLayoutCount
        val rv = driver.all(list.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === list.adapter }
        rv.scrollToPosition(pos)
        driver.pumpUntil(500) { false }
        // its room icon on the button
        assertTrue(driver.draws(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.iv_room)))
        // the button as it is drawn, and its word's contrast
        fun button(): Pair<android.graphics.Bitmap, Double> {
            val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
            val button = row.findViewById<View>(R.id.ly_subscribe)
            val drawn = android.graphics.Bitmap.createBitmap(button.width, button.height, android.graphics.Bitmap.Config.ARGB_8888)
            button.draw(android.graphics.Canvas(drawn))
            return drawn to driver.contrast(row.findViewById(R.id.tv_subscribe))
        }
        val on = button()
        assertTrue(on.second.toString(), on.second >= 3.0)
        driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.ly_subscribe))
        assertTrue(driver.pumpUntil(3000) { driver.called("subscribe_activity") })
        assertTrue(driver.account("102303").subscribedEvents.contains(3))
        // once the subscription's reload has settled, "Subscribed" reads on its button, which looks unlike the button that subscribes
        driver.pumpUntil(1200) { false }
        assertEquals("Subscribed", rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_subscribe).text.toString())
        driver.picture(main, "discover-events-subscribed")
        val subscribed = button()
        assertTrue(subscribed.second.toString(), subscribed.second >= 3.0)
        assertFalse(subscribed.first.sameAs(on.first))
        // a tap on its row: its room
        driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
        assertEquals(room.id, opened(com.prilevio.app.ui.room.ChatRoomActivity::class.java)?.getIntExtra("roomId", 0))
        // and a tap on its room icon
        driver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.iv_room))
        assertEquals(room.id, opened(com.prilevio.app.ui.room.ChatRoomActivity::class.java)?.getIntExtra("roomId", 0))
        // the ended event: "Ended" reads on its button, in the subscribed look
        val gone = list.adapter.data.indexOfFirst { (it as com.prilevio.common.net.bean.EventBean).id == 4 } + list.adapter.headerLayoutCount
        rv.scrollToPosition(gone)
        driver.pumpUntil(500) { false }
        val endedWord = rv.findViewHolderForAdapterPosition(gone)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_subscribe)
        assertEquals("Ended", endedWord.text.toString())
        driver.picture(main, "discover-events-ended")
        assertTrue(driver.contrast(endedWord).toString(), driver.contrast(endedWord) >= 3.0)
        // off the shared catalogue again, for the other tests of this run
        synchronized(store) { store.catalog.events.remove(ended) }
        // event 1 is a web event: a tap on its row opens its page
        val web = list.adapter.data.indexOfFirst { (it as com.prilevio.common.net.bean.EventBean).id == 1 } + list.adapter.headerLayoutCount
        rv.scrollToPosition(web)
        driver.pumpUntil(500) { false }
        // the first of the recommended events carries the recommended mark
        assertTrue(driver.draws(rv.findViewHolderForAdapterPosition(web)!!.itemView.findViewById(R.id.iv_good)))
        driver.tap(rv.findViewHolderForAdapterPosition(web)!!.itemView)
        val page = driver.follow(com.prilevio.common.h5.WebViewActivity::class.java)
        assertTrue(page.intent.getStringExtra(com.prilevio.common.h5.WebViewActivity.URL)!!.endsWith("event/1.html"))
    }

    @Test
    fun charmRanksShowTheBoardAndOpenTheProfileCard() {
        // far above what the other tests' gifts give, so the two hold the top places in any order
        val first = driver.account("300504").apply { nickname = "Charm first 23"; charmValue = 90_000_000 }
        val second = driver.account("300505").apply { nickname = "Charm second 23"; charmValue = 80_000_000 }
        val (main, tab) = discover("102304", 3)
        // the board's tab (the tab view around its title)
        driver.tap(driver.all(tab.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Charm" && it.isShown }.parent as View)
        driver.pumpUntil(3000) { false }
        val board = pages(tab).filterIsInstance<RanksFragment>().first { it.category == 1 && it.isResumed }
        assertTrue(driver.pumpUntil(5000) { shown(board.requireView()).contains("Charm first 23") })
        assertTrue(shown(board.requireView()).contains("Charm second 23"))
        driver.picture(main, "discover-ranks-charm")
        tabWordsRead(tab)
        podiumReads(board)
        // off the shared board again, for the other tests of this run
        first.charmValue = 0
        second.charmValue = 0
        // the first place opens that user's profile card
        driver.tap(board.headerBinding.panelOne)
        val card = driver.pumpUntil(3000) { driver.top(main) is OwnProfileFragment }.let { driver.top(main) as OwnProfileFragment }
        assertEquals(first.id, card.userId)
        assertTrue(driver.pumpUntil(5000) { shown(card.binding.content.rootView).contains("Charm first 23") })
        assertTrue(driver.called("user_info") && driver.called("gift_wall") && driver.called("support_info"))
    }

    @Test
    fun theRoomBoardOpensTheRoomOfARow() {
        val room = store.newRoom(driver.account("103361"), 1, "Ranked room 33", 10)
        room.dailyContributions[store.today()] = linkedMapOf(driver.account("103362").id to 50_000_000)
        val (main, tab) = discover("103307", 3)
        driver.tap(driver.all(tab.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Rooms" && it.isShown }.parent as View)
        driver.pumpUntil(3000) { false }
        val board = pages(tab).filterIsInstance<RanksFragment>().first { it.category == 2 && it.isResumed }
        assertTrue(driver.pumpUntil(5000) { shown(board.requireView()).contains("Ranked room 33") })
        driver.picture(main, "discover-ranks-rooms")
        tabWordsRead(tab)
        podiumReads(board)
        // off the shared boards again, for the other tests of this run
        room.closed = true
        // the first place: that room
        driver.tap(board.headerBinding.panelOne)
        assertEquals(room.id, opened(com.prilevio.app.ui.room.ChatRoomActivity::class.java)?.getIntExtra("roomId", 0))
    }

    @Test
    fun wealthRanksByDayAndMonthShowOwnRankAtTheFoot() {
        val me = driver.account("102305")
        val rich = driver.account("300508").apply { nickname = "Wealth first 23" }
        val old = driver.account("300509").apply { nickname = "Wealth of old 23" }
        // golds given in a room: today by two users and two more below them, earlier in the month by a third (far above the other tests' gifts)
        val room = store.newRoom(driver.account("300510"), 1, "Gift room 23", 10)
        room.dailyContributions[store.today()] = linkedMapOf(rich.id to 88_000_000, me.id to 87_000_000,
            driver.account("300521").id to 86_000_000, driver.account("300522").id to 85_000_000)
        room.contributions.putAll(mapOf(rich.id to 88_000_000, me.id to 87_000_000, old.id to 89_000_000))
        val (main, tab) = discover("102305", 3)
        fun board(period: Int) = pages(tab).filterIsInstance<RanksFragment>().first { it.category == 0 && it.period == period && it.isResumed }
        val day = board(0)
        assertTrue(driver.pumpUntil(5000) { shown(day.requireView()).contains("Wealth first 23") })
        assertFalse(shown(day.requireView()).contains("Wealth of old 23"))
        // the top three, before the rows are scrolled over them
        driver.picture(main, "discover-ranks-wealth-top")
        podiumReads(day)
        // the fourth place on: rows below the top three, scrolled to, each with its coin icon
        val rows = day.binding.refreshRv.recyclerView
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        assertTrue(driver.pumpUntil(3000) { driver.all(rows).any { it.id == R.id.iv_coin_icon && it.isShown } })
        assertTrue(driver.all(rows).filter { it.id == R.id.iv_coin_icon && it.isShown }.all { driver.draws(it) })
        driver.picture(main, "discover-ranks-wealth-day")
        tabWordsRead(tab)
        // the user's own place at the foot of the day board
        assertEquals("2", day.binding.tvNo.text.toString())
        assertTrue(day.binding.tvCoin.text.toString() != "--")
        // the month board counts the earlier golds too
        driver.tap(driver.all(tab.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Monthly" && it.isShown }.parent as View)
        val month = driver.pumpUntil(3000) { runCatching { board(2) }.isSuccess }.let { board(2) }
        assertTrue(driver.pumpUntil(5000) { shown(month.requireView()).contains("Wealth of old 23") })
        assertEquals("3", month.binding.tvNo.text.toString())
        // off the shared boards again, for the other tests of this run
        room.closed = true
    }

    /** The charm board's first place: the profile card of that user. */
    private fun profileCard(login: String, name: String): Pair<MainActivity, OwnProfileFragment> {
        val (main, tab) = discover(login, 3)
        driver.tap(driver.all(tab.requireView()).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "Charm" && it.isShown }.parent as View)
        driver.pumpUntil(3000) { false }
        val board = pages(tab).filterIsInstance<RanksFragment>().first { it.category == 1 && it.isResumed }
        assertTrue(driver.pumpUntil(5000) { board.ranksBean?.rank_list?.firstOrNull()?.nickname == name })
        driver.tap(board.headerBinding.panelOne)
        assertTrue(driver.pumpUntil(3000) { driver.top(main) is OwnProfileFragment })
        val card = driver.top(main) as OwnProfileFragment
        assertTrue(driver.pumpUntil(5000) { card.user != null })
        driver.fullCard(card, "profile-card-full")
        return main to card
    }

    @Test
    fun theProfileCardSendsAGiftAndAsksForFriendship() {
        val me = driver.account("102307").apply { goldBalance = 5000 }
        val star = driver.account("300517").apply { nickname = "Card star 23"; charmValue = 99_000_000 }
        val (main, card) = profileCard("102307", "Card star 23")
        // off the shared board again, for the other tests of this run
        star.charmValue = 0
        // send a gift: the gift sheet for this one user, its first gift
        driver.tap(card.binding3.lySendGift)
        assertTrue(driver.pumpUntil(3000) { main.supportFragmentManager.fragments.any { it is app.gift.box.GiftUserDialog && it.isResumed } })
        val panel = main.supportFragmentManager.fragments.filterIsInstance<app.gift.box.GiftUserDialog>().last()
        lateinit var list: RecyclerView
        assertTrue(driver.pumpUntil(5000) {
            list = driver.all(panel.binding.viewPager).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is app.gift2.GiftListAdapter && it.adapter!!.itemCount > 1 && it.isShown } ?: return@pumpUntil false
            list.findViewHolderForAdapterPosition(0) != null
        })
        val gift = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as com.prilevio.common.net.bean.GiftBean
        driver.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        driver.tap(panel.binding.tvGiftSend)
        assertTrue(driver.pumpUntil(5000) { star.receivedGifts[gift.giftId()] == panel.selectedCount })
        assertEquals(5000 - gift.gift_gold * panel.selectedCount, me.goldBalance)
        // a stranger: "message" opens the friend request, whose message reaches the user
        panel.dismiss()
        driver.tap(driver.all(card.binding2.rootView).first { it.id == R.id.pcard_ly_send_msg })
        val verify = driver.follow(VerifyUserActivity::class.java)
        assertTrue(driver.pumpUntil(3000) { verify.supportFragmentManager.fragments.any { it is app.conversation.FriendInfoFragment && it.userBean != null } })
        val info = verify.supportFragmentManager.fragments.filterIsInstance<app.conversation.FriendInfoFragment>().single()
        driver.tap(info.binding.btnSendVerify)
        assertTrue(driver.pumpUntil(2000) { verify.supportFragmentManager.fragments.any { it is app.family.ui.SendCommentFragment && it.isAdded } })
        val ask = verify.supportFragmentManager.fragments.filterIsInstance<app.family.ui.SendCommentFragment>().last { it.isAdded }
        driver.pumpUntil(500) { false }
        driver.picture(ask.requireDialog(), "friend-request-sheet")
        // nothing typed: Send sends nothing
        driver.tap(ask.binding.btnSend)
        assertTrue(ask.isAdded && com.tencent.imsdk.v2.TIMServerPush.getC2CTexts(star.id.toString(), me.id.toString()).isEmpty())
        ask.binding.etContent.setText("Be my friend, star")
        driver.tap(ask.binding.btnSend)
        assertTrue(driver.pumpUntil(3000) { "Be my friend, star" in com.tencent.imsdk.v2.TIMServerPush.getC2CTexts(star.id.toString(), me.id.toString()) })
        assertTrue(driver.pumpUntil(3000) { !ask.isAdded })
    }

    @Test
    fun theProfileCardOpensAFriendsChatGiftWallSupportersTribeAndRoom() {
        val me = driver.account("103305").apply { nickname = "Fan 33" }
        val star = driver.account("103357").apply { nickname = "Card friend 33"; charmValue = 99_500_000 }
        synchronized(store) {
            me.friends.add(star.id); star.friends.add(me.id)
            // a gift from the user: the card's gift wall and top supporters
            star.receivedGifts[2] = 7; star.giftSenders[2] = linkedMapOf(me.id to 7); star.supporters[me.id] = 3000
        }
        // the user's major tribe and own room
        driver.tribe("103358", "Star tribe 33", "103357").majors.add(star.id)
        val room = store.newRoom(star, 1, "Star room 33", 10)
        val (main, card) = profileCard("103305", "Card friend 33")
        // off the shared board again, for the other tests of this run
        star.charmValue = 0
        assertTrue(driver.pumpUntil(5000) { card.binding2.lyTribeTop.isShown && card.roomInfo != null })
        // the tribe row: its name and the user's role there (a plain member)
        assertTrue(driver.pumpUntil(3000) { shown(card.binding2.rootView).containsAll(listOf("Star tribe 33", "Member", "Star room 33", "Fan 33")) })
        driver.picture(card.requireDialog(), "profile-card-rows")
        val board = pages(driver.host(main).fragments[1] as Fragment).filterIsInstance<RanksFragment>().first { it.category == 1 && it.isResumed }
        // the card again, from the board
        var last = card
        fun again(): OwnProfileFragment {
            driver.tap(board.headerBinding.panelOne)
            assertTrue(driver.pumpUntil(3000) { (driver.top(main) as? OwnProfileFragment)?.let { it !== last && it.isResumed && it.user != null && it.roomInfo != null } == true })
            last = driver.top(main) as OwnProfileFragment
            driver.fullCard(last, "profile-card-full")
            return last
        }
        // a friend: "message" opens the chat with them
        driver.tap(driver.all(card.binding2.rootView).first { it.id == R.id.pcard_ly_send_msg })
        val chat = opened(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity::class.java)
        assertEquals(star.id.toString(), chat?.getStringExtra(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIBaseChatMinimalistActivity.CHAT_ID))
        // the gift wall and the top supporters: their pages
        val next = again()
        driver.tap(next.binding2.vGiftClick)
        assertEquals(star.id, opened(com.prilevio.app.ui.gift.GiftWallDetailActivity::class.java)?.getIntExtra("userId", 0))
        driver.tap(next.binding2.lySupporterInner)
        assertEquals(star.id, (opened(com.prilevio.app.ui.mine.SupporterRankListActivity::class.java)?.getParcelableExtra<android.os.Parcelable>("userBean") as? com.prilevio.common.net.bean.UserBean)?.userId())
        // the room row: their room
        driver.tap(again().binding2.lyRoomInner)
        assertEquals(room.id, opened(com.prilevio.app.ui.room.ChatRoomActivity::class.java)?.getIntExtra("roomId", 0))
        // the tribe row: the tribe's page
        driver.tap(again().binding2.lyTribeTop)
        val detail = driver.follow(com.prilevio.app.ui.tribe.TribeDetailActivity::class.java)
        assertTrue(driver.pumpUntil(5000) { shown(detail.window.decorView).contains("Bulletin of Star tribe 33") })
    }
}
