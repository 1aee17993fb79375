// Stand-in for media3's analytics event lambda (format changed with its decoder reuse evaluation; TaskRunnable kinds 5, 10).
package app.diagnostics;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class EventAction {
    public final EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;
    public final int kind;

    public EventAction(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }
}
