/*
 * One RecyclerView scroll listener shared by several screens: kind picks the behaviour, and target
 * is cast to the screen type that behaviour expects, so a mismatched pair throws
 * ClassCastException when that branch runs. onScrolled handles kinds 1, 2, 4 and 5;
 * onScrollStateChanged handles 0, 1, 3, 6 and 7; any other kind falls back to the default
 * RecyclerView.OnScrollListener behaviour.
 */
package app.room

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.FastScrollerState as p_2
import app.api.GiftApi
import app.api.RoomApi
import app.home.MyRoomRequestCallback
import app.home.RoomListFragment
import app.ktv.MusicSearchFragment
import app.ktv.VideoListFragment
import request.RequestLauncher
import app.room2.RoomChatFragment
import app.tribe.TribeDetailFragment2
import app.tribe.TribeMemberFragment
import app.ui.binding.FragmentRoomCreateBinding

class ScrollDispatcher(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    /**
     * i and i2 are the horizontal and vertical scroll deltas.
     */
    override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
        when (kind) {
            1 -> {
                val chatFragment = target as RoomChatFragment
                val firstVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Stores the first visible row on the chat fragment after every scroll.
                chatFragment.listPosition = firstVisiblePosition
            }

            2 -> {
                val tribeDetailFragment = target as TribeDetailFragment2
                super.onScrolled(recyclerView, i, i2)
                tribeDetailFragment.onListScrolled()
            }

            4 -> {
                // Recompute which scrollbars are needed and where their thumbs sit.
                val scroller = target as p_2
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val computeVerticalScrollRange = scroller.s.computeVerticalScrollRange()
                val height = scroller.r
                // A vertical bar is needed only when the content is taller than the view and the
                // height is at least scroller.a; the horizontal check below mirrors this with
                // width.
                val needVertical = computeVerticalScrollRange - height > 0 && height >= scroller.a
                scroller.t = needVertical
                val computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange()
                val width = scroller.q
                val needHorizontal = computeHorizontalScrollRange - width > 0 && width >= scroller.a
                scroller.u = needHorizontal
                if (needVertical || needHorizontal) {
                    if (needVertical) {
                        val f = height.toFloat()
                        // Example: height 400, range 1600, offset 600 gives l = (600 + 200) * 400
                        // / 1600 = 200 and k = min(400, 160000 / 1600) = 100.
                        scroller.l = (((computeVerticalScrollOffset + (f / 2.0f)) * f) / computeVerticalScrollRange).toInt()
                        scroller.k = Math.min(height, (height * height) / computeVerticalScrollRange)
                    }
                    // Reads u, which was just set to needHorizontal.
                    if (scroller.u) {
                        val f2 = width.toFloat()
                        scroller.o =
                            (((computeHorizontalScrollOffset + (f2 / 2.0f)) * f2) / computeHorizontalScrollRange).toInt()
                        scroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange)
                    }
                    val state = scroller.v
                    // With a bar needed, d(1) is called only from state 0 or 1; other states are
                    // left as they are.
                    if (state == 0 || state == 1) {
                        scroller.d(1)
                        return
                    }
                    return
                }
                // No bar needed: d(0) is called unless v is already 0.
                if (scroller.v != 0) {
                    scroller.d(0)
                }
            }

            5 -> {
                // Fires only once the list cannot scroll further right, that is, its end is
                // reached.
                if (!recyclerView.canScrollHorizontally(1)) {
                    val room = target as RoomListFragment
                    val pageCount: Int = room.pageCount
                    // pending stops a second request from being sent while one is outstanding; the
                    // page asked for is pageCount + 1, so pageCount 2 requests page 3.
                    if (!room.pending) {
                        room.pending = true
                        RequestLauncher.bind(
                            GiftApi.instance.executeAsync(
                                RoomApi.getMyRoom(
                                    2,
                                    pageCount + 1
                                ), MyRoomRequestCallback(room, 1)
                            ), room
                        )
                    }
                }
            }

            else -> {
                super.onScrolled(recyclerView, i, i2)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        when (kind) {
            0 -> {
                // 1 is SCROLL_STATE_DRAGGING, so the search box loses focus and the keyboard
                // closes as soon as the user starts dragging.
                if (i == 1) {
                    val musicPickerFragment = target as MusicPickerFragment
                    musicPickerFragment.binding.etSearch.clearFocus()
                    musicPickerFragment.hideSoftInput()
                }
            }

            1 -> {
                // The chat list does not react to scroll state changes.
            }

            0x3 -> {
                super.onScrollStateChanged(recyclerView, i)
                // Focus is cleared only when some view inside the list holds it.
                if (i == 1 && recyclerView.findFocus() != null) {
                    val memberFragment = target as TribeMemberFragment
                    (memberFragment.binding as FragmentRoomCreateBinding).etInput.clearFocus()
                    memberFragment.hideSoftInput()
                }
            }

            6 -> {
                if (i == 1) {
                    (target as MusicSearchFragment).hideSoftInput()
                }
            }

            7 -> {
                if (i == 1) {
                    (target as VideoListFragment).hideSoftInput()
                }
            }

            else -> {
                super.onScrollStateChanged(recyclerView, i)
            }
        }
    }
}
