// Stand-in for SudMGPWrapper of the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game
// engine are not served by any registry and the games cannot run here): the game configuration the app sends in
// answer to onGetGameCfg: which parts of the game's own interface are hidden or left to the app (custom).
package tech.renlefen.mgp.SudMGPWrapper.model;

public class GameConfigModel {
    public int gameMode = 1;
    public int gameCPU;
    public int gameSoundControl;
    public int gameSoundVolume = 100;
    public GameUi ui = new GameUi();

    public static class UiItem {
        public boolean hide;
        public boolean custom;
    }

    public static class GameUi {
        public UiItem cancel_join_btn = new UiItem();
        public UiItem cancel_ready_btn = new UiItem();
        public UiItem game_bg = new UiItem();
        public UiItem game_help_btn = new UiItem();
        public UiItem game_selected_tips = new UiItem();
        public UiItem game_setting_btn = new UiItem();
        public UiItem game_settle_again_btn = new UiItem();
        public UiItem game_settle_close_btn = new UiItem();
        public UiItem game_table_image = new UiItem();
        public UiItem join_btn = new UiItem();
        public UiItem level = new UiItem();
        public UiItem lobby_game_setting = new UiItem();
        public UiItem lobby_help_btn = new UiItem();
        public UiItem lobby_setting_btn = new UiItem();
        public UiItem lobby_players = new UiItem();
        public UiItem lobby_rule = new UiItem();
        public UiItem logo = new UiItem();
        public UiItem ping = new UiItem();
        public UiItem ready_btn = new UiItem();
        public UiItem share_btn = new UiItem();
        public UiItem start_btn = new UiItem();
        public UiItem umo_icon = new UiItem();
        public UiItem version = new UiItem();
    }
}
