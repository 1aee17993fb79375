// Stand-in for the SUD mini-game SDK's game-core config (sdkCoreCfg; not served), under the first commit's name in
// core.download.GameCoreManagerBase (not a view binding: the simple name was wrongly shared with the
// ItemConversationBinding views): the core's download URL per ABI, its version and its key.
package bindings;

public class ItemConversationBinding {
    public Object urlX86_64;
    public Object urlArm64V8a;
    public Object urlArmeabiV7a;
    public Object urlX86;
    public Object version;
    public Object key;
}
