/*
 * Coroutine body that turns one batch of RTC volume readings into speaking reports on the
 * controller. RtcEventHandler builds it with the batch and the controller and launches it on the
 * controller's coroutine scope. invoke makes a fresh copy through create and runs invokeSuspend,
 * which has no suspension point and returns at once. Each entry loud enough to count can lead to
 * two reportSpeaking calls: one with the logged-in user's id and one with the entry's own uid.
 */
package app.liveroom;

import app.user.LoginUserStore;

import com.prilevio.common.net.bean.LoginUserBean;

import io.agora.rtc2.IRtcEngineEventHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AudioVolumeHandler2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Batch handed over by the engine; when it is null the loop is skipped and nothing is
     * reported.
     */
    public final IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfos;
    public final ChatRoomRtcController controller;

    public AudioVolumeHandler2(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, ChatRoomRtcController chatRoomRtcController, Continuation continuation) {
        super(2, continuation);
        this.volumeInfos = audioVolumeInfoArr;
        this.controller = chatRoomRtcController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioVolumeHandler2(this.volumeInfos, this.controller, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AudioVolumeHandler2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; invoke always passes Unit, so a normal start
        // goes through.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfos = this.volumeInfos;
        if (volumeInfos != null) {
            for (IRtcEngineEventHandler.AudioVolumeInfo info : volumeInfos) {
                // Entries under volume 10 are skipped; later entries in the
                // same batch are still checked.
                if (info.volume < 10) {
                    continue;
                }
                int uid = info.uid;
                ChatRoomRtcController chatRoomRtcController = this.controller;
                // uid 0 is the local user
                if (uid == 0 || chatRoomRtcController.audioEffectReady) {
                    LoginUserBean.Companion.getClass();
                    LoginUserBean bean = LoginUserStore.get();
                    Integer userId;
                    if (bean != null) {
                        int id = bean.getId();
                        userId = new Integer(id);
                    } else {
                        userId = null;
                    }
                    // With no logged-in user this passes null.
                    chatRoomRtcController.reportSpeaking(userId);
                }
                int remoteUid = info.uid;
                // uid 0 was handled above, so only nonzero uids are reported under their own
                // number here.
                if (remoteUid != 0) {
                    chatRoomRtcController.reportSpeaking(new Integer(remoteUid));
                }
            }
        }
        return unit;
    }
}
