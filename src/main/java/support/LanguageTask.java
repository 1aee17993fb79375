package support;

import com.blankj.utilcode.util.LanguageUtils;

import app.chat.LocaleManager;

/**
 * Main-thread tasks posted by LocaleManager.setLanguage; kind picks the language applied to the
 * app (blankj LanguageUtils stores it and restarts the activities): 17 English, 18 Arabic.
 */
public final class LanguageTask implements Runnable {
    public final int kind;

    public LanguageTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                LanguageUtils.applyLanguage(LocaleManager.ENGLISH);
                return;
            default:
                LanguageUtils.applyLanguage(LocaleManager.ARABIC);
        }
    }
}
