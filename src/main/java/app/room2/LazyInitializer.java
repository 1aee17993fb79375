package app.room2;

import java.util.ArrayList;

import adapters.PropListAdapter;
import adapters.TypedListAdapter;
import app.game.BackpackGiftFragment;
import app.game.BackpackHeaddressFragment;
import app.game.BackpackVehicleFragment;
import app.game.RechargeAdapter;
import app.tribe.adapter.RoomListAdapter;
import app.tribe.adapter.TaskListAdapter;
import app.user.LoginUserStore;
import kotlin.jvm.functions.Function0;

/**
 * Merged lazy initializers, switched on kind: each builds the value of one `lazy(...)` field.
 * Kind 11 (GroupListAdapter) is not written yet.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return new app.settings.MediaListAdapter();
            case 6:
                return new RoomListAdapter();
            case 7:
                return new TaskListAdapter();
            case 13:
                return new TypedListAdapter();
            // The backpack pages in tab order: gift, headdress, vehicle (see BackpackPageChangeListener).
            case 18: {
                ArrayList fragments = new ArrayList();
                fragments.add(new BackpackGiftFragment());
                fragments.add(new BackpackHeaddressFragment());
                fragments.add(new BackpackVehicleFragment());
                return fragments;
            }
            // BackpackFragment's tab titles, in the order of the kind 18 pages.
            case 19:
                return java.util.Arrays.asList(util.ResourceUtils.getString(com.prilevio.app.R.string.backpack_tab_gift),
                        util.ResourceUtils.getString(com.prilevio.app.R.string.backpack_tab_headdress),
                        util.ResourceUtils.getString(com.prilevio.app.R.string.backpack_tab_vehicle));
            // Kinds 17 and 21: the logged-in user of the backpack pages.
            case 17:
            case 21:
                return LoginUserStore.getLoginUser();
            case 16:
                return new app.adapter.provider.BackpackHeadgearProvider();
            case 20:
                return new app.adapter.provider.BackpackPropProvider();
            case 24:
                return new RechargeAdapter();
            case 25:
                return new PropListAdapter();
            default:
                throw new IllegalStateException("LazyInitializer kind " + kind + " is not written yet");
        }
    }
}
