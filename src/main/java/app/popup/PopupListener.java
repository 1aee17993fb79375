package app.popup;

/**
 * Told when a popup window is ready (CallbackHub implements it).
 */
public interface PopupListener {
    void onDataReady(CancelListener listener);
}
