// Stand-in for media3's androidx.media3.extractor.text.SubtitleExtractor under its shrunk name (x1.h_2), holding the
// private state its cue-consumer lambda (copied into app.home.CallbackRouter kind 23) reads: b = cueEncoder,
// d = samples, k = seekTimeUs, b(sample) = writeToOutput(sample). Nothing in the app builds one.
package x1;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public Object b = new Object();
    public final List<g_2> d = new ArrayList<>();
    public long k = -9223372036854775807L;
    public final List<g_2> written = new ArrayList<>();

    public void b(g_2 sample) {
        written.add(sample);
    }
}
