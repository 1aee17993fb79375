// Stand-in for SudMGPWrapper of the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game
// engine are not served by any registry and the games cannot run here): what the game tells the app, handed to the
// SudFSMMGListener: each state's JSON is read into its SudMGPMGState model and given to the listener method named
// after the model (onGame<Model> for game states, onPlayer<Model> for player states); a state the app does not know
// is answered with success. It also keeps what the game said of each player (in, ready, playing, captain) and the
// game state.
package tech.renlefen.mgp.SudMGPWrapper.decorator;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.renlefen.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.renlefen.mgp.core.ISudFSMMG;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

/**
 * Unlike the SUD wrapper's decorator, which names each known state in a switch and calls its
 * listener method directly, this stub finds the listener method by reflection, from "onGame" or
 * "onPlayer" plus the parsed model's simple name. So a known state whose model has no matching
 * listener method is answered with success, and so is a state with no model class.
 */
public class SudFSMMGDecorator implements ISudFSMMG {
    private static final Gson GSON = new Gson();

    private SudFSMMGListener listener;
    private final Set<String> playersIn = new HashSet<>();
    private final Set<String> playersReady = new HashSet<>();
    private final Set<String> playersPlaying = new HashSet<>();
    private final Map<String, Integer> playerTeams = new HashMap<>();
    private String captainUserId;
    private int gameState;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    public boolean playerIsIn(String userId) {
        return playersIn.contains(userId);
    }

    public boolean playerIsReady(String userId) {
        return playersReady.contains(userId);
    }

    public boolean playerIsPlaying(String userId) {
        return playersPlaying.contains(userId);
    }

    public int getPlayerInNumber() {
        return playersIn.size();
    }

    public String getCaptainUserId() {
        return captainUserId;
    }

    /** 0 idle, 1 loading, 2 playing (as the game last reported it). */
    public int getGameState() {
        return gameState;
    }

    public void destroyMG() {
        playersIn.clear();
        playersReady.clear();
        playersPlaying.clear();
        playerTeams.clear();
        captainUserId = null;
        gameState = 0;
    }

    @Override
    public void onGameLog(String str) {
        if (listener != null) {
            listener.onGameLog(str);
        }
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        if (listener != null) {
            listener.onGameLoadingProgress(stage, retCode, progress);
        }
    }

    @Override
    public void onGameStarted() {
        if (listener != null) {
            listener.onGameStarted();
        }
    }

    @Override
    public void onGameDestroyed() {
        if (listener != null) {
            listener.onGameDestroyed();
        }
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) {
            listener.onExpireCode(handle, dataJson);
        }
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) {
            listener.onGetGameViewInfo(handle, dataJson);
        }
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) {
            listener.onGetGameCfg(handle, dataJson);
        } else {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        if (listener != null && listener.onGameStateChange(handle, state, dataJson)) {
            return;
        }
        Object model = parse(state, dataJson);
        if (model instanceof SudMGPMGState.MGCommonGameState) {
            gameState = ((SudMGPMGState.MGCommonGameState) model).gameState;
        }
        if (model == null || listener == null
                || !call("onGame" + model.getClass().getSimpleName(), new Class<?>[]{ISudFSMStateHandle.class, model.getClass()},
                handle, model)) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        if (listener != null && listener.onPlayerStateChange(handle, userId, state, dataJson)) {
            return;
        }
        Object model = parse(state, dataJson);
        track(userId, model);
        if (model == null || listener == null
                || !call("onPlayer" + model.getClass().getSimpleName(),
                new Class<?>[]{ISudFSMStateHandle.class, String.class, model.getClass()}, handle, userId, model)) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    private void track(String userId, Object model) {
        if (model instanceof SudMGPMGState.MGCommonPlayerIn) {
            SudMGPMGState.MGCommonPlayerIn in = (SudMGPMGState.MGCommonPlayerIn) model;
            if (in.isIn) {
                playersIn.add(userId);
                playerTeams.put(userId, in.teamId);
            } else {
                playersIn.remove(userId);
                playersReady.remove(userId);
                playersPlaying.remove(userId);
                playerTeams.remove(userId);
                if (userId != null && userId.equals(captainUserId)) {
                    captainUserId = null;
                }
            }
        } else if (model instanceof SudMGPMGState.MGCommonPlayerReady) {
            if (((SudMGPMGState.MGCommonPlayerReady) model).isReady) {
                playersReady.add(userId);
            } else {
                playersReady.remove(userId);
            }
        } else if (model instanceof SudMGPMGState.MGCommonPlayerPlaying) {
            if (((SudMGPMGState.MGCommonPlayerPlaying) model).isPlaying) {
                playersPlaying.add(userId);
            } else {
                playersPlaying.remove(userId);
            }
        } else if (model instanceof SudMGPMGState.MGCommonPlayerCaptain) {
            if (((SudMGPMGState.MGCommonPlayerCaptain) model).isCaptain) {
                captainUserId = userId;
            } else if (userId != null && userId.equals(captainUserId)) {
                captainUserId = null;
            }
        }
    }

    private static Object parse(String state, String dataJson) {
        Class<?> cls = SudMGPMGState.STATE_CLASSES.get(state);
        if (cls == null) {
            return null;
        }
        try {
            Object model = GSON.fromJson(dataJson == null || dataJson.isEmpty() ? "{}" : dataJson, cls);
            return model != null ? model : cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    private boolean call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = SudFSMMGListener.class.getMethod(name, types);
            method.invoke(listener, args);
            return true;
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
