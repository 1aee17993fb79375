// Stand-in for SudMGPWrapper of the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game
// engine are not served by any registry and the games cannot run here): the state models the game sends to the app, one class per
// state; STATE_CLASSES maps each state name (as in the JSON the game sends) to its class.
package tech.renlefen.mgp.SudMGPWrapper.state;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SudMGPMGState implements Serializable {
    public static final Map<String, Class<?>> STATE_CLASSES = new HashMap<>();

    static {
        STATE_CLASSES.put("mg_baseball_hide_game_scene", MGBaseballHideGameScene.class);
        STATE_CLASSES.put("mg_baseball_my_ranking", MGBaseballMyRanking.class);
        STATE_CLASSES.put("mg_baseball_prepare_finish", MGBaseballPrepareFinish.class);
        STATE_CLASSES.put("mg_baseball_range_info", MGBaseballRangeInfo.class);
        STATE_CLASSES.put("mg_baseball_ranking", MGBaseballRanking.class);
        STATE_CLASSES.put("mg_baseball_set_click_rect", MGBaseballSetClickRect.class);
        STATE_CLASSES.put("mg_baseball_show_game_scene", MGBaseballShowGameScene.class);
        STATE_CLASSES.put("mg_baseball_text_config", MGBaseballTextConfig.class);
        STATE_CLASSES.put("mg_common_app_common_self_x_resp", MGCommonAPPCommonSelfXResp.class);
        STATE_CLASSES.put("mg_common_alert", MGCommonAlert.class);
        STATE_CLASSES.put("mg_common_game_asr", MGCommonGameASR.class);
        STATE_CLASSES.put("mg_common_game_add_ai_players", MGCommonGameAddAIPlayers.class);
        STATE_CLASSES.put("mg_common_game_bg_music_state", MGCommonGameBgMusicState.class);
        STATE_CLASSES.put("mg_common_game_countdown_time", MGCommonGameCountdownTime.class);
        STATE_CLASSES.put("mg_common_game_create_order", MGCommonGameCreateOrder.class);
        STATE_CLASSES.put("mg_common_game_disco_action", MGCommonGameDiscoAction.class);
        STATE_CLASSES.put("mg_common_game_disco_action_end", MGCommonGameDiscoActionEnd.class);
        STATE_CLASSES.put("mg_common_game_fps", MGCommonGameFps.class);
        STATE_CLASSES.put("mg_common_game_get_score", MGCommonGameGetScore.class);
        STATE_CLASSES.put("mg_common_game_is_app_chip", MGCommonGameIsAppChip.class);
        STATE_CLASSES.put("mg_common_game_money_not_enough", MGCommonGameMoneyNotEnough.class);
        STATE_CLASSES.put("mg_common_game_network_state", MGCommonGameNetworkState.class);
        STATE_CLASSES.put("mg_common_game_over_tip", MGCommonGameOverTip.class);
        STATE_CLASSES.put("mg_common_game_player_color", MGCommonGamePlayerColor.class);
        STATE_CLASSES.put("mg_common_game_player_icon_position", MGCommonGamePlayerIconPosition.class);
        STATE_CLASSES.put("mg_common_game_prepare_finish", MGCommonGamePrepareFinish.class);
        STATE_CLASSES.put("mg_common_game_rule", MGCommonGameRule.class);
        STATE_CLASSES.put("mg_common_game_set_score", MGCommonGameSetScore.class);
        STATE_CLASSES.put("mg_common_game_settings", MGCommonGameSettings.class);
        STATE_CLASSES.put("mg_common_game_settle", MGCommonGameSettle.class);
        STATE_CLASSES.put("mg_common_game_sound", MGCommonGameSound.class);
        STATE_CLASSES.put("mg_common_game_sound_list", MGCommonGameSoundList.class);
        STATE_CLASSES.put("mg_common_game_sound_state", MGCommonGameSoundState.class);
        STATE_CLASSES.put("mg_common_game_state", MGCommonGameState.class);
        STATE_CLASSES.put("mg_common_game_ui_custom_config", MGCommonGameUiCustomConfig.class);
        STATE_CLASSES.put("mg_common_hide_game_scene", MGCommonHideGameScene.class);
        STATE_CLASSES.put("mg_common_key_word_to_hit", MGCommonKeyWordToHit.class);
        STATE_CLASSES.put("mg_common_player_captain", MGCommonPlayerCaptain.class);
        STATE_CLASSES.put("mg_common_player_change_seat", MGCommonPlayerChangeSeat.class);
        STATE_CLASSES.put("mg_common_player_in", MGCommonPlayerIn.class);
        STATE_CLASSES.put("mg_common_player_online", MGCommonPlayerOnline.class);
        STATE_CLASSES.put("mg_common_player_playing", MGCommonPlayerPlaying.class);
        STATE_CLASSES.put("mg_common_player_ready", MGCommonPlayerReady.class);
        STATE_CLASSES.put("mg_common_player_role_id", MGCommonPlayerRoleId.class);
        STATE_CLASSES.put("mg_common_public_message", MGCommonPublicMessage.class);
        STATE_CLASSES.put("mg_common_self_click_cancel_join_btn", MGCommonSelfClickCancelJoinBtn.class);
        STATE_CLASSES.put("mg_common_self_click_cancel_ready_btn", MGCommonSelfClickCancelReadyBtn.class);
        STATE_CLASSES.put("mg_common_self_click_exit_game_btn", MGCommonSelfClickExitGameBtn.class);
        STATE_CLASSES.put("mg_common_self_click_game_player_icon", MGCommonSelfClickGamePlayerIcon.class);
        STATE_CLASSES.put("mg_common_self_click_game_settle_again_btn", MGCommonSelfClickGameSettleAgainBtn.class);
        STATE_CLASSES.put("mg_common_self_click_game_settle_close_btn", MGCommonSelfClickGameSettleCloseBtn.class);
        STATE_CLASSES.put("mg_common_self_click_good", MGCommonSelfClickGood.class);
        STATE_CLASSES.put("mg_common_self_click_join_btn", MGCommonSelfClickJoinBtn.class);
        STATE_CLASSES.put("mg_common_self_click_poop", MGCommonSelfClickPoop.class);
        STATE_CLASSES.put("mg_common_self_click_ready_btn", MGCommonSelfClickReadyBtn.class);
        STATE_CLASSES.put("mg_common_self_click_share_btn", MGCommonSelfClickShareBtn.class);
        STATE_CLASSES.put("mg_common_self_click_start_btn", MGCommonSelfClickStartBtn.class);
        STATE_CLASSES.put("mg_common_self_die_status", MGCommonSelfDieStatus.class);
        STATE_CLASSES.put("mg_common_self_headphone", MGCommonSelfHeadphone.class);
        STATE_CLASSES.put("mg_common_self_microphone", MGCommonSelfMicrophone.class);
        STATE_CLASSES.put("mg_common_self_ob_status", MGCommonSelfObStatus.class);
        STATE_CLASSES.put("mg_common_self_select_status", MGCommonSelfSelectStatus.class);
        STATE_CLASSES.put("mg_common_self_turn_status", MGCommonSelfTurnStatus.class);
        STATE_CLASSES.put("mg_common_set_click_rect", MGCommonSetClickRect.class);
        STATE_CLASSES.put("mg_common_show_game_scene", MGCommonShowGameScene.class);
        STATE_CLASSES.put("mg_common_users_info", MGCommonUsersInfo.class);
        STATE_CLASSES.put("mg_common_worst_teammate", MGCommonWorstTeammate.class);
        STATE_CLASSES.put("mg_custom_rocket_buy_component", MGCustomRocketBuyComponent.class);
        STATE_CLASSES.put("mg_custom_rocket_click_lock_component", MGCustomRocketClickLockComponent.class);
        STATE_CLASSES.put("mg_custom_rocket_component_list", MGCustomRocketComponentList.class);
        STATE_CLASSES.put("mg_custom_rocket_config", MGCustomRocketConfig.class);
        STATE_CLASSES.put("mg_custom_rocket_create_model", MGCustomRocketCreateModel.class);
        STATE_CLASSES.put("mg_custom_rocket_dynamic_fire_price", MGCustomRocketDynamicFirePrice.class);
        STATE_CLASSES.put("mg_custom_rocket_fire_model", MGCustomRocketFireModel.class);
        STATE_CLASSES.put("mg_custom_rocket_fly_click", MGCustomRocketFlyClick.class);
        STATE_CLASSES.put("mg_custom_rocket_fly_end", MGCustomRocketFlyEnd.class);
        STATE_CLASSES.put("mg_custom_rocket_hide_game_scene", MGCustomRocketHideGameScene.class);
        STATE_CLASSES.put("mg_custom_rocket_model_list", MGCustomRocketModelList.class);
        STATE_CLASSES.put("mg_custom_rocket_order_record_list", MGCustomRocketOrderRecordList.class);
        STATE_CLASSES.put("mg_custom_rocket_play_effect_finish", MGCustomRocketPlayEffectFinish.class);
        STATE_CLASSES.put("mg_custom_rocket_play_effect_start", MGCustomRocketPlayEffectStart.class);
        STATE_CLASSES.put("mg_custom_rocket_prepare_finish", MGCustomRocketPrepareFinish.class);
        STATE_CLASSES.put("mg_custom_rocket_replace_component", MGCustomRocketReplaceComponent.class);
        STATE_CLASSES.put("mg_custom_rocket_room_record_list", MGCustomRocketRoomRecordList.class);
        STATE_CLASSES.put("mg_custom_rocket_save_sign_color", MGCustomRocketSaveSignColor.class);
        STATE_CLASSES.put("mg_custom_rocket_set_click_rect", MGCustomRocketSetClickRect.class);
        STATE_CLASSES.put("mg_custom_rocket_set_default_model", MGCustomRocketSetDefaultModel.class);
        STATE_CLASSES.put("mg_custom_rocket_show_game_scene", MGCustomRocketShowGameScene.class);
        STATE_CLASSES.put("mg_custom_rocket_upload_model_icon", MGCustomRocketUploadModelIcon.class);
        STATE_CLASSES.put("mg_custom_rocket_user_info", MGCustomRocketUserInfo.class);
        STATE_CLASSES.put("mg_custom_rocket_user_record_list", MGCustomRocketUserRecordList.class);
        STATE_CLASSES.put("mg_custom_rocket_verify_sign", MGCustomRocketVerifySign.class);
        STATE_CLASSES.put("mgdg_erroranswer", MGDGErroranswer.class);
        STATE_CLASSES.put("mgdg_painting", MGDGPainting.class);
        STATE_CLASSES.put("mgdg_score", MGDGScore.class);
        STATE_CLASSES.put("mgdg_selecting", MGDGSelecting.class);
        STATE_CLASSES.put("mgdg_totalscore", MGDGTotalscore.class);
    }

    public static class MGBaseballHideGameScene implements Serializable {
    }

    public static class MGBaseballMyRanking implements Serializable {
    }

    public static class MGBaseballPrepareFinish implements Serializable {
    }

    public static class MGBaseballRangeInfo implements Serializable {
    }

    public static class MGBaseballRanking implements Serializable {
    }

    public static class MGBaseballSetClickRect implements Serializable {
    }

    public static class MGBaseballShowGameScene implements Serializable {
    }

    public static class MGBaseballTextConfig implements Serializable {
    }

    public static class MGCommonAPPCommonSelfXResp implements Serializable {
    }

    public static class MGCommonAlert implements Serializable {
    }

    public static class MGCommonGameASR implements Serializable {
        public boolean isOpen;
    }

    public static class MGCommonGameAddAIPlayers implements Serializable {
    }

    public static class MGCommonGameBgMusicState implements Serializable {
    }

    public static class MGCommonGameCountdownTime implements Serializable {
    }

    public static class MGCommonGameCreateOrder implements Serializable {
    }

    public static class MGCommonGameDiscoAction implements Serializable {
    }

    public static class MGCommonGameDiscoActionEnd implements Serializable {
    }

    public static class MGCommonGameFps implements Serializable {
    }

    public static class MGCommonGameGetScore implements Serializable {
    }

    public static class MGCommonGameIsAppChip implements Serializable {
    }

    public static class MGCommonGameMoneyNotEnough implements Serializable {
    }

    public static class MGCommonGameNetworkState implements Serializable {
    }

    public static class MGCommonGameOverTip implements Serializable {
    }

    public static class MGCommonGamePlayerColor implements Serializable {
    }

    public static class MGCommonGamePlayerIconPosition implements Serializable {
    }

    public static class MGCommonGamePrepareFinish implements Serializable {
    }

    public static class MGCommonGameRule implements Serializable {
    }

    public static class MGCommonGameSetScore implements Serializable {
    }

    public static class MGCommonGameSettings implements Serializable {
    }

    /**
     * This stub's settle state has no fields, while the SDK's settle state carries the round's
     * player results. Gson skips JSON keys that have no matching field, so a settle message parses
     * here into an empty object and its results are lost.
     */
    public static class MGCommonGameSettle implements Serializable {
    }

    public static class MGCommonGameSound implements Serializable {
    }

    public static class MGCommonGameSoundList implements Serializable {
    }

    public static class MGCommonGameSoundState implements Serializable {
    }

    public static class MGCommonGameState implements Serializable {
        public int gameState;
    }

    public static class MGCommonGameUiCustomConfig implements Serializable {
    }

    public static class MGCommonHideGameScene implements Serializable {
    }

    public static class MGCommonKeyWordToHit implements Serializable {
        public String word;
        public java.util.List<String> wordList;
        public String wordLanguage;
        public String wordType;
        public boolean realTimeHit;
    }

    public static class MGCommonPlayerCaptain implements Serializable {
        public boolean isCaptain;
    }

    public static class MGCommonPlayerChangeSeat implements Serializable {
    }

    public static class MGCommonPlayerIn implements Serializable {
        public boolean isIn;
        public int teamId;
        public int reason;
        public String kickUID;
    }

    public static class MGCommonPlayerOnline implements Serializable {
    }

    public static class MGCommonPlayerPlaying implements Serializable {
        public boolean isPlaying;
    }

    public static class MGCommonPlayerReady implements Serializable {
        public boolean isReady;
    }

    public static class MGCommonPlayerRoleId implements Serializable {
    }

    public static class MGCommonPublicMessage implements Serializable {
    }

    public static class MGCommonSelfClickCancelJoinBtn implements Serializable {
    }

    public static class MGCommonSelfClickCancelReadyBtn implements Serializable {
    }

    public static class MGCommonSelfClickExitGameBtn implements Serializable {
    }

    public static class MGCommonSelfClickGamePlayerIcon implements Serializable {
        public String uid;
    }

    public static class MGCommonSelfClickGameSettleAgainBtn implements Serializable {
    }

    public static class MGCommonSelfClickGameSettleCloseBtn implements Serializable {
    }

    public static class MGCommonSelfClickGood implements Serializable {
    }

    public static class MGCommonSelfClickJoinBtn implements Serializable {
    }

    public static class MGCommonSelfClickPoop implements Serializable {
    }

    public static class MGCommonSelfClickReadyBtn implements Serializable {
    }

    public static class MGCommonSelfClickShareBtn implements Serializable {
    }

    public static class MGCommonSelfClickStartBtn implements Serializable {
    }

    public static class MGCommonSelfDieStatus implements Serializable {
    }

    public static class MGCommonSelfHeadphone implements Serializable {
        public boolean isOn;
    }

    public static class MGCommonSelfMicrophone implements Serializable {
        public boolean isOn;
    }

    public static class MGCommonSelfObStatus implements Serializable {
    }

    public static class MGCommonSelfSelectStatus implements Serializable {
    }

    public static class MGCommonSelfTurnStatus implements Serializable {
    }

    public static class MGCommonSetClickRect implements Serializable {
    }

    public static class MGCommonShowGameScene implements Serializable {
    }

    public static class MGCommonUsersInfo implements Serializable {
    }

    public static class MGCommonWorstTeammate implements Serializable {
    }

    public static class MGCustomRocketBuyComponent implements Serializable {
    }

    public static class MGCustomRocketClickLockComponent implements Serializable {
    }

    public static class MGCustomRocketComponentList implements Serializable {
    }

    public static class MGCustomRocketConfig implements Serializable {
    }

    public static class MGCustomRocketCreateModel implements Serializable {
    }

    public static class MGCustomRocketDynamicFirePrice implements Serializable {
    }

    public static class MGCustomRocketFireModel implements Serializable {
    }

    public static class MGCustomRocketFlyClick implements Serializable {
    }

    public static class MGCustomRocketFlyEnd implements Serializable {
    }

    public static class MGCustomRocketHideGameScene implements Serializable {
    }

    public static class MGCustomRocketModelList implements Serializable {
    }

    public static class MGCustomRocketOrderRecordList implements Serializable {
    }

    public static class MGCustomRocketPlayEffectFinish implements Serializable {
    }

    public static class MGCustomRocketPlayEffectStart implements Serializable {
    }

    public static class MGCustomRocketPrepareFinish implements Serializable {
    }

    public static class MGCustomRocketReplaceComponent implements Serializable {
    }

    public static class MGCustomRocketRoomRecordList implements Serializable {
    }

    public static class MGCustomRocketSaveSignColor implements Serializable {
    }

    public static class MGCustomRocketSetClickRect implements Serializable {
    }

    public static class MGCustomRocketSetDefaultModel implements Serializable {
    }

    public static class MGCustomRocketShowGameScene implements Serializable {
    }

    public static class MGCustomRocketUploadModelIcon implements Serializable {
    }

    public static class MGCustomRocketUserInfo implements Serializable {
    }

    public static class MGCustomRocketUserRecordList implements Serializable {
    }

    public static class MGCustomRocketVerifySign implements Serializable {
    }

    public static class MGDGErroranswer implements Serializable {
    }

    public static class MGDGPainting implements Serializable {
    }

    public static class MGDGScore implements Serializable {
    }

    public static class MGDGSelecting implements Serializable {
    }

    public static class MGDGTotalscore implements Serializable {
    }

}
