/*
 * Handles countdown ticks for room gift commands. It redraws a number countdown on the room screen
 * for commands whose UI type is 3 and ignores all others. When the count reaches zero, it also
 * starts a coroutine in the fragment's lifecycle scope to hide the countdown.
 */
package app.room;

import android.widget.LinearLayout;

import com.prilevio.common.im.cmd.RoomGiftCmd;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.CoroutineLauncher;
import app.gift.RoomBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import util.Logger2;

public final class ObserverWrapper implements Function2 {
    public final RoomFragment fragment;

    public ObserverWrapper(RoomFragment roomFragment) {
        this.fragment = roomFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LifecycleCoroutineScope lifecycleScope;
        RoomGiftCmd roomGiftCmd = (RoomGiftCmd) obj;
        // The second argument is the remaining count, unboxed from an Integer.
        int intValue = (Integer) obj2;
        Intrinsics.checkNotNullParameter(roomGiftCmd, "cmd");
        if (roomGiftCmd.getUiType() == 3) {
            RoomFragment roomFragment = this.fragment;
            ((HomeBinding) roomFragment.getBinding()).lyBoomCountDown.removeAllViews();
            LinearLayout linearLayout = ((HomeBinding) roomFragment.getBinding()).lyBoomCountDown;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyBoomCountDown");
            linearLayout.setVisibility(0);
            Logger2.debug("开奖倒计时->" + intValue);
            // Counts from 1 to 10 are drawn as number icons. For example, a count of 7 draws the
            // icons for 7.
            if (intValue > 0 && intValue <= 10) {
                LinearLayout linearLayout2 = ((HomeBinding) roomFragment.getBinding()).lyBoomCountDown;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyBoomCountDown");
                RoomBinder.setNumberIcons(linearLayout2, intValue);
            } else if (intValue == 0) {
                LinearLayout linearLayout3 = ((HomeBinding) roomFragment.getBinding()).lyBoomCountDown;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "lyBoomCountDown");
                RoomBinder.setNumberIcons(linearLayout3, intValue);
                // The hide coroutine runs in the fragment's lifecycle scope, so it is cancelled if
                // that lifecycle is destroyed first.
                lifecycleScope = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                CoroutineLauncher.launch(3, null, new CountDownHideCoroutine(roomFragment, null), lifecycleScope);
            }
        }
        return Unit.INSTANCE;
    }
}
