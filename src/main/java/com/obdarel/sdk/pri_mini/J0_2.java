package com.obdarel.sdk.pri_mini;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import com.prilevio.common.net.bean.UserBean;

import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers of the app that its callers name by this shrunk name (the shrinker placed them
 * in this package): the group admin check, addSuppressed, a child view by index and the
 * coroutine start helpers.
 */
public final class J0_2 {
    /**
     * The fingerprint SDK's application context (read under the J0_2 class lock by its history-file writer,
     * sdk.callbacks.DispatchRunnable's default kind). The SDK's init would set it; nothing in the tree does yet.
     */
    public static android.content.Context c;

    private J0_2() {
    }

    /**
     * Whether the user is in the tribe group's admin set (its owner and admins, TribeDetailFragment.adminCache), as the
     * tribe group page (GroupSettingsClickListener) and its member grid (UserGridItemBinder) ask; the community
     * group's own check is L_2.r.
     */
    public static boolean n(Integer userId) {
        if (userId == null) {
            return false;
        }
        for (Object member : app.conversation.TribeDetailFragment.adminCache) {
            if (((UserBean) member).userId() == userId) {
                return true;
            }
        }
        return false;
    }

    public static void e(Throwable throwable, Throwable other) {
        ExceptionsKt.addSuppressed(throwable, other);
    }

    /** The child at index (IndexOutOfBoundsException when there is none). */
    public static View k(ViewGroup group, int index) {
        return ViewGroupKt.get(group, index);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Continuation i(Object completion, Object block, Object receiver) {
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, (Continuation) completion);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Continuation m(Object continuation) {
        return IntrinsicsKt.intercepted((Continuation) continuation);
    }
}
