// Stand-in for emoji2's FontRequestEmojiCompatConfig as TaskRunnable kind 21 uses it: its metadata loader.
package fonts;

public final class EmojiConfig {
    public final FontMetadataLoader metadataLoader;

    public EmojiConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
