package sdk.callbacks;

/**
 * The Tencent speech recogniser of the SUD game ASR (TccSudASRImpl), as CallbackRunnable kind 0 sees it when a
 * recognition fails: tag is its log tag; failed marks that the next start after this failure waits (TccSudASRImpl
 * delays the first start after it by 5000 ms); stopASR stops recognition.
 */
public interface TencentAsrSession {
    String getTag();

    boolean getFailed();

    void setFailed(boolean failed);

    void stopASR();
}
