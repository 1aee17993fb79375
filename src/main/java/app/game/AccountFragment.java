package app.game;

/**
 * Callbacks StageHolder hands to libraries, picked by kind (the name the code uses; not a fragment):
 * kind 10 is the listener given to the SUD engine loader (EngineLoader.load) for the game of a GameLoader stage
 * (target: that StageHolder); kind 13 is the Transformer DataTransport gets for the FIREBASE_APPQUALITY_SESSION
 * transport (target: the StageHolder whose logSessionEvent sends the session event).
 */
public final class AccountFragment {
    public final Object target;
    public final int kind;

    public AccountFragment(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
