package app.api;

import androidx.lifecycle.W_2;

import app.api2.MatchRoomApi;

import http.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;

import maps.MapBuilder;

/**
 * Calls to one game endpoint; the "method" value picks the operation, whatever the service method
 * is called.
 */
public final class GameApi extends BaseApi {
    public static final GameApi instance = new GameApi();

    /**
     * Sends nothing but the method name.
     */
    public final HttpCall fetchGameCode() {
        HashMap params = MapBuilder.of("method", "game_code");
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchMatchCode(params, "/game/gameservice");
    }

    /**
     * Room id goes in flat alongside the method, not wrapped in "Api_data".
     */
    public final HttpCall getGameInfo(int roomId) {
        HashMap params = W_2.r("method", "game_info");
        HashMap ser = W_2.q(roomId, params, "room_id", params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchRoomGame(ser, "/game/gameservice");
    }

    public final HttpCall fetchGameMatch() {
        HashMap params = MapBuilder.of("method", "game_match");
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchGameMatch(params, "/game/gameservice");
    }

    /**
     * Room, game and game type are all required by the leave operation and added before the call.
     */
    public final HttpCall leaveGame(int roomId, int gameId, int gameType) {
        HashMap params = W_2.r("method", "leave_game");
        format.StringFormat.putInts(roomId, params, "room_id", gameId, "game_id");
        HashMap ser = W_2.q(gameType, params, "game_type", params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.resetMatch(ser, "/game/gameservice");
    }

    public final HttpCall getMusicList(int roomId) {
        HashMap params = W_2.r("method", "music_list");
        HashMap ser = W_2.q(roomId, params, "room_id", params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.listKtvMusic(ser, "/game/gameservice");
    }

    /**
     * Same endpoint as the music list; "type" and "game_id" choose what is removed.
     */
    public final HttpCall removeMusic(int roomId, int type, int gameId) {
        HashMap params = W_2.r("method", "remove_music");
        format.StringFormat.putInts(roomId, params, "room_id", type, "type");
        HashMap ser = W_2.q(gameId, params, "game_id", params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.acceptMatch(ser, "/game/gameservice");
    }

    /**
     * The id list goes in as a list value, so its order is the order sent.
     */
    public final HttpCall sortMusic(ArrayList ids, int roomId, int type) {
        HashMap params = W_2.r("method", "sort_music");
        params.put("room_id", Integer.valueOf(roomId));
        params.put("ids", ids);
        HashMap ser = W_2.q(type, params, "type", params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.pickMatchSong(ser, "/game/gameservice");
    }

    /**
     * Unlike the flat calls above, this one nests its fields under "Api_data".
     */
    public final HttpCall getVideoUrl(int type, int pageIndex) {
        HashMap params = W_2.r("method", "video_url");
        format.StringFormat.putInts(type, params, "type", pageIndex, "page_index");
        HashMap data = wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.listMatchReplays(data, "/game/gameservice");
    }

    /**
     * Nested under "Api_data", like getVideoUrl, with a page index for paging.
     */
    public final HttpCall getVoteHistory(int roomId, int pageIndex) {
        HashMap params = W_2.r("method", "vote_history");
        format.StringFormat.putInts(roomId, params, "room_id", pageIndex, "page_index");
        HashMap data = wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.listRoomVotes(data, "/game/gameservice");
    }

    /**
     * A single vote id, sent flat.
     */
    public final HttpCall getVoteInfo(int voteId) {
        HashMap params = W_2.r("method", "vote_info");
        HashMap ser = W_2.q(voteId, params, "vote_id", params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.submitRoomVote(ser, "/game/gameservice");
    }

    /**
     * The service interface createApi builds for every call in this class.
     */
    @Override
    public final Class getServiceClass() {
        return MatchRoomApi.class;
    }
}
