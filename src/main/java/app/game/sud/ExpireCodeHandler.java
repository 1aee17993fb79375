/*
 * Kotlin function object used as both callbacks around an asynchronous request for a fresh game
 * login code. With kind 0 it receives the request's callback holder and installs a kind 1 copy of
 * itself as onSuccess and a CallbackDispatcher built with 19 as onError. With any other kind it
 * handles the reply: it puts the new code into the app-side decorator, then answers the game's
 * state handle with a JSON state whose return code is 0. Both roles share the same decorator and
 * state handle, which are passed on unchanged.
 */
package app.game.sud;

import app.level.CallbackDispatcher;

import util.JsonUtils;
import util.Logger2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CodeBean;

import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.renlefen.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

public class ExpireCodeHandler implements Function1 {
    /**
     * Selects the role: 0 wires up the callbacks, and any other value handles the response.
     */
    public final int kind;
    public final SudFSTAPPDecorator decorator;
    public final ISudFSMStateHandle handle;

    public ExpireCodeHandler(SudFSTAPPDecorator sudFSTAPPDecorator, ISudFSMStateHandle iSudFSMStateHandle, int kind) {
        this.kind = kind;
        this.decorator = sudFSTAPPDecorator;
        this.handle = iSudFSMStateHandle;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ISudFSMStateHandle iSudFSMStateHandle = this.handle;
        final SudFSTAPPDecorator sudFSTAPPDecorator = this.decorator;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The success copy gets the same decorator and handle, so the reply reaches the
                // state handle that asked for it.
                responseCallbacks.onSuccess = new ExpireCodeHandler(sudFSTAPPDecorator, iSudFSMStateHandle, 1);
                responseCallbacks.onError = new CallbackDispatcher(iSudFSMStateHandle, 19);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response or null data skips everything, so the state handle gets no
                // answer from this callback.
                if (apiResponse != null) {
                    CodeBean codeBean = (CodeBean) apiResponse.getData();
                    if (codeBean != null) {
                        MGStateResponse mGStateResponse = new MGStateResponse();
                        mGStateResponse.ret_code = 0;
                        // The login code is a credential, so only a masked value is logged
                        Logger2.log("processOnExpireCode code为：***");
                        // The code is set on the decorator before success is reported to the state
                        // handle.
                        sudFSTAPPDecorator.updateCode(codeBean.getCode(), null);
                        iSudFSMStateHandle.success(JsonUtils.toJson(mGStateResponse));
                    }
                }
                return unit;
        }
    }
}
