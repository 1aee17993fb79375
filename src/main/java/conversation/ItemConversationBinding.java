package conversation;

/**
 * The game SDK's current user (what app.util3.AppContext.getCurrentUser gives from the session).
 */
public final class ItemConversationBinding {
}
