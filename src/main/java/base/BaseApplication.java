package base;

import android.app.Application;
import android.content.Context;

import app.base.BasePresenterDialog;
import appcontext.AppContextProvider;

/**
 * Base of the app's Application: it provides the loading dialog that screens and dialogs show.
 */
public abstract class BaseApplication extends Application implements AppContextProvider {

    @Override
    public abstract BasePresenterDialog createLoadingDialog(Context context);
}
