/*
 * BaseDialog subtype used as a loading presenter; subclasses look up a TextDialog by service name.
 */
package app.base;

import android.content.Context;

import app.dialog2.TextDialog;

public abstract class BasePresenterDialog extends BaseDialog {
    public BasePresenterDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public abstract TextDialog resolveService(String serviceName);
}
