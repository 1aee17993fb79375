// Stand-in for Glide's registry entry (ResourceDecoderRegistry.Entry, private there): a data class a and the
// resource class b it decodes to, as ConversationListCallback.findAssignable reads them.
package app.chat2;

public final class ClassEntry {
    public final Class a;
    public final Class b;

    public ClassEntry(Class a, Class b) {
        this.a = a;
        this.b = b;
    }
}
