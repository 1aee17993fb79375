// Stand-in for media3's SubtitleExtractor.Sample (private in the served media3-extractor) under its shrunk name (x1.g_2):
// one encoded cue sample and its start time. Built by app.home.CallbackRouter kind 23.
package x1;

public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
