package util;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * blankj's soft-input listener under the name MultiActionListener implements: the keyboard height
 * (0 when it closed) is handed on to onIndexChanged.
 */
public interface OnIndexChangedListener extends KeyboardUtils.OnSoftInputChangedListener {

    void onIndexChanged(int height);

    @Override
    default void onSoftInputChanged(int height) {
        onIndexChanged(height);
    }
}
