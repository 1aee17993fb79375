package app.chatroom.ui;

/**
 * Built only by LazyServiceFactory kinds 14 and 17 (lazily created values); no caller in the tree builds
 * those kinds or reads anything from the value, so it has only its constructor.
 */
public final class ChatroomPanel {
    public ChatroomPanel() {
    }
}
