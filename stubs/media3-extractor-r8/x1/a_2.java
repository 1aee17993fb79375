// Stand-in for media3's androidx.media3.extractor.text.CuesWithTiming under its shrunk name (x1.a_2), with the
// shrunk field names that app.home.CallbackRouter (kinds 23/default of accept, copied from media3's SubtitleExtractor)
// reads: a = cues, b = startTimeUs, c = durationUs. The real class is served but its fields have other names.
package x1;

import com.google.common.collect.ImmutableList;

public class a_2 {
    public final ImmutableList a;
    public final long b;
    public final long c;

    public a_2(ImmutableList cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
