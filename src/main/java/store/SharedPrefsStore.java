package store;

/**
 * Several small holders merged under one name; each caller reads only its own fields:
 * <ul>
 * <li>the game SDK's session store (app.util3.AppContext.sessionStore): the session it holds;</li>
 * <li>a media period's event context (TaskRunnable kind 8): window index and period id;</li>
 * <li>a saved view state (CallbackHub.get2): model reference and item binding.</li>
 * </ul>
 */
public final class SharedPrefsStore {
    public final byte tag;
    public final int kind;
    public Object session;
    public int windowIndex;
    public Object periodId;
    public Object modelRef;
    public Object itemBinding;

    public SharedPrefsStore(byte tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
