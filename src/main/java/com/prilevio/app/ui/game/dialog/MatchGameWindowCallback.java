/*
 * Popup listener that ties a match-game invitation window to a shared event-bus registry, a map
 * from class name to a set of registered windows. The show callback, adjustToastOffset, hides the
 * current game id for this session, shows a countdown tip, registers the window, starts vibration
 * and animation, logs the close record and binds data. onCancel undoes the registration, so a
 * window must be shown before it is cancelled or only an error is logged. Both paths lock the same
 * map.
 */
package com.prilevio.app.ui.game.dialog;

import util.BusUtils;

import util.Logger2;

import analytics.Analytics;

import util.JsonUtils;

import android.util.Log;

import matchgame.MatchGameCloseRecord;
import matchgame.MatchGameStore;

import com.prilevio.common.im.cmd.RoomGameCmd;
import com.google.firebase.messaging.n_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.popup.PopupListener;
import app.popup.CancelListener;

public final class MatchGameWindowCallback implements PopupListener {

    public final MatchGameWindow window;

    public MatchGameWindowCallback(MatchGameWindow owner) {
        this.window = owner;
    }

    @Override
    public final void onCancel() {
        MatchGameWindow bindOwner = this.window;
        n_2 bus = BusUtils.bus;
        // unregister this window from the event bus
        if (bindOwner != null) {
            String name = MatchGameWindow.class.getName();
            ConcurrentHashMap busMap = (ConcurrentHashMap) bus.d;
            // Locking the map makes lookup and removal atomic with respect to the registration
            // path below, which locks the same object.
            synchronized (busMap) {
                Set set = (Set) ((ConcurrentHashMap) bus.d).get(name);
                if (set != null && set.contains(bindOwner)) {
                    set.remove(bindOwner);
                } else {
                    // Removing a window that was never registered only logs an error and does not
                    // throw.
                    Log.e("BusUtils", "The bus of <" + bindOwner + "> was not registered before.");
                }
            }
        }
    }

    @Override
    public final void adjustToastOffset() {
        Analytics.logEvent("View_Home_GameInv_Show");
        // 添加到本次不显示单子中
        RoomGameCmd gameCmd = this.window.getRoomGameCmd();
        // With no game command, no id is hidden and no tip is shown, but registration, animation
        // and binding still run.
        if (gameCmd != null) {
            // hiddenGameIds is a static set, so showing the same game twice adds its id only once.
            MatchGameStore.hiddenGameIds.add(gameCmd.getGame_id());
        }
        RoomGameCmd gameCmd1 = this.window.getRoomGameCmd();
        if (gameCmd1 != null) {
            this.window.showWaitingTip(gameCmd1.getTotal_time());
        }
        MatchGameWindow bindOwner = this.window;
        n_2 bus = BusUtils.bus;
        // register this window on the event bus
        register:
        if (bindOwner != null) {
            String name = MatchGameWindow.class.getName();
            ConcurrentHashMap busMap = (ConcurrentHashMap) bus.d;
            // Set to true only when this call created the per-class set, e.g. the first
            // MatchGameWindow ever registered, so bus.Z(name) runs once per class name.
            boolean firstOfType;
            synchronized (busMap) {
                Set set = (Set) ((ConcurrentHashMap) bus.d).get(name);
                if (set == null) {
                    set = new CopyOnWriteArraySet<>();
                    ((ConcurrentHashMap) bus.d).put(name, set);
                    firstOfType = true;
                } else {
                    firstOfType = false;
                }
                if (set.contains(bindOwner)) {
                    Log.w("BusUtils", "The bus of <" + bindOwner + "> already registered.");
                    // Leaving the labelled block skips both bus calls for an already registered
                    // window, while vibration, animation and data binding below still happen.
                    break register;
                }
                set.add(bindOwner);
            }
            // The bus calls run after the lock is released.
            if (firstOfType) {
                bus.Z(name);
            }
            bus.z(bindOwner);
        }
        this.window.vibrateWindow();
        // 初始化匹配提示语动画
        this.window.startMatchingAnim();
        HashSet games = MatchGameStore.hiddenGameIds;
        MatchGameWindow.CloseTime it = MatchGameCloseRecord.getCloseTime();
        // When there is no close record, both the date and the count print as "null".
        Logger2.log("当前显示日期:" + (it != null ? JsonUtils.toJson(it.getShowDate()) : null) + "|当前关闭次数:" + String.valueOf(it != null ? Integer.valueOf(it.getCloseCount()) : null));
        // 绑定数据
        this.window.bindData();
    }

    /**
     * Intentionally empty; this listener ignores the data-ready callback.
     */
    @Override
    public final void onDataReady(CancelListener openDialogOwner) {

    }

}
