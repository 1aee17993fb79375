// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the answer of an SDK server request (ret_code and its message).
package sud.common;

public class RetResult {
    public int code;
    public String message;

    public RetResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
