/*
 * Holds static lists of effect beans for a room's voice panel and applies a chosen bean to the
 * Agora RtcEngine reached through RoomFragment.roomState. Every apply path first calls
 * resetAudioEffect, which zeroes the three preset families plus pitch, formant, reverb and
 * equalizer, and only then sets the new effect, so it does not combine with one set earlier
 * through this class. The chosen bean is stored as JSON, and the custom KTV values and three
 * volume levels as numbers, in a per-user store from getKtvVolumeSetting; the getters read them
 * back. Engine calls are skipped when no room or engine exists, but storing still happens.
 */
package app.gift;

import app.liveroom.ChatRoomRtcController;
import app.parcel.CompanionFactory;
import app.room.RoomFragment;
import app.util.SdkUtils;
import com.prilevio.app.helper.EffectBean;
import com.prilevio.common.net.bean.LoginUserBean;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;

import json.JsonExt;
import util.ApiEnvHolder;
import util.JsonUtils;
import util.Logger2;
import util.ResourceUtils;

/**
 * 类描述:音效列表
 */
public abstract class AudioEffectManager {
    // 预设音效
    public static final ArrayList<EffectBean> presetEffects = SdkUtils.newArrayList(
            new EffectBean(33620736, 1, ResourceUtils.getString(2131886767, null), null, 0, 0, 2131232089, 1),
            new EffectBean(33620224, 1, ResourceUtils.getString(2131886763, null), null, 0, 0, 2131232090, 2),
            new EffectBean(16908544, 2, ResourceUtils.getString(2131886764, null), null, 1, 1, 2131232091, 3),
            new EffectBean(33751552, 1, ResourceUtils.getString(2131886765, null), null, 0, 0, 2131232092, 4),
            new EffectBean(33621504, 1, ResourceUtils.getString(2131886760, null), null, 0, 0, 2131232093, 5),
            new EffectBean(16908544, 2, ResourceUtils.getString(2131886762, null), null, 1, 2, 2131232094, 6),
            new EffectBean(16974592, 2, ResourceUtils.getString(2131886768, null), null, 0, 0, 2131232095, 7),
            new EffectBean(33816832, 1, ResourceUtils.getString(2131886766, null), null, 1, 4, 2131232096, 8),
            new EffectBean(33816832, 1, ResourceUtils.getString(2131886761, null), null, 3, 4, 2131232088, 9));

    // 音频效果分组
    public static final ArrayList<EffectBean> ktvEffectGroupOne = SdkUtils.newArrayList(
            new EffectBean(-1, 0, ResourceUtils.getString(2131887735, null), SdkUtils.newArrayList(
                    new EffectBean(33620224, 1, ResourceUtils.getString(2131887590, null), null, 0, 0, 0, 0),
                    new EffectBean(33620480, 1, ResourceUtils.getString(2131887596, null), null, 0, 0, 0, 0),
                    new EffectBean(33620736, 1, ResourceUtils.getString(2131887593, null), null, 0, 0, 0, 0),
                    new EffectBean(33620992, 1, ResourceUtils.getString(2131887591, null), null, 0, 0, 0, 0),
                    new EffectBean(33621248, 1, ResourceUtils.getString(2131887594, null), null, 0, 0, 0, 0),
                    new EffectBean(33621504, 1, ResourceUtils.getString(2131887592, null), null, 0, 0, 0, 0),
                    new EffectBean(33621760, 1, ResourceUtils.getString(2131887589, null), null, 0, 0, 0, 0),
                    new EffectBean(33622016, 1, ResourceUtils.getString(2131887588, null), null, 0, 0, 0, 0),
                    new EffectBean(33622272, 1, ResourceUtils.getString(2131887595, null), null, 0, 0, 0, 0)
            ), 0, 0, 0, 0),
            new EffectBean(-1, 0, ResourceUtils.getString(2131887274, null), SdkUtils.newArrayList(
                    new EffectBean(33751552, 1, ResourceUtils.getString(2131887767, null), null, 0, 0, 0, 0),
                    new EffectBean(33751296, 1, ResourceUtils.getString(2131887768, null), null, 0, 0, 0, 0)
            ), 0, 0, 0, 0),
            new EffectBean(-1, 0, ResourceUtils.getString(2131886770, null), SdkUtils.newArrayList(
                    new EffectBean(33816832, 1, ResourceUtils.getString(2131887403, null), null, 1, 4, 0, 0),
                    new EffectBean(33816832, 1, ResourceUtils.getString(2131887404, null), null, 2, 4, 0, 0),
                    new EffectBean(33816832, 1, ResourceUtils.getString(2131887402, null), null, 3, 4, 0, 0)
            ), 0, 0, 0, 0)
    );

    // 美声效果分组
    public static final ArrayList<EffectBean> ktvEffectGroupTwo = SdkUtils.newArrayList(
            new EffectBean(-1, 0, ResourceUtils.getString(2131886543, null), SdkUtils.newArrayList(
                    new EffectBean(android.R.attr.transcriptMode, 2, ResourceUtils.getString(2131886545, null), null, 0, 0, 0, 0),
                    new EffectBean(android.R.attr.foregroundGravity, 2, ResourceUtils.getString(2131886544, null), null, 0, 0, 0, 0),
                    new EffectBean(android.R.attr.popupMenuStyle, 2, ResourceUtils.getString(2131886546, null), null, 0, 0, 0, 0)
            ), 0, 0, 0, 0),
            new EffectBean(-1, 0, ResourceUtils.getString(2131887717, null), SdkUtils.newArrayList(
                    new EffectBean(16908544, 2, ResourceUtils.getString(2131887721, null), null, 1, 3, 0, 0),
                    new EffectBean(16908544, 2, ResourceUtils.getString(2131887718, null), null, 2, 3, 0, 0),
                    new EffectBean(16908544, 2, ResourceUtils.getString(2131887722, null), null, 1, 2, 0, 0),
                    new EffectBean(16908544, 2, ResourceUtils.getString(2131887719, null), null, 2, 2, 0, 0),
                    new EffectBean(16908544, 2, ResourceUtils.getString(2131887723, null), null, 1, 1, 0, 0),
                    new EffectBean(16908544, 2, ResourceUtils.getString(2131887720, null), null, 2, 1, 0, 0)
            ), 0, 0, 0, 0),
            new EffectBean(-1, 0, ResourceUtils.getString(2131887834, null), SdkUtils.newArrayList(
                    new EffectBean(android.R.style.TextAppearance_Holo_Medium_Inverse, 2, ResourceUtils.getString(2131887813, null), null, 0, 0, 0, 0),
                    new EffectBean(android.R.style.TextAppearance_Material_Notification_Info, 2, ResourceUtils.getString(2131887807, null), null, 0, 0, 0, 0),
                    new EffectBean(16974592, 2, ResourceUtils.getString(2131887810, null), null, 0, 0, 0, 0),
                    new EffectBean(16974848, 2, ResourceUtils.getString(2131887808, null), null, 0, 0, 0, 0),
                    new EffectBean(16975104, 2, ResourceUtils.getString(2131887809, null), null, 0, 0, 0, 0),
                    new EffectBean(16975360, 2, ResourceUtils.getString(2131887806, null), null, 0, 0, 0, 0),
                    new EffectBean(16975616, 2, ResourceUtils.getString(2131887811, null), null, 0, 0, 0, 0),
                    new EffectBean(16975872, 2, ResourceUtils.getString(2131887812, null), null, 0, 0, 0, 0)
            ), 0, 0, 0, 0)
    );


    // 变声效果
    public static final ArrayList<EffectBean> voiceConversionEffects = SdkUtils.newArrayList(
            new EffectBean(50398464, 3, ResourceUtils.getString(2131887908, null), null, 0, 0, 0, 0),
            new EffectBean(50399232, 3, ResourceUtils.getString(2131887916, null), null, 0, 0, 0, 0),
            new EffectBean(50399488, 3, ResourceUtils.getString(2131887919, null), null, 0, 0, 0, 0),
            new EffectBean(50399744, 3, ResourceUtils.getString(2131887914, null), null, 0, 0, 0, 0),
            new EffectBean(50400000, 3, ResourceUtils.getString(2131887910, null), null, 0, 0, 0, 0),
            new EffectBean(50400256, 3, ResourceUtils.getString(2131887915, null), null, 0, 0, 0, 0),
            new EffectBean(50400512, 3, ResourceUtils.getString(2131887918, null), null, 0, 0, 0, 0),
            new EffectBean(50400768, 3, ResourceUtils.getString(2131887913, null), null, 0, 0, 0, 0),
            new EffectBean(50401024, 3, ResourceUtils.getString(2131887909, null), null, 0, 0, 0, 0),
            new EffectBean(33687296, 1, ResourceUtils.getString(2131887911, null), null, 0, 0, 0, 0),
            new EffectBean(33687040, 1, ResourceUtils.getString(2131887912, null), null, 0, 0, 0, 0),
            new EffectBean(50398976, 3, ResourceUtils.getString(2131887917, null), null, 0, 0, 0, 0)
    );

    /**
     * 应用音频效果
     */
    public static void applyAudioEffect(EffectBean effectBean) {
        // The whole bean is serialized for the debug log before any engine call, so the entry is
        // written even when no room is open.
        Logger2.debug("applyAudioEffect->" + JsonExt.toJson(effectBean));
        // The effect type picks the engine family: 1 goes to the audio-effect calls, 2 to the
        // voice-beautifier calls, 3 to the voice-conversion calls. Any other type matches no case,
        // so nothing is reset or applied, yet the bean is still stored after the switch. The group
        // entries of the KTV lists are built with 0 in the second argument position, and this
        // switch has no case for 0.
        switch (effectBean.getEffectType()) {
            case 1:// 音频效果
                // Reset runs before each apply so a preset from another family, or leftover custom
                // KTV pitch, reverb or equalizer values, does not stay active under the new
                // effect.
                resetAudioEffect();
                // Both params zero selects the preset call with the effect value alone, and any
                // non-zero param selects the parameter call. For example, param1 0 and param2 0
                // calls setAudioEffectPreset(effect), while param1 1 and param2 4 calls
                // setAudioEffectParameters(effect, 1, 4).
                if (effectBean.getParam1() == 0 && effectBean.getParam2() == 0) {
                    int effect = effectBean.getEffect();
                    // The engine is looked up through the static room state on every call rather
                    // than cached. If the controller or its engine is null, the call is skipped
                    // without error and the method still goes on to store the bean.
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
                    if (rtcEngine != null) {
                        rtcEngine.setAudioEffectPreset(effect);
                    }
                } else {
                    // Both params are forwarded unchanged to the parameter form of the call; no
                    // range check is done on them in this class.
                    int effect = effectBean.getEffect();
                    int param1 = effectBean.getParam1();
                    int param2 = effectBean.getParam2();
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
                    if (rtcEngine != null) {
                        rtcEngine.setAudioEffectParameters(effect, param1, param2);
                    }
                }
                // Without this break, type 1 would fall through and also reset and apply the
                // beautifier branch.
                break;
            case 2:// 美声效果
                resetAudioEffect();
                // Same split as type 1. With param1 2 and param2 3 this calls
                // setVoiceBeautifierParameters(effect, 2, 3); with both zero it calls
                // setVoiceBeautifierPreset(effect).
                if (effectBean.getParam1() == 0 && effectBean.getParam2() == 0) {
                    int effect = effectBean.getEffect();
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
                    if (rtcEngine != null) {
                        rtcEngine.setVoiceBeautifierPreset(effect);
                    }
                } else {
                    int effect = effectBean.getEffect();
                    int param1 = effectBean.getParam1();
                    int param2 = effectBean.getParam2();
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
                    if (rtcEngine != null) {
                        rtcEngine.setVoiceBeautifierParameters(effect, param1, param2);
                    }
                }
                break;
            case 3:// 变声效果
                resetAudioEffect();
                // Type 3 uses the voice conversion calls. The preset branch passes getEffect()
                // inline instead of through a local, with the same result.
                if (effectBean.getParam1() == 0 && effectBean.getParam2() == 0) {
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
                    if (rtcEngine != null) {
                        rtcEngine.setVoiceConversionPreset(effectBean.getEffect());
                    }
                } else {
                    int effect = effectBean.getEffect();
                    int param1 = effectBean.getParam1();
                    int param2 = effectBean.getParam2();
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
                    if (rtcEngine != null) {
                        rtcEngine.setVoiceConversionParameters(effect, param1, param2);
                    }
                }
                break;
        }
        // Stored for every bean, including one whose type matched no case and one applied while no
        // engine existed, so getSavedAudioEffect and loadEffect later replay this choice. This key
        // is separate from the KTV key written at the end of applyAudioEffectForKtv.
        getKtvVolumeSetting().putString("saveApplyEffect", JsonExt.toJson(effectBean), false);
    }

    /**
     * 应用ktv音频效果
     */
    public static void applyAudioEffectForKtv(EffectBean effectBean) {
        // Unlike applyAudioEffect, this method dispatches on getId rather than on getEffectType.
        Logger2.debug("applyAudioEffectForKtv->" + JsonExt.toJson(effectBean));
        // A positive id is handed to applyAudioEffect as a ready-made effect. For types 1 to 3
        // that method resets again, which only repeats the same zeroing calls. It also writes the
        // general saved-effect key, so this path updates both saved effects.
        if (effectBean.getId() > 0) {
            resetAudioEffect();
            applyAudioEffect(effectBean);
        } else if (effectBean.getId() == -1) {
            // An id of exactly -1 selects the custom mix. The reset clears the engine but leaves
            // the stored custom values untouched, so they can be read back in the next steps and
            // pushed to the engine one by one.
            resetAudioEffect();
            // 重置之后应用自定义音效
            float pitchPosition = getKtvVolumeSetting().prefs.getFloat("effectPitch", 1f), formantPosition = getKtvVolumeSetting().prefs.getFloat("effectFormant", 0f), roomSizePosition = getKtvVolumeSetting().prefs.getFloat("effectRoom", 25f), dryLevelPosition = getKtvVolumeSetting().prefs.getFloat("effectDryLevel", -5f), wetLevelPosition = getKtvVolumeSetting().prefs.getFloat("effectWetLevel", -5f),
                    wetDelayPosition = getKtvVolumeSetting().prefs.getFloat("effectWetDelay", 100f), strengthPosition = getKtvVolumeSetting().prefs.getFloat("effectStrength", 50f);
            // 自定义的均衡器定音
            int effect31 = getKtvVolumeSetting().prefs.getInt("effect31", 0), effect62 = getKtvVolumeSetting().prefs.getInt("effect62", 0), effect125 = getKtvVolumeSetting().prefs.getInt("effect125", 0), effect250 = getKtvVolumeSetting().prefs.getInt("effect250", 0),
                    effect500 = getKtvVolumeSetting().prefs.getInt("effect500", 0), effect1K = getKtvVolumeSetting().prefs.getInt("effect1K", 0), effect2K = getKtvVolumeSetting().prefs.getInt("effect2K", 0), effect4K = getKtvVolumeSetting().prefs.getInt("effect4K", 0),
                    effect8K = getKtvVolumeSetting().prefs.getInt("effect8K", 0), effect16K = getKtvVolumeSetting().prefs.getInt("effect16K", 0);
            // 音高
            getKtvVolumeSetting().putFloat("effectPitch", pitchPosition);
            // Each value is written back right after being read. On the first run this stores the
            // defaults: pitch 1, formant 0, room 25, dry -5, wet -5, delay 100, strength 50, and 0
            // for every band. Later runs rewrite the same value. The engine is then looked up
            // again for each setting.
            ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
            RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
            if (rtcEngine != null) {
                // Pitch reaches the engine as the stored float. With nothing stored it is 1, the
                // same value resetAudioEffect sends.
                rtcEngine.setLocalVoicePitch(pitchPosition);
            }
            // 变声音
            getKtvVolumeSetting().putFloat("effectFormant", formantPosition);
            ChatRoomRtcController chatRoomRtcController1 = RoomFragment.roomState;
            RtcEngine rtcEngine1 = chatRoomRtcController1 != null ? chatRoomRtcController1.rtcEngine : null;
            if (rtcEngine1 != null) {
                // The float formant is widened by Java where resetAudioEffect passes the double
                // literal 0.0.
                rtcEngine1.setLocalVoiceFormant(formantPosition);
            }
            // 房间尺寸
            getKtvVolumeSetting().putFloat("effectRoom", roomSizePosition);
            ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
            RtcEngine rtcEngine2 = chatRoomRtcController2 != null ? chatRoomRtcController2.rtcEngine : null;
            if (rtcEngine2 != null) {
                // Reverb values are stored as floats, but the engine call takes an int, so the
                // cast truncates toward zero. A stored room size of 25.7 becomes 25, and a dry
                // level of -5.9 becomes -5.
                rtcEngine2.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_ROOM_SIZE, (int) roomSizePosition);
            }
            // 干信号强度
            getKtvVolumeSetting().putFloat("effectDryLevel", dryLevelPosition);
            ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
            RtcEngine rtcEngine3 = chatRoomRtcController3 != null ? chatRoomRtcController3.rtcEngine : null;
            if (rtcEngine3 != null) {
                // With nothing stored, dry level sends -5, not the 0 that resetAudioEffect uses.
                rtcEngine3.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_DRY_LEVEL, (int) dryLevelPosition);
            }
            // 湿信号强度
            getKtvVolumeSetting().putFloat("effectWetLevel", wetLevelPosition);
            ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
            RtcEngine rtcEngine4 = chatRoomRtcController4 != null ? chatRoomRtcController4.rtcEngine : null;
            if (rtcEngine4 != null) {
                rtcEngine4.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_LEVEL, (int) wetLevelPosition);
            }
            // 湿信号的延时长度
            getKtvVolumeSetting().putFloat("effectWetDelay", wetDelayPosition);
            ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
            RtcEngine rtcEngine5 = chatRoomRtcController5 != null ? chatRoomRtcController5.rtcEngine : null;
            if (rtcEngine5 != null) {
                // Wet delay defaults to 100 and goes through the same truncating cast.
                rtcEngine5.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_DELAY, (int) wetDelayPosition);
            }
            // 回声的强度
            getKtvVolumeSetting().putFloat("effectStrength", strengthPosition);
            ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
            RtcEngine rtcEngine6 = chatRoomRtcController6 != null ? chatRoomRtcController6.rtcEngine : null;
            if (rtcEngine6 != null) {
                // The five reverb types are set here in the order room size, dry, wet, delay,
                // strength. resetAudioEffect zeroes them in a different order, with room size
                // last.
                rtcEngine6.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_STRENGTH, (int) strengthPosition);
            }
            // 均衡器定音效果
            // 31 Hz
            getKtvVolumeSetting().putInt("effect31", effect31);
            ChatRoomRtcController chatRoomRtcController7 = RoomFragment.roomState;
            RtcEngine rtcEngine7 = chatRoomRtcController7 != null ? chatRoomRtcController7.rtcEngine : null;
            if (rtcEngine7 != null) {
                // Equalizer gains are stored as ints and passed without conversion. Each of the
                // ten bands, from 31 Hz to 16 kHz, has its own key, and a band never stored gets
                // 0.
                rtcEngine7.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31, effect31);
            }
            // 62 Hz
            getKtvVolumeSetting().putInt("effect62", effect62);
            ChatRoomRtcController chatRoomRtcController8 = RoomFragment.roomState;
            RtcEngine rtcEngine8 = chatRoomRtcController8 != null ? chatRoomRtcController8.rtcEngine : null;
            if (rtcEngine8 != null) {
                rtcEngine8.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62, effect62);
            }
            // 125 Hz
            getKtvVolumeSetting().putInt("effect125", effect125);
            ChatRoomRtcController chatRoomRtcController9 = RoomFragment.roomState;
            RtcEngine rtcEngine9 = chatRoomRtcController9 != null ? chatRoomRtcController9.rtcEngine : null;
            if (rtcEngine9 != null) {
                rtcEngine9.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125, effect125);
            }
            // 250 Hz
            getKtvVolumeSetting().putInt("effect250", effect250);
            ChatRoomRtcController chatRoomRtcController10 = RoomFragment.roomState;
            RtcEngine rtcEngine10 = chatRoomRtcController10 != null ? chatRoomRtcController10.rtcEngine : null;
            if (rtcEngine10 != null) {
                rtcEngine10.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250, effect250);
            }
            // 500 Hz
            getKtvVolumeSetting().putInt("effect500", effect500);
            ChatRoomRtcController chatRoomRtcController11 = RoomFragment.roomState;
            RtcEngine rtcEngine11 = chatRoomRtcController11 != null ? chatRoomRtcController11.rtcEngine : null;
            if (rtcEngine11 != null) {
                rtcEngine11.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500, effect500);
            }
            // 1 kHz
            getKtvVolumeSetting().putInt("effect1K", effect1K);
            ChatRoomRtcController chatRoomRtcController12 = RoomFragment.roomState;
            RtcEngine rtcEngine12 = chatRoomRtcController12 != null ? chatRoomRtcController12.rtcEngine : null;
            if (rtcEngine12 != null) {
                // The getInt at the top of this branch and the putInt just above use the same key
                // string. If only one of them is changed, the read finds nothing and the band
                // falls back to 0 on every run.
                rtcEngine12.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K, effect1K);
            }
            // 2 kHz
            getKtvVolumeSetting().putInt("effect2K", effect2K);
            ChatRoomRtcController chatRoomRtcController13 = RoomFragment.roomState;
            RtcEngine rtcEngine13 = chatRoomRtcController13 != null ? chatRoomRtcController13.rtcEngine : null;
            if (rtcEngine13 != null) {
                rtcEngine13.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K, effect2K);
            }
            // 4 kHz
            getKtvVolumeSetting().putInt("effect4K", effect4K);
            ChatRoomRtcController chatRoomRtcController14 = RoomFragment.roomState;
            RtcEngine rtcEngine14 = chatRoomRtcController14 != null ? chatRoomRtcController14.rtcEngine : null;
            if (rtcEngine14 != null) {
                rtcEngine14.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K, effect4K);
            }
            // 8 kHz
            getKtvVolumeSetting().putInt("effect8K", effect8K);
            ChatRoomRtcController chatRoomRtcController15 = RoomFragment.roomState;
            RtcEngine rtcEngine15 = chatRoomRtcController15 != null ? chatRoomRtcController15.rtcEngine : null;
            if (rtcEngine15 != null) {
                rtcEngine15.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K, effect8K);
            }
            // 16 kHz
            getKtvVolumeSetting().putInt("effect16K", effect16K);
            ChatRoomRtcController chatRoomRtcController16 = RoomFragment.roomState;
            RtcEngine rtcEngine16 = chatRoomRtcController16 != null ? chatRoomRtcController16.rtcEngine : null;
            if (rtcEngine16 != null) {
                // This is the last band. The branch then falls through to the shared save below.
                rtcEngine16.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K, effect16K);
            }

        } else {
            // Any other id, for example 0 or -2, only turns the effects off and applies nothing
            // new.
            resetAudioEffect();
        }
        // Stored for every branch, including the turn-off case, under the key that
        // getSavedKtvEffect reads back.
        getKtvVolumeSetting().putString("saveApplyEffectForKtv", JsonExt.toJson(effectBean), false);
    }

    /**
     * Loads the saved effect into the engine again (the effect panel runs it when it opens), while effects are on.
     */
    public static void loadEffect() {
        // Only what was last stored under the general key is replayed. A custom mix with id -1 is
        // saved only under the KTV key, so this method does not restore it.
        EffectBean effectBean = getSavedAudioEffect();
        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
        // All three checks must pass. A missing or unparseable saved effect, a null room state, or
        // audioEffectOpen being false leaves the engine untouched. The room state is read once
        // here, and applyAudioEffect reads it again.
        if (effectBean != null && chatRoomRtcController != null && chatRoomRtcController.audioEffectOpen) {
            // Replaying goes through applyAudioEffect, so the same bean is written again under the
            // same key.
            applyAudioEffect(effectBean);
        }
    }

    /**
     * 获取存储的音效
     */
    public static EffectBean getSavedAudioEffect() {
        // A null or empty string means nothing was saved. Any Throwable from parsing, such as one
        // caused by a malformed string, also yields null, so callers must handle a null result.
        String str = getKtvVolumeSetting().getString("saveApplyEffect");
        Object r;
        if (str == null || str.length() == 0) {
            r = null;
        } else {
            try {
                // The string was written by JsonExt.toJson in applyAudioEffect but is read here
                // with JsonUtils.fromJson.
                r = (EffectBean) JsonUtils.fromJson(str, EffectBean.class);
            } catch (Throwable th) {
                // 解析失败时视为没有存储的音效
                r = null;
            }
        }
        // r is declared as Object, so it is cast back here. It holds either null or the bean cast
        // above, so this cast cannot throw.
        EffectBean effectBean = (EffectBean) r;
        return effectBean;
    }

    /**
     * 获取存储的ktv音效
     */
    public static EffectBean getSavedKtvEffect() {
        // Same parsing rules as getSavedAudioEffect, applied to the key written at the end of
        // applyAudioEffectForKtv.
        String str = getKtvVolumeSetting().getString("saveApplyEffectForKtv");
        Object r;
        if (str == null || str.length() == 0) {
            r = null;
        } else {
            try {
                r = (EffectBean) JsonUtils.fromJson(str, EffectBean.class);
            } catch (Throwable th) {
                // 解析失败时视为没有存储的音效
                r = null;
            }
        }
        EffectBean effectBean = (EffectBean) r;
        return effectBean;
    }

    /**
     * 耳返音量
     */
    public static void setEarMonitoringVolume(int progress) {
        // Stores the progress value as given, with no clamping. Nothing in this class passes it to
        // the engine.
        getKtvVolumeSetting().putInt("earMonitoringVolume", progress);
    }

    public static int getEarMonitoringVolume() {
        // Returns 280 when nothing is stored for the current user.
        return getKtvVolumeSetting().prefs.getInt("earMonitoringVolume", 280);
    }

    /**
     * 音乐音量
     */
    public static void setMusicVolume(int progress) {
        // As with ear monitoring, only the store is updated.
        getKtvVolumeSetting().putInt("musicVolume", progress);
    }

    public static int getMusicVolume() {
        // The default is 50, unlike the 280 default of the other two volume getters.
        return getKtvVolumeSetting().prefs.getInt("musicVolume", 50);
    }

    /**
     * 录音信号音量
     */
    public static void setRecordingSignalVolume(int progress) {
        // Stored as given, without clamping or an engine call.
        getKtvVolumeSetting().putInt("recordingSignalVolume", progress);
    }

    public static int getRecordingSignalVolume() {
        // Returns 280 when nothing is stored.
        return getKtvVolumeSetting().prefs.getInt("recordingSignalVolume", 280);
    }

    /**
     * 获取ktv音量配置
     */
    public static ApiEnvHolder getKtvVolumeSetting() {
        // A separate store is chosen for each logged-in user, so switching accounts switches every
        // saved effect, custom value and volume. With user id 42 the name is KtvVolumeSetting-42.
        // With no user, string concatenation turns null into KtvVolumeSetting-null, a single store
        // shared by all logged-out use.
        LoginUserBean loginUser = CompanionFactory.getCurrentUser();
        return ApiEnvHolder.getInstance("KtvVolumeSetting-" + (loginUser != null ? Integer.valueOf(loginUser.getId()) : null));
    }

    /**
     * 重置音效
     */
    public static void resetAudioEffect() {
        // Every step below reads RoomFragment.roomState again and is skipped on its own when there
        // is no engine. The stored keys are never touched here.
        Logger2.info("setAudioEffectOff->关闭音效");
        // 1.关闭音频效果
        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
        RtcEngine rtcEngine = chatRoomRtcController != null ? chatRoomRtcController.rtcEngine : null;
        if (rtcEngine != null) {
            // Each of the three preset families gets 0, the value this class uses to turn that
            // family off.
            rtcEngine.setAudioEffectPreset(0);
        }
        // 2.关闭变声效果
        ChatRoomRtcController chatRoomRtcController1 = RoomFragment.roomState;
        RtcEngine rtcEngine1 = chatRoomRtcController1 != null ? chatRoomRtcController1.rtcEngine : null;
        if (rtcEngine1 != null) {
            rtcEngine1.setVoiceConversionPreset(0);
        }
        // 3.关闭美声音效
        ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
        RtcEngine rtcEngine2 = chatRoomRtcController2 != null ? chatRoomRtcController2.rtcEngine : null;
        if (rtcEngine2 != null) {
            rtcEngine2.setVoiceBeautifierPreset(0);
        }
        // 4.重置ktv效果
        // 4.1 重设音高
        ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
        RtcEngine rtcEngine3 = chatRoomRtcController3 != null ? chatRoomRtcController3.rtcEngine : null;
        if (rtcEngine3 != null) {
            // Pitch goes back to 1 and formant to 0, which match the custom branch's defaults when
            // nothing is stored.
            rtcEngine3.setLocalVoicePitch(1f);
        }
        // 4.2 重设变声音
        ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
        RtcEngine rtcEngine4 = chatRoomRtcController4 != null ? chatRoomRtcController4.rtcEngine : null;
        if (rtcEngine4 != null) {
            rtcEngine4.setLocalVoiceFormant(0.0);
        }
        // 4.3 重置混响效果
        // 干信号强度
        ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
        RtcEngine rtcEngine5 = chatRoomRtcController5 != null ? chatRoomRtcController5.rtcEngine : null;
        if (rtcEngine5 != null) {
            // All five reverb types get 0. This differs from the custom defaults of 25, -5, -5,
            // 100 and 50, so after a reset with no custom apply, reverb sits at all zeros rather
            // than at the stored mix.
            rtcEngine5.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_DRY_LEVEL, 0);
        }
        // 湿信号强度
        ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
        RtcEngine rtcEngine6 = chatRoomRtcController6 != null ? chatRoomRtcController6.rtcEngine : null;
        if (rtcEngine6 != null) {
            rtcEngine6.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_LEVEL, 0);
        }
        // 湿信号的延时长度
        ChatRoomRtcController chatRoomRtcController7 = RoomFragment.roomState;
        RtcEngine rtcEngine7 = chatRoomRtcController7 != null ? chatRoomRtcController7.rtcEngine : null;
        if (rtcEngine7 != null) {
            rtcEngine7.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_WET_DELAY, 0);
        }
        // 回声的强度
        ChatRoomRtcController chatRoomRtcController8 = RoomFragment.roomState;
        RtcEngine rtcEngine8 = chatRoomRtcController8 != null ? chatRoomRtcController8.rtcEngine : null;
        if (rtcEngine8 != null) {
            rtcEngine8.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_STRENGTH, 0);
        }
        // 房间尺寸
        ChatRoomRtcController chatRoomRtcController9 = RoomFragment.roomState;
        RtcEngine rtcEngine9 = chatRoomRtcController9 != null ? chatRoomRtcController9.rtcEngine : null;
        if (rtcEngine9 != null) {
            // Room size is zeroed last here, although the custom branch sets it first.
            rtcEngine9.setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE.AUDIO_REVERB_ROOM_SIZE, 0);
        }
        // 4.4 重置均衡器定音效果
        // 31 Hz
        ChatRoomRtcController chatRoomRtcController10 = RoomFragment.roomState;
        RtcEngine rtcEngine10 = chatRoomRtcController10 != null ? chatRoomRtcController10.rtcEngine : null;
        if (rtcEngine10 != null) {
            // All ten bands go to 0, the same as the default for a band that was never stored.
            rtcEngine10.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31, 0);
        }
        // 62 Hz
        ChatRoomRtcController chatRoomRtcController11 = RoomFragment.roomState;
        RtcEngine rtcEngine11 = chatRoomRtcController11 != null ? chatRoomRtcController11.rtcEngine : null;
        if (rtcEngine11 != null) {
            rtcEngine11.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62, 0);
        }
        // 125 Hz
        ChatRoomRtcController chatRoomRtcController12 = RoomFragment.roomState;
        RtcEngine rtcEngine12 = chatRoomRtcController12 != null ? chatRoomRtcController12.rtcEngine : null;
        if (rtcEngine12 != null) {
            rtcEngine12.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125, 0);
        }
        // 250 Hz
        ChatRoomRtcController chatRoomRtcController13 = RoomFragment.roomState;
        RtcEngine rtcEngine13 = chatRoomRtcController13 != null ? chatRoomRtcController13.rtcEngine : null;
        if (rtcEngine13 != null) {
            rtcEngine13.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250, 0);
        }
        // 500 Hz
        ChatRoomRtcController chatRoomRtcController14 = RoomFragment.roomState;
        RtcEngine rtcEngine14 = chatRoomRtcController14 != null ? chatRoomRtcController14.rtcEngine : null;
        if (rtcEngine14 != null) {
            rtcEngine14.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500, 0);
        }
        // 1 kHz
        ChatRoomRtcController chatRoomRtcController15 = RoomFragment.roomState;
        RtcEngine rtcEngine15 = chatRoomRtcController15 != null ? chatRoomRtcController15.rtcEngine : null;
        if (rtcEngine15 != null) {
            rtcEngine15.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K, 0);
        }
        // 2 kHz
        ChatRoomRtcController chatRoomRtcController16 = RoomFragment.roomState;
        RtcEngine rtcEngine16 = chatRoomRtcController16 != null ? chatRoomRtcController16.rtcEngine : null;
        if (rtcEngine16 != null) {
            rtcEngine16.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K, 0);
        }
        // 4 kHz
        ChatRoomRtcController chatRoomRtcController17 = RoomFragment.roomState;
        RtcEngine rtcEngine17 = chatRoomRtcController17 != null ? chatRoomRtcController17.rtcEngine : null;
        if (rtcEngine17 != null) {
            rtcEngine17.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K, 0);
        }
        // 8 kHz
        ChatRoomRtcController chatRoomRtcController18 = RoomFragment.roomState;
        RtcEngine rtcEngine18 = chatRoomRtcController18 != null ? chatRoomRtcController18.rtcEngine : null;
        if (rtcEngine18 != null) {
            rtcEngine18.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K, 0);
        }
        // 16 kHz
        ChatRoomRtcController chatRoomRtcController19 = RoomFragment.roomState;
        RtcEngine rtcEngine19 = chatRoomRtcController19 != null ? chatRoomRtcController19.rtcEngine : null;
        if (rtcEngine19 != null) {
            // No stored key is cleared, so getSavedAudioEffect and getSavedKtvEffect still return
            // the previous choices after a reset.
            rtcEngine19.setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K, 0);
        }
    }
}
