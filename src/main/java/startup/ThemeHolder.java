package startup;

import android.content.Context;

import task.StartTask;

/**
 * Start task run on the main thread; it holds the application context that the title bar's shared
 * style resolves its theme attributes against (ShadowedBaseView).
 */
public final class ThemeHolder extends StartTask {
    public final Context context;

    public ThemeHolder(Context context) {
        this.context = context;
    }

    @Override
    public boolean runOnMainThread() {
        return true;
    }

    @Override
    public void run() {
    }
}
