package draw;

import androidx.fragment.app.Fragment;
import app.dialog2.MessageDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import java.util.ArrayDeque;
import registry.ItemRegistry;
import util.JsonUtils;

/**
 * One R8-merged class of several roles, picked by the constructor:
 * - DrawState(kind 9): the danmaku item pool all layers share ({@link #itemRegistry} holds the item groups by key;
 *   {@link #release} takes an item back when its layer drops it);
 * - DrawState(kind, target, arg): V2TIMCallback of quitGroup, kind 24 (TribeDetailFragment) and 21
 *   (GroupSettingsFragment) with the confirm dialog as arg: on success the dialog closes and the group's page ends;
 *   an error shows its text. ActionDispatcher also reads {@link #arg} of a holder made this way;
 * - DrawState(bytes): the JCE-style reader over the bytes that com.obdarel.sdk.pri_mini structs read themselves
 *   from ({@link #encoding} is the charset of its strings).
 */
public final class DrawState implements V2TIMCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public final Object itemRegistry;
    private final ArrayDeque<Object> released = new ArrayDeque<>();

    public final byte[] data;
    public int position;
    public String encoding = "GBK";

    public DrawState(int kind) {
        this(kind, null, null);
    }

    public DrawState(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.itemRegistry = new ItemRegistry();
        this.data = null;
    }

    public DrawState(byte[] bytes) {
        this.kind = -1;
        this.target = null;
        this.arg = null;
        this.itemRegistry = null;
        this.data = bytes;
    }

    /** Takes a dropped item back into the pool. */
    public void release(Object item) {
        if (item != null) {
            released.push(item);
        }
    }

    /** A pooled item, or null when the pool is empty. */
    public Object acquire() {
        return released.poll();
    }

    @Override
    public void onSuccess() {
        ((MessageDialog) arg).dismiss();
        Fragment fragment = (Fragment) target;
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onError(int code, String desc) {
        JsonUtils.showToast(desc);
    }
}
