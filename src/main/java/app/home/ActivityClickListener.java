/*
 * Routes taps on rows of the event list to a web page or a chat room, and turns a tap on the
 * subscribe area into a subscribe request. Both handlers look up the clicked EventBean by position
 * in the fragment's adapter and then branch on activity_type: 1 opens jump_url, 2 opens the
 * event's room. The exception is a subscribe tap on a type 2 event whose room_type is not 5. That
 * tap sends a room-service request whose outcome SubscribeCallback handles.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.api.BaseApi;
import com.prilevio.app.R;
import app.api.RoomApi;
import app.room.ChatRoomLauncher;
import com.prilevio.common.h5.WebViewActivity;
import app.lifecycle.WebNavigator;
import com.prilevio.common.net.bean.EventBean;

import text.StringFormat;
import net.ellazo.ApiClient;
import request.RequestLauncher;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import maps.MapBuilder;

/**
 * Handles list clicks: onItemClick for a whole row and onItemChildClick for child views.
 */
public final class ActivityClickListener implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Supplies the adapter, the Context for launching rooms and the owner handed to
     * RequestLauncher with the request.
     */
    public final EventListFragment fragment;

    public ActivityClickListener(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast assumes every adapter item is an EventBean.
        EventBean eventBean = (EventBean) this.fragment.getAdapter().getItem(i);
        int activity_type = eventBean.getActivity_type();
        // Row taps on events of any type other than 1 or 2 do nothing.
        if (activity_type != 1) {
            if (activity_type == 2) {
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ChatRoomLauncher.launch(requireContext, null, eventBean.getRoom_id());
            }
        } else {
            String jumpUrl = eventBean.getJump_url();
            // A type 1 event without jump_url is ignored.
            if (jumpUrl != null) {
                WebViewActivity.Companion.getClass();
                WebNavigator.openUrl(jumpUrl, true);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        EventBean eventBean = (EventBean) this.fragment.getAdapter().getItem(i);
        int id = view.getId();
        // Tapping the room image only acts on type 2 events.
        if (id != R.id.iv_room) {
            // Child views other than iv_room and ly_subscribe fall through and do nothing.
            if ((id == R.id.ly_subscribe) == true) {
                int activity_type = eventBean.getActivity_type();
                if (activity_type == 1) {
                    String jumpUrl = eventBean.getJump_url();
                    if (jumpUrl != null) {
                        WebViewActivity.Companion.getClass();
                        WebNavigator.openUrl(jumpUrl, true);
                    }
                } else if (activity_type == 2) {
                    // Room type 5 skips subscribing and opens the room directly, the same as a row
                    // tap.
                    if (eventBean.getRoom_type() == 5) {
                        Context requireContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        ChatRoomLauncher.launch(requireContext, null, eventBean.getRoom_id());
                        return;
                    }
                    ApiClient roomClient = RoomApi.INSTANCE;
                    int id2 = eventBean.getId();
                    // The map names the subscribe_activity method, and putInts fills it from the
                    // event id and 1 with the activity_id and type keys before wrapApiData wraps
                    // it.
                    HashMap map = MapBuilder.of("method", "subscribe_activity");
                    StringFormat.putInts(id2, map, "activity_id", 1, "type");
                    HashMap params = BaseApi.wrapApiData(map);
                    Object api = roomClient.createApi();
                    Intrinsics.checkNotNull(api);
                    // SubscribeCallback branch 1 installs the success and error handlers, and the
                    // position i lets the success handler refresh just this row.
                    RequestLauncher.launch(roomClient.executeAsync(((app.api2.RoomApi) api).pinRoom(params, "/room/roomservice"), new SubscribeCallback(eventBean, this.fragment, i, 1)), this.fragment);
                }
            }
        } else if (eventBean.getActivity_type() == 2) {
            Context requireContext2 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            ChatRoomLauncher.launch(requireContext2, null, eventBean.getRoom_id());
        }
    }
}
