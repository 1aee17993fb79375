/*
 * Builds game-service requests. Each method puts a "method" name and its arguments into a map, and
 * wrapApiData turns that map into JSON under "Api_data". The method then casts createApi's result
 * to MatchRoomApi and returns the Call from the service method for the "/game/gameservice" path.
 * The service method used often differs in name from the request's method field. No state is kept
 * between calls, so the methods can be called in any order through the shared instance.
 */
package app.api;

import app.api2.MatchRoomApi;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;

import maps.MapBuilder;

public final class GameApi extends BaseApi {
    /**
     * Shared instance; the class has no other fields, so this one object serves every caller.
     */
    public static final GameApi instance = new GameApi();

    /**
     * Takes no arguments; the wrapped map carries only the method "game_code".
     */
    public final Call fetchGameCode() {
        HashMap params = MapBuilder.of("method", "game_code");
        params = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchMatchCode(params, "/game/gameservice");
    }

    /**
     * Room id goes in beside the method, nested under "Api_data" like every call here.
     */
    public final Call getGameInfo(int roomId) {
        HashMap params = MapBuilder.of("method", "game_info");
        params.put("room_id", Integer.valueOf(roomId));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchRoomGame(ser, "/game/gameservice");
    }

    /**
     * Like fetchGameCode, this sends only the method name.
     */
    public final Call fetchGameMatch() {
        HashMap params = MapBuilder.of("method", "game_match");
        params = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchGameMatch(params, "/game/gameservice");
    }

    /**
     * A match for the game: the server answers the room to join (MatchUserBean: game_id, room_id, total_time).
     */
    public final Call matchGame(int gameId) {
        // game_id goes in beside the method, and the reply comes back through fetchMatchUser.
        HashMap params = MapBuilder.of("method", "match_game");
        params.put("game_id", Integer.valueOf(gameId));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.fetchMatchUser(ser, "/game/gameservice");
    }

    /**
     * Room and game ids are passed to putInts along with their keys, and game_type is put in
     * directly; the request goes out through resetMatch.
     */
    public final Call leaveGame(int roomId, int gameId, int gameType) {
        HashMap params = MapBuilder.of("method", "leave_game");
        text.StringFormat.putInts(roomId, params, "room_id", gameId, "game_id");
        params.put("game_type", Integer.valueOf(gameType));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.resetMatch(ser, "/game/gameservice");
    }

    /**
     * Lists a room's songs; only room_id goes with the method.
     */
    public final Call getMusicList(int roomId) {
        HashMap params = MapBuilder.of("method", "music_list");
        params.put("room_id", Integer.valueOf(roomId));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.listKtvMusic(ser, "/game/gameservice");
    }

    /**
     * Same layout as leaveGame: room id and type go through putInts and the game id is put in
     * directly, sent through acceptMatch.
     */
    public final Call removeMusic(int roomId, int type, int gameId) {
        HashMap params = MapBuilder.of("method", "remove_music");
        text.StringFormat.putInts(roomId, params, "room_id", type, "type");
        params.put("game_id", Integer.valueOf(gameId));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.acceptMatch(ser, "/game/gameservice");
    }

    public final Call sortMusic(ArrayList ids, int roomId, int type) {
        HashMap params = MapBuilder.of("method", "sort_music");
        params.put("room_id", Integer.valueOf(roomId));
        // ids goes into the map as the list object itself and is serialised with the other fields
        // when wrapApiData runs.
        params.put("ids", ids);
        params.put("type", Integer.valueOf(type));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.pickMatchSong(ser, "/game/gameservice");
    }

    /** sortMusic under the name KtvGameActions calls it by. */
    public final Call syncMusicOrder(ArrayList ids, int roomId, int type) {
        return sortMusic(ids, roomId, type);
    }

    /**
     * Type and page index, nested under "Api_data".
     */
    public final Call getVideoUrl(int type, int pageIndex) {
        HashMap params = MapBuilder.of("method", "video_url");
        text.StringFormat.putInts(type, params, "type", pageIndex, "page_index");
        // Calls the inherited wrapApiData without the BaseApi prefix; it is the same static method
        // the other requests use.
        HashMap data = wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.listMatchReplays(data, "/game/gameservice");
    }

    /**
     * Pages through a room's vote history; page_index is sent as given, with no range check here.
     */
    public final Call getVoteHistory(int roomId, int pageIndex) {
        HashMap params = MapBuilder.of("method", "vote_history");
        text.StringFormat.putInts(roomId, params, "room_id", pageIndex, "page_index");
        HashMap data = wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.listRoomVotes(data, "/game/gameservice");
    }

    /**
     * A single vote id.
     */
    public final Call getVoteInfo(int voteId) {
        // vote_info goes out through submitRoomVote, so the service method's name does not follow
        // the request's method field.
        HashMap params = MapBuilder.of("method", "vote_info");
        params.put("vote_id", Integer.valueOf(voteId));
        HashMap ser = BaseApi.wrapApiData(params);
        MatchRoomApi service = (MatchRoomApi) createApi();
        return service.submitRoomVote(ser, "/game/gameservice");
    }

    /**
     * Names MatchRoomApi, the interface every method here casts createApi's result to.
     */
    @Override
    public final Class getServiceClass() {
        return MatchRoomApi.class;
    }
}
