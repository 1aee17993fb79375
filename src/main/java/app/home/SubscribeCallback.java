/*
 * Handles the result of a subscribe request for one event row. Branch 1 configures the request
 * callbacks, installing branch 0 on success and MiscCallbacks(27) on error. Branch 0 shows a
 * toast, marks the event subscribed, raises its subscriber count and redraws only that row.
 */
package app.home;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.EventBean;

import app.tribe.MiscCallbacks;
import net.ellazo.ResponseCallbacks;
import util.ResourceUtils;
import util.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeCallback implements Function1 {
    public final int branch;
    public final EventListFragment owner;
    public final EventBean item;
    public final int position;

    public SubscribeCallback(EventBean eventBean, EventListFragment eventListFragment, int i, int i2) {
        this.branch = i2;
        this.item = eventBean;
        this.owner = eventListFragment;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                ApiResponse apiResponse = (ApiResponse)obj;
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));

                this.item.set_subscribed(true);

                // One success adds one subscriber, for example 12 becomes 13.
                this.item.setSubscribed_number(this.item.getSubscribed_number() + 1);


                // Only the row at the stored position is rebound, so the position must still match
                // the item when the response arrives.
                this.owner.getAdapter().notifyItemChanged(this.position);
                return Unit.INSTANCE;
            default:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");

                callbacks.onSuccess = new SubscribeCallback(this.item, this.owner, this.position, 0);
                callbacks.onError = new MiscCallbacks(27);
                return Unit.INSTANCE;
        }
    }
}
