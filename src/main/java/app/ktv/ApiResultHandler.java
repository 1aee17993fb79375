/*
 * Sets up and handles the add_video response. Action 0 receives the callback holder and installs a
 * handler with action 1 for success and UiEventHandler(12) for errors. Every call returns Unit.
 */
package app.ktv;

import android.view.View;

import com.prilevio.common.net.bean.ApiResponse;

import app.room.game.UiEventHandler;

import net.ellazo.ResponseCallbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * add_video 请求的回调：action 0 为请求设置成功与失败回调，其余在请求成功后显示 lySuccess 区域
 */
public final class ApiResultHandler implements Function1 {
    public final TextEditFragment owner;
    public final int action;

    public ApiResultHandler(TextEditFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // The success handler is a new instance bound to the same fragment.
                responseCallbacks.onSuccess = new ApiResultHandler(owner, 1);
                responseCallbacks.onError = new UiEventHandler(12);
                break;
            default:
                // The response body is not read; any success only reveals lySuccess.
                ApiResponse apiResponse = (ApiResponse) obj;
                View frameLayout = owner.getBinding().lySuccess;
                frameLayout.setVisibility(View.VISIBLE);
                break;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
