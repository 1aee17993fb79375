package app.language;

import app.chat.LocaleManager;

/**
 * The app's current language (LocaleManager's) as the code the game server takes (GameButtonClickAction).
 */
public final class LanguageStore {
    public final String code;

    private LanguageStore(String code) {
        this.code = code;
    }

    public static LanguageStore current() {
        return new LanguageStore(LocaleManager.getInstance().getLanguage());
    }
}
