/*
 * Handles value changes from the KTV panel's reverb sliders, with each instance bound to one
 * slider by kind. The new value is stored under that slider's key in the shared KTV volume
 * settings. For the four individual parameters, the value is also sent to the room's RTC engine as
 * a local voice reverb setting, and the main reverb slider is dimmed to 0.3 alpha. The main reverb
 * slider does not talk to the engine. Instead it copies its value into the four parameter sliders
 * and restores its own full opacity.
 */
package app.ktv2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.math.MathKt;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import app.gift.AudioEffectManager;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.binding.KtvPanelBinding;

public final class ReverbSliderListener implements Function1 {
    public final int kind;
    public final KtvPanelBinding binding;

    public ReverbSliderListener(KtvPanelBinding ktvPanelBinding, int kind) {
        this.kind = kind;
        this.binding = ktvPanelBinding;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The value must arrive boxed as a Float; any other type fails with a ClassCastException.
        float floatValue = ((Float) value).floatValue();
        switch (kind) {
            case 0:
                AudioEffectManager.getKtvVolumeSetting().put("effectWetDelay", floatValue);
                this.binding.reverbSlider.setAlpha(0.3f);
                // The engine is reached through static room state. If there is no room controller
                // or engine, the value is still saved but not applied.
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController != null) {
                    RtcEngine rtcEngine = chatRoomRtcController.rtcEngine;
                    if (rtcEngine != null) {
                        // The float is truncated toward zero for the engine, so 12.9 becomes 12.
                        rtcEngine.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_DELAY, (int) floatValue);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                AudioEffectManager.getKtvVolumeSetting().put("effectStrength", floatValue);
                this.binding.reverbSlider.setAlpha(0.3f);
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    RtcEngine rtcEngine2 = chatRoomRtcController2.rtcEngine;
                    if (rtcEngine2 != null) {
                        rtcEngine2.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_STRENGTH, (int) floatValue);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                AudioEffectManager.getKtvVolumeSetting().put("effectReverb", floatValue);
                KtvPanelBinding binding = this.binding;
                // The sliders get rounded values rather than truncated ones, so 12.5 becomes 13
                // here.
                binding.wetDelaySlider.setProgress(MathKt.roundToInt(floatValue));
                binding.dryLevelSlider.setProgress(MathKt.roundToInt(floatValue));
                binding.wetLevelSlider.setProgress(MathKt.roundToInt(floatValue));
                binding.strengthSlider.setProgress(MathKt.roundToInt(floatValue));
                binding.reverbSlider.setAlpha(1.0f);
                return Unit.INSTANCE;
            case 3:
                AudioEffectManager.getKtvVolumeSetting().put("effectDryLevel", floatValue);
                this.binding.reverbSlider.setAlpha(0.3f);
                ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                if (chatRoomRtcController3 != null) {
                    RtcEngine rtcEngine3 = chatRoomRtcController3.rtcEngine;
                    if (rtcEngine3 != null) {
                        rtcEngine3.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_DRY_LEVEL, (int) floatValue);
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 is treated as the wet-level slider.
            default:
                AudioEffectManager.getKtvVolumeSetting().put("effectWetLevel", floatValue);
                this.binding.reverbSlider.setAlpha(0.3f);
                ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
                if (chatRoomRtcController4 != null) {
                    RtcEngine rtcEngine4 = chatRoomRtcController4.rtcEngine;
                    if (rtcEngine4 != null) {
                        rtcEngine4.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_LEVEL, (int) floatValue);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
