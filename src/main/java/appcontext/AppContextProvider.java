package appcontext;

import android.content.Context;

import app.base.BasePresenterDialog;

/**
 * Implemented by the Application: gives screens and dialogs the app's loading dialog and the
 * screens' common style.
 */
public interface AppContextProvider {
    BasePresenterDialog createLoadingDialog(Context context);

    /** The screens' common style; by default a light status bar (dark icons). */
    default Style getStyle() {
        return new Style();
    }

    /** Style shared by every screen. */
    final class Style {
        /** Dark status bar icons, for the light theme. */
        public boolean lightStatusBar = true;
    }
}
