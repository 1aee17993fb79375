package util;

/**
 * Hears the soft keyboard's height change; 0 means the keyboard closed.
 */
public interface KeyboardHeightListener {

    void onKeyboardHeightChanged(int height);
}
