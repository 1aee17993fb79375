// Stand-in for an internal class of the SUD mini-game SDK (tech.renlefen.mgp; not served by any registry), under the
// readable name the app's merged callback sdk.callbacks.CallbackRunnable imports:
// the speech-recognition listener of TxRealSudASRImpl (Tencent ASR). Its session is the recognizer it serves
// (sdk.callbacks.TencentAsrSession); CallbackRunnable kind 0 runs its onFailure on the UI thread.
package sud.asr;

public interface AsrRecognizeCallback {
    Object getSession();
}
