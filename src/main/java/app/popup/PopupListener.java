package app.popup;

/**
 * Told when a popup window is ready (CallbackHub implements it).
 */
public interface PopupListener {
    void onDataReady(CancelListener listener);

    /** The popup's other callbacks, which CallbackHub's roles override: the window shown (its offset), cancelled. */
    default void adjustToastOffset() {
    }

    default void onCancel() {
    }
}
