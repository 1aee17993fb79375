/*
 * Holds callbacks that need no fragment or pool. The mode passed to the constructor picks a branch
 * of invoke, and data is cast to the type that branch expects, so each instance must be registered
 * where that type is delivered. Most modes report a Throwable with ErrorToast.show. A few ignore a
 * result or error, show a fixed toast, refresh NetworkHelper or post a no-network event. Modes 14
 * to 16 save a voice effect value in the KTV volume settings and apply it to the room's RtcEngine,
 * and mode 19 wires a success-only requestAsync callback to mode 20.
 */
package app.room.game;

import com.prilevio.app.R;
import app.room.RoomFragment;

import android.app.Application;
import android.view.View;

import com.prilevio.app.ui.wallet.MyWalletActivity;
import com.prilevio.common.net.bean.ApiResponse;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;

import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState;

import app.conversation.GroupSettingsFragment;
import app.conversation.TribeDetailFragment;
import app.gift.AudioEffectManager;
import app.liveroom.ChatRoomRtcController;

import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;

import topic.bus.EventBus2;
import util.JsonUtils;
import util.Logger2;
import util.NetworkHelper;
import util.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorToast;

/**
 * Callbacks that need no owner, selected by mode: error reporting,
 * voice effect settings, toasts and request setup.
 */
public final class UiEventHandler implements Function1 {
    /**
     * The only state of the class, so one instance can serve every call for its mode.
     */
    public final int mode;

    public UiEventHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object data) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // Common error pattern: the Kotlin null check throws for a null Throwable, and
                // otherwise ErrorToast.show displays it.
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 1: {
                // The success is accepted with nothing to do.
                ApiResponse apiResponse = (ApiResponse) data;
                return unit;
            }
            case 2: {
                Throwable it = (Throwable) data;
                // The error is checked for null and then dropped without a toast.
                Intrinsics.checkNotNullParameter(it, "it");
                return unit;
            }
            case 3: {
                // The settle state is ignored, but the cast still fails if another type arrives.
                SudMGPMGState.MGCommonGameSettle settle = (SudMGPMGState.MGCommonGameSettle) data;
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((View) data, "it");
                // The tapped view is not used; the toast shows the no_cash string.
                JsonUtils.show(ResourceUtils.getString(R.string.no_cash, null));
                return unit;
            }
            case 5: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 6: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 7: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 8: {
                Throwable th = (Throwable) data;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                return unit;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((View) data, "it");
                int i = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Application app = ResourceUtils.getApp();
                // checkNotNullExpressionValue throws NullPointerException if getApp returns null,
                // before the refresh is attempted.
                Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                NetworkHelper.refresh(app);
                return unit;
            }
            case 10: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 11: {
                // Anything but an API error means the network is unavailable
                Throwable throwable = (Throwable) data;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // An IOException, for example, posts SHOW_NO_NETWORK_TIP with 0L, while an
                // ApiException is shown as a toast instead.
                if (!(throwable instanceof ApiException)) {
                    EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                    return unit;
                }
                ErrorToast.show(throwable);
                return unit;
            }
            case 12: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 13: {
                // Errors in this mode are swallowed without a toast, as in mode 2.
                Intrinsics.checkNotNullParameter((Throwable) data, "it");
                return unit;
            }
            case 14: {
                // Store and apply the voice pitch
                float floatValue = ((Float) data).floatValue();
                // The value is stored first, so it is saved even when there is no room state or
                // RtcEngine to apply it to.
                AudioEffectManager.getKtvVolumeSetting().put("effectPitch", floatValue);
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // RoomFragment.roomState is static; when it is null, only the stored setting
                // changes.
                if (chatRoomRtcController != null) {
                    RtcEngine rtcEngine = chatRoomRtcController.rtcEngine;
                    if (rtcEngine != null) {
                        rtcEngine.setLocalVoicePitch(floatValue);
                    }
                }
                return unit;
            }
            case 15: {
                // Store and apply the voice formant
                float floatValue2 = ((Float) data).floatValue();
                // Same order as the pitch: save under effectFormant, then apply it if an engine
                // exists.
                AudioEffectManager.getKtvVolumeSetting().put("effectFormant", floatValue2);
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    RtcEngine rtcEngine2 = chatRoomRtcController2.rtcEngine;
                    if (rtcEngine2 != null) {
                        rtcEngine2.setLocalVoiceFormant(floatValue2);
                    }
                }
                return unit;
            }
            case 16: {
                // Store and apply the reverb room size
                float floatValue3 = ((Float) data).floatValue();
                AudioEffectManager.getKtvVolumeSetting().put("effectRoom", floatValue3);
                ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                if (chatRoomRtcController3 != null) {
                    RtcEngine rtcEngine3 = chatRoomRtcController3.rtcEngine;
                    if (rtcEngine3 != null) {
                        // The cast to int drops the fraction: 42.7 is applied as 42, while the
                        // stored setting keeps 42.7.
                        rtcEngine3.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_ROOM_SIZE, (int) floatValue3);
                    }
                }
                return unit;
            }
            case 17: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 18: {
                Throwable th = (Throwable) data;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                return unit;
            }
            case 19: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) data;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // Only onSuccess is replaced; this branch leaves onError untouched.
                requestAsync.onSuccess = new UiEventHandler(20);
                return unit;
            }
            case 20: {
                ApiResponse apiResponse = (ApiResponse) data;
                Logger2.debug("sortMusic type=1");
                // Success here only writes a debug log line.
                return unit;
            }
            case 21: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 22: {
                Throwable it = (Throwable) data;
                ArrayList arrayList = GroupSettingsFragment.memberCache;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 23: {
                Throwable it = (Throwable) data;
                ArrayList arrayList2 = TribeDetailFragment.memberCache;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 24: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 25: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 26: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 27: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            case 28: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
            // Mode 29 and above and any negative mode land here, and all of them report the error.
            default: {
                Throwable it = (Throwable) data;
                Intrinsics.checkNotNullParameter(it, "it");
                ErrorToast.show(it);
                return unit;
            }
        }
    }
}
