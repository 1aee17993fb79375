package app.theme;

/** Makes a ThemeWrapper (ConversationListCallback wraps another provider's wrapper with its context). */
public interface ThemeProvider {
    ThemeWrapper createWrapper();
}
