package timers;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import app.gift.GiftAnimController;
import kotlin.jvm.functions.Function2;

/**
 * Once-a-second countdown tick, scheduled on a java.util.Timer and run on the main thread. Kind 1: the gift
 * countdown of a GiftAnimController (reports the seconds left to onComboCount; at 0 stops the timer and lets
 * the combo finish).
 */
public final class CountdownTask extends TimerTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Object target;
    public final int kind;

    public CountdownTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MAIN.post(this::tick);
    }

    private void tick() {
        switch (this.kind) {
            default: {
                GiftAnimController controller = (GiftAnimController) this.target;
                Function2 onComboCount = controller.onComboCount;
                if (controller.currentGift != null && onComboCount != null) {
                    onComboCount.invoke(controller.currentGift, controller.remainingSeconds);
                }
                if (controller.remainingSeconds <= 0) {
                    cancel();
                    Timer timer = controller.countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    controller.finishCombo();
                } else {
                    controller.remainingSeconds--;
                }
            }
        }
    }
}
