package util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * A toast posted to the main thread (InitSdkListener's SDK start failures); kind 0 and 1 are the
 * two places that post it, both show the text as a short toast.
 */
public final class ToastMessage implements Runnable {
    public final String text;
    public final int kind;

    public ToastMessage(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtils.showShort(text);
    }
}
