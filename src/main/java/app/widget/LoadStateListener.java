package app.widget;

/** Told when a list starts and ends loading (GroupCreateCallback as CreateGroupFragment's list listener). */
public interface LoadStateListener {
    void onLoadStart();

    void onLoadEnd();
}
