/*
 * Coroutine body run when the user lets go of one of the music player's seek bars. Kind 0 handles
 * the progress bar: it clears userSeekingDuration and seeks the room's media player to the bar's
 * progress. Any other kind handles the volume bar: it clears userSeekingVolume and sets playout
 * volume to the progress. SeekBarTrackingLambda sets the same flags to true when dragging starts.
 */
package app.chatroom.ui2;

import android.widget.SeekBar;

import io.agora.mediaplayer.IMediaPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.liveroom.ChatRoomRtcController;
import kotlin.ResultKt;
import app.room.RoomFragment;
import kotlinx.coroutines.CoroutineScope;

public final class SeekBarSeekLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int kind;

    /**
     * Assigned by invoke on each new instance. invokeSuspend reads it, so it must be set before
     * that call.
     */
    public SeekBar seekBar;

    public final MusicPlayerFragment dialog;

    public SeekBarSeekLambda(MusicPlayerFragment dialog, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;

        CoroutineScope interceptor = (CoroutineScope) obj;
        SeekBar interceptor2 = (SeekBar) obj2;
        Continuation continuation = (Continuation) obj3;

        switch (kind) {
            case 0:
                // Each call builds a fresh instance carrying the released bar and the
                // continuation, then runs its body at once.
                SeekBarSeekLambda durationLambda = new SeekBarSeekLambda(dialog, continuation, 0);
                durationLambda.seekBar = interceptor2;
                Unit unit = Unit.INSTANCE;
                durationLambda.invokeSuspend(unit);
                return unit;
            default:
                SeekBarSeekLambda volumeLambda = new SeekBarSeekLambda(dialog, continuation, 1);
                volumeLambda.seekBar = interceptor2;
                Unit unit2 = Unit.INSTANCE;
                volumeLambda.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Unit unit = Unit.INSTANCE;

        MusicPlayerFragment dialog = this.dialog;

        switch (kind) {

            case 0:

                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);
                SeekBar workingInstance = this.seekBar;
                // The flag is cleared before the null checks, so it resets even when no controller
                // or media player exists.
                dialog.userSeekingDuration = false;
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController != null) {
                    // Progress goes to seek unscaled, so a bar at 42000 seeks to 42000. The bar's
                    // range must therefore use the units seek expects.
                    long position = workingInstance.getProgress();
                    IMediaPlayer mediaPlayer = chatRoomRtcController.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seek(position);
                    }
                }

                return unit;

            default:

                Object coroutine_suspended_2 = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);
                SeekBar workingInstance_2 = this.seekBar;
                dialog.userSeekingVolume = false;
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    // Volume is likewise unscaled: a bar at 70 sets playout volume 70, matching
                    // the 0 and 100 used by the mute and max buttons in
                    // PlayerControlClickListener.
                    chatRoomRtcController2.adjustPlayoutVolume(workingInstance_2.getProgress());
                }
                return unit;
        }
    }
}
