/*
 * Queues incoming room gift commands and presents them. enqueueGift files each command under a
 * per-id GiftQueue and starts one GiftQueueDrainTask coroutine, which reaches startCombo through
 * showCombo. startCombo adds to the combo count, redraws the count digits with a bump animation,
 * then either plays the gift's SVGA or MP4 animation or hands the gift to onGiftReady, and finally
 * restarts a GiftOverDelayTask timeout. The fields animating, comboActive, currentGift and
 * remainingSeconds are shared with the coroutine tasks and gate finishCombo. slideIn and slideOut
 * move a view across one screen width.
 */
package app.gift;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LifecycleCoroutineScope;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import anim.player.AnimPlayer;
import anim.player.MediaLoader;

import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qgame.animplayer.AnimView;

import timers.CountdownTask;

import lang.Result;
import kotlin.Unit;

import strings.StringBuilderUtils;

import util.Logger2;
import util.ResourceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;

import kotlinx.coroutines.Job;
import coroutines.CoroutineLauncher;

public final class GiftAnimController {
    public final AnimView animView;
    /**
     * Set when an SVGA or MP4 play starts. While it is set, playGiftAnimation does nothing and
     * finishCombo waits.
     */
    public boolean animating;
    public long animDurationMs;
    public boolean comboActive;
    public RoomGiftCmd currentGift;
    /**
     * Running total for the combo. startCombo adds each count, and nothing in this class resets
     * it.
     */
    public int comboCount;
    /**
     * Timeout job for the combo, cancelled and replaced on every startCombo.
     */
    public Job comboJob;
    /**
     * The queue drain job; enqueueGift starts one only while this is null.
     */
    public Job queueJob;
    public Timer countdownTimer;
    public Function2 onComboCount;
    /**
     * Seconds left on a gift's custom duration countdown; finishCombo proceeds only at 0 or below.
     */
    public int remainingSeconds;
    public final ImageView giftIcon;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    /**
     * One GiftQueue per gift id, except that gifts with uiType 3 always get a queue of their own.
     */
    public final LinkedList<GiftQueue> queue = new LinkedList();
    public GiftRenderer renderer;
    public Function1 onComboEnd;
    public Function1 onComboStart;
    public Function1 onGiftReady;

    public GiftAnimController(Context context, LifecycleOwner lifecycleOwner, ImageView imageView, AnimView animView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.giftIcon = imageView;
        this.animView = animView;
        this.animDurationMs = 300L;
    }

    public static final void startCombo(GiftAnimController controller, RoomGiftCmd cmd, int count) {
        Context context = controller.context;
        Object result;
        try {
            // comboActive and currentGift are set first, so the timeout and reset tasks see this
            // gift even if a later step throws.
            controller.comboActive = true;
            controller.currentGift = cmd;
            Job job = controller.comboJob;
            // Cancelling the previous timeout means only the latest hit counts down to the end of
            // the combo.
            if (job != null) {
                job.cancel(null);
            }
            // The count accumulates: a hit of 1 and then a hit of 5 leave comboCount at 6.
            controller.comboCount += count;
            GiftRenderer renderer = controller.renderer;
            if (renderer != null) {
                renderer.showGift(cmd);
            }
            GiftRenderer renderer1 = controller.renderer;
            if (renderer1 != null) {
                // Rebuild the "x<count>" digits from image resources
                ViewGroup group = renderer1.createView(cmd);
                group.removeAllViews();
                ImageView view = new ImageView(context);
                view.setImageResource(R.drawable.ic_gift_num_x);
                group.addView(view);
                // Each decimal digit gets its own image after the x image, so a comboCount of 12
                // shows x, 1, 2. A minus sign would make parseInt throw, and the outer catch would
                // print the error.
                String digits = String.valueOf(controller.comboCount);
                for (int index = 0; index < digits.length(); index++) {
                    char charAt = digits.charAt(index);
                    ImageView digitView = new ImageView(context);
                    switch (Integer.parseInt(String.valueOf(charAt))) {
                        case 0:
                            digitView.setImageResource(R.drawable.ic_gift_num_00);
                            break;
                        case 1:
                            digitView.setImageResource(R.drawable.ic_gift_num_01);
                            break;
                        case 2:
                            digitView.setImageResource(R.drawable.ic_gift_num_02);
                            break;
                        case 3:
                            digitView.setImageResource(R.drawable.ic_gift_num_03);
                            break;
                        case 4:
                            digitView.setImageResource(R.drawable.ic_gift_num_04);
                            break;
                        case 5:
                            digitView.setImageResource(R.drawable.ic_gift_num_05);
                            break;
                        case 6:
                            digitView.setImageResource(R.drawable.ic_gift_num_06);
                            break;
                        case 7:
                            digitView.setImageResource(R.drawable.ic_gift_num_07);
                            break;
                        case 8:
                            digitView.setImageResource(R.drawable.ic_gift_num_08);
                            break;
                        case 9:
                            digitView.setImageResource(R.drawable.ic_gift_num_09);
                            break;
                        default:
                            break;
                    }
                    group.addView(digitView);
                }
                AnimatorSet set = new AnimatorSet();
                // Both axes scale from 0.8 up to 1.5 and back to 1.0 over 150 ms, giving a short
                // bump each time the count changes.
                set.playTogether(ObjectAnimator.ofFloat(group, View.SCALE_X, new float[]{0.8F, 1.5F, 1.0F}),
                        ObjectAnimator.ofFloat(group, View.SCALE_Y, new float[]{0.8F, 1.5F, 1.0F}));
                set.setDuration(150L);
                set.start();
            }
            GiftQueue queueItem = controller.findQueueItem(cmd.id());
            // The full animation plays only when this id's queue exists, is still active, and the
            // gift is not marked to skip it. Otherwise onGiftReady, if set, receives the gift.
            if (queueItem != null && queueItem.active && !cmd.isSkipAnim()) {
                controller.playGiftAnimation(cmd);
            } else {
                Function1 onGiftReady = controller.onGiftReady;
                if (onGiftReady != null) {
                    onGiftReady.invoke(cmd);
                }
            }
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(controller.lifecycleOwner);
            // The timeout runs in the owner's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            controller.comboJob = CoroutineLauncher.launch(3, null, new GiftOverDelayTask(controller, null), scope);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Any exception from the steps above is only printed and is never rethrown to the caller.
        Throwable error = Result.a(result);
        if (error != null) {
            error.printStackTrace();
        }
    }

    public static final void startCountdown(GiftAnimController controller, RoomGiftCmd cmd) {
        // A zero duration starts no countdown. Otherwise remainingSeconds is set, and
        // CountdownTask runs at once and then every 1000 ms.
        if (cmd.getDurationTime() != 0) {
            Logger2.info(StringBuilderUtils.concat(cmd.getDurationTime(),
                    "\u5f00\u59cb\u8ba1\u65f6->\u81ea\u5b9a\u4e49\u6301\u7eed\u65f6\u95f4:", "s"));
            controller.countdownTimer = new Timer();
            controller.remainingSeconds = cmd.getDurationTime();
            CountdownTask task = new CountdownTask(controller, 1);
            Timer timer = controller.countdownTimer;
            if (timer != null) {
                timer.schedule(task, 0L, 1000L);
            }
        }
    }

    /** comboActive under the name the combo timeout task (GiftOverDelayTask) uses. */
    public final boolean isComboShowing() {
        return this.comboActive;
    }

    public final void setComboShowing(boolean showing) {
        this.comboActive = showing;
    }

    public final void finishCombo() {
        // The combo ends only when nothing is animating, no combo is showing, a gift is current
        // and the countdown has run out. If any of these fails, the state is left for a later
        // call.
        if (this.animating) {
            return;
        }
        if (this.comboActive) {
            return;
        }
        if (this.currentGift == null) {
            return;
        }
        if (this.remainingSeconds <= 0) {
            Logger2.info("comboOver");
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
            CoroutineLauncher.launch(3, null, new GiftComboResetTask(this, null), scope);
        }
    }

    /** Instance form of startCombo, for the queue drain task. */
    public final void showCombo(RoomGiftCmd cmd, int count) {
        startCombo(this, cmd, count);
    }

    public final void slideIn(View view, Function0 function0) {
        // A running hide is cancelled first, so it cannot finish after this slide starts.
        Animator animator = this.hideAnimator;
        if (animator != null) {
            animator.cancel();
        }
        // 0 is View.VISIBLE. An already visible view is not animated, and the callback, which may
        // be null here, runs at once.
        if (view.getVisibility() == 0) {
            if (function0 != null) {
                function0.invoke();
                return;
            }
            return;
        }
        // The view starts one screen width to the right and overshoots past 0 before settling,
        // over 300 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", ResourceUtils.getScreenWidth(), 0.0f);
        Intrinsics.checkNotNull(ofFloat);
        ofFloat.addListener(new SwitchAnimListener(function0, 0));
        ofFloat.setInterpolator(new OvershootInterpolator());
        ofFloat.setDuration(300L);
        ofFloat.start();
        this.showAnimator = ofFloat;
    }

    public final void slideOut(View view, Function0 function0) {
        // Only a visible view slides out, to one screen width left with an anticipating pull-back.
        // Otherwise the callback runs at once, so unlike in slideIn it must not be null.
        if (view.getVisibility() == 0) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", 0.0f, -(float) ResourceUtils.getScreenWidth());
            ofFloat.setInterpolator(new AnticipateInterpolator());
            ofFloat.addListener(new SwitchAnimListener(function0, 1));
            ofFloat.setDuration(300L);
            ofFloat.start();
            this.hideAnimator = ofFloat;
            return;
        }
        function0.invoke();
    }

    /**
     * A linear scan returns the first queue whose id matches, or null. When uiType 3 gifts create
     * duplicate ids, the oldest queue is returned.
     */
    public final GiftQueue findQueueItem(String str) {
        Object obj2;
        Intrinsics.checkNotNullParameter(str, "id");
        Iterator it = this.queue.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (Intrinsics.areEqual(((GiftQueue) obj2).queueId, str)) {
                break;
            }
        }
        return (GiftQueue) obj2;
    }

    public final void playGiftAnimation(RoomGiftCmd roomGiftCmd) {
        int i = 0;
        AnimView animView = this.animView;
        ImageView imageView = this.giftIcon;
        Object result;
        try {
            // While one animation plays, further requests are dropped rather than queued.
            if (this.animating) {
                return;
            }
            if (roomGiftCmd.isSvga()) {
                this.animating = true;
                Logger2.debug("SvgaHelper start play:" + roomGiftCmd.getGift_svga());
                imageView.setVisibility(0);
                // loadImageFromUrl gets 1 when the gift has no custom duration and 0 otherwise.
                if (roomGiftCmd.getDurationTime() == 0) {
                    i = 1;
                }
                MediaLoader.loadImageFromUrl(roomGiftCmd.getGift_svga(), imageView, i, new SvgaCallback(1, this, roomGiftCmd));
            } else if (roomGiftCmd.isMp4()) {
                this.animating = true;
                Logger2.info("VapHelper start play:" + roomGiftCmd.getGift_svga());
                AnimPlayer animPlayer = AnimPlayer.INSTANCE;
                String gift_svga = roomGiftCmd.getGift_svga();
                // An MP4 that is not cached yet is not played. animating is cleared, the file is
                // prefetched for a later gift, and finishCombo may end the combo right away.
                if (gift_svga == null || AnimPlayer.getCachedFile(gift_svga) == null) {
                    this.animating = false;
                    AnimPlayer.prefetch(roomGiftCmd.getGift_svga());
                    finishCombo();
                    return;
                }
                animView.setVisibility(0);
                String gift_svga1 = roomGiftCmd.getGift_svga();
                Intrinsics.checkNotNull(gift_svga1);
                animPlayer.play(animView, gift_svga1, new GiftAnimListener(this, roomGiftCmd));
            }
            // A gift that is neither SVGA nor MP4 plays nothing and leaves animating unchanged.
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable th2 = Result.a(result);
        if (th2 != null) {
            th2.printStackTrace();
        }
    }

    public final void enqueueGift(RoomGiftCmd roomGiftCmd) {
        Intrinsics.checkNotNullParameter(roomGiftCmd, "roomGiftCmd");
        try {
            GiftQueue findQueueItem = findQueueItem(roomGiftCmd.id());
            // A new queue is appended when none exists for this id or when uiType is 3. Otherwise
            // the gift joins the existing queue, so repeated sends of one gift combo together.
            if (findQueueItem == null || roomGiftCmd.getUiType() == 3) {
                Logger2.info(roomGiftCmd.id() + "->添加到队尾");
                LinkedList linkedList = this.queue;
                String id = roomGiftCmd.id();
                GiftQueue giftQueue = new GiftQueue(id);
                if (Intrinsics.areEqual(id, roomGiftCmd.id())) {
                    giftQueue.gifts.addLast(roomGiftCmd);
                }
                linkedList.addLast(giftQueue);
            } else {
                Logger2.info(roomGiftCmd.id() + "->添加到一个连击队列里");
                if (Intrinsics.areEqual(findQueueItem.queueId, roomGiftCmd.id())) {
                    findQueueItem.gifts.addLast(roomGiftCmd);
                }
            }
            // Only an enqueue that finds no drain job starts one; while a job is set, later calls
            // only add to the queue.
            if (this.queueJob == null) {
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
                this.queueJob = CoroutineLauncher.launch(3, null, new GiftQueueDrainTask(this, null), scope);
            }
        } catch (Throwable th) {
            // Failures inside the try are wrapped and dropped, so nothing after the null check
            // reaches the caller.
            ResultKt.createFailure(th);
        }
    }
}
