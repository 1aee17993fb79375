/*
 * Produces one value per type code each time invoke is called, for use as a Function0 initializer
 * such as the LazyKt.lazy wrapper seen in type 16. Most types construct a new adapter, fragment,
 * dialog or map, or return the companion from CompanionFactory. A few types build string lists
 * from resources, show a message, or compute a boolean. No state is shared between calls; the only
 * field is the type chosen at construction.
 */
package app.home;

import android.content.pm.PackageManager;

import com.tencent.qcloud.tuikit.tuichat.R_2;

import java.util.concurrent.ConcurrentHashMap;

import app.parcel.CompanionFactory;
import category.CategoryFragment;
import app.util.SdkUtils;
import download.ui.EmptyFragment;
import app.gift2.GiftListFragment;
import android.os.Bundle;
import gift.GiftRecordAdapter;
import app.gift2.GiftSenderAdapter;
import app.gift.box.ChatTimeGiftAdapter;
import app.gift.box.GiftUserDialog;
import app.gift.box.NoticeFragment;
import util.JsonUtils;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.room3.RoomInfoAdapter;
import app.tribe.TribeInfoAdapter;
import app.ui.holder.GridFragment;
import app.ui.holder.ListFragment;
import app.ui.holder.TabFragment;
import seat.SeatViewBinder;
import theme.ColorDefaults;
import util.ApiEnvHolder;
import util.ResourceUtils;

public final class LazyValueFactory implements Function0<Object> {
    /**
     * Selects the branch in invoke; values outside 0 to 28 fall through to the default and, like
     * 28, yield a new EmptyFragment.
     */
    public final int type;

    public LazyValueFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Starts true so type 8 can return it directly when both checks pass; every other path in
        // that branch returns false.
        boolean result = true;
        switch (type) {
            case 0:
                return new RoomInfoAdapter();
            case 1:
                return new TabFragment(2131558784);
            case 2:
                return new ListFragment(2131558809);
            case 3:
                return new ColorDefaults();
            case 4:
                return CompanionFactory.get();
            case 5:
                return new TribeInfoAdapter(com.prilevio.app.R.layout.item_tribe_list);
            case 6:
                return CompanionFactory.get();
            case 7:
                // Shows the resource string as a message and returns Unit, so callers get no value
                // from this type.
                JsonUtils.showMessage(ResourceUtils.getString(2131887189, null));
                return Unit.INSTANCE;
            case 8:
                {
                    // The check needs a non-blank package name; a blank one skips straight to
                    // returning false.
                    String packageName = ResourceUtils.getApp().getPackageName();
                    if (!ResourceUtils.isSpace(packageName)) {
                        int flags;
                        try {
                            // Reads the installed application's flags; a NameNotFoundException is
                            // printed and answered with false rather than thrown.
                            flags = ResourceUtils.getApp().getPackageManager().getApplicationInfo(packageName, 0).flags;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            boolean notFound = false;
                            return notFound;
                        }
                        // Debuggable build that uses the default API environment
                        if ((flags & 2) != 0 && ApiEnvHolder.get("APIEnvManager").preferences.getInt("API_TYPE", 1) == 1) {
                            return result;
                        }
                    }
                    result = false;
                    return result;
                }
            case 9:
                return new CategoryFragment(2131558775);
            case 10:
                return new GiftSenderAdapter(2131558776);
            case 11:
                return new GiftUserDialog();
            case 12:
                return new GiftRecordAdapter(2131558806);
            case 13:
                return new NoticeFragment(2131558780);
            case 14:
                // Resolves five strings at call time into a new list, kept in the order given.
                return SdkUtils.newArrayList(new String[]{ResourceUtils.getString(2131887764, null), ResourceUtils.getString(2131887313, null),
                        ResourceUtils.getString(R_2.string.couple, null), ResourceUtils.getString(2131886533, null), ResourceUtils.getString(2131886467, null)});
            case 15:
                // Creates five gift pages whose arguments carry index 0 to 4, so page n in the
                // list gets index n.
                return SdkUtils.newArrayList(new GiftListFragment[]{giftPage(0), giftPage(1), giftPage(2), giftPage(3), giftPage(4)});
            case 16:
                {
                    ChatTimeGiftAdapter adapter = new ChatTimeGiftAdapter(2131558768);
                    LazyKt.lazy(new LazyValueFactory(18));
                    return adapter;
                }
            case 17:
                return CompanionFactory.get();
            case 18:
                return CompanionFactory.get();
            case 19:
                return new GridFragment(2131558767);
            case 20:
                return new RoomInfoAdapter();
            case 21:
                return new SeatViewBinder(null);
            case 22:
                // Types 22 to 24 each return a new, empty ConcurrentHashMap, so every invoke gives
                // a separate map.
                return new ConcurrentHashMap<>();
            case 23:
                return new ConcurrentHashMap<>();
            case 24:
                return new ConcurrentHashMap<>();
            case 25:
                return CompanionFactory.get();
            case 26:
                return CompanionFactory.get();
            case 27:
                return SdkUtils.newArrayList(new String[]{ResourceUtils.getString(2131887273, null), ResourceUtils.getString(2131887079, null)});
            case 28:
                return new EmptyFragment();
            default:
                return new EmptyFragment();
        }
    }

    /** One page of the gift panel: the gift list of tab index. */
    private static GiftListFragment giftPage(int index) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        // Stored under the key "index" in the argument bundle, which setArguments must receive
        // before the fragment is added; giftPage(3) yields a fragment whose arguments hold index
        // 3.
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }
}
