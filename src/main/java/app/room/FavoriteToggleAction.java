/*
 * Handles the response of a favorite request for one room. Both kinds flip the room's favorite
 * flag, move its favorite count by one, refresh the fragment's favorite display, show a toast and
 * then run the optional callback; kind 0 takes the removal path, and any other kind takes the
 * addition path. The ApiResponse is cast but its content is not read, so the local bean is the
 * only source of the new state.
 */
package app.room;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import util.ResourceUtils;
import util.JsonUtils;

/* kind 0 handles a removed favorite, any other kind an added favorite. */
public final class FavoriteToggleAction implements Function1<Object, Object> {
    public final int kind;
    public final RoomDetailBean room;
    public final RoomFragment roomPresenter;
    public final Function0 callback;

    public FavoriteToggleAction(RoomDetailBean roomDetailBean, RoomFragment roomFragment, Function0 function0, int i) {
        this.kind = i;
        this.room = roomDetailBean;
        this.roomPresenter = roomFragment;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ApiResponse apiResponse = (ApiResponse) obj;
        switch (i) {
            case 0:
                {
                    RoomDetailBean room = this.room;
                    room.set_favorite(false);
                    // The count is adjusted locally rather than taken from the server; for
                    // example, 10 becomes 9 here and would become 11 on the addition path.
                    room.setFavorite_number(room.getFavorite_number() - 1);
                    // The display is refreshed only after both bean fields change, so it reads the
                    // new flag and count together.
                    this.roomPresenter.updateFavoriteState();
                    JsonUtils.showToast(ResourceUtils.getString(R.string.room_removed, null));
                    // The callback is optional and runs last, after the bean, display and toast
                    // are updated.
                    Function0 function0 = this.callback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RoomDetailBean room = this.room;
                    room.set_favorite(true);
                    room.setFavorite_number(room.getFavorite_number() + 1);
                    this.roomPresenter.updateFavoriteState();
                    JsonUtils.showToast(ResourceUtils.getString(R.string.room_add_fav, null));
                    Function0 function02 = this.callback;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
