// Stand-in for SudMGPWrapper of the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game
// engine are not served by any registry and the games cannot run here): answers a game message with success.
package tech.renlefen.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;

import tech.renlefen.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.renlefen.mgp.core.ISudFSMStateHandle;

public class ISudFSMStateHandleUtils {
    public static void handleSuccess(ISudFSMStateHandle handle) {
        if (handle == null) {
            return;
        }
        MGStateResponse response = new MGStateResponse();
        response.ret_code = 0;
        response.ret_msg = "success";
        handle.success(new Gson().toJson(response));
    }
}
