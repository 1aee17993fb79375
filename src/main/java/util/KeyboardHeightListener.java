package util;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Hears the soft keyboard's height change; 0 means the keyboard closed.
 */
public interface KeyboardHeightListener extends KeyboardUtils.OnSoftInputChangedListener {

    void onKeyboardHeightChanged(int height);

    /** blankj's window listener (ResourceUtils.setWindowCallback) reports the height here. */
    @Override
    default void onSoftInputChanged(int height) {
        onKeyboardHeightChanged(height);
    }
}
