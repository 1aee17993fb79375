package session;

import app.result.GameItemBinding;

import conversation.ItemConversationBinding;

/**
 * The game SDK's session (held by the session store of app.util3.AppContext): the current user and the game list.
 */
public final class SessionWrapper {
    public ItemConversationBinding user;
    public GameItemBinding gameList;
    /** The SDK's sud core config and ut core config (sud.core.CoreInfoManager.getConfig, kinds 0 and 1). */
    public bindings.ItemConversationBinding binding;
    public bindings.ItemConversationBinding altBinding;
}
