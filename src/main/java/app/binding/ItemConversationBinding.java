// Stand-in for the item binding PermissionCallback kind 9 holds (only its type is used there; the layout it binds is
// not identified).
package app.binding;

public final class ItemConversationBinding {
}
