package app.tools;

import app.chat.LoginManager;

/** The login session of the app: the LoginManager instance (AgentPayAction refreshes it after a payment). */
public final class Sessions {
    private Sessions() {
    }

    public static LoginManager current() {
        return LoginManager.getInstance();
    }
}
