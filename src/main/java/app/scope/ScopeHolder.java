package app.scope;

/** What a scoped flow collection keeps beside the downstream collector (ConversationListCallback.collect). */
public interface ScopeHolder {
}
