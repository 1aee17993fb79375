// Stand-in for ExoPlayer's Format under the name the first commit uses (it reads the fields directly): made from a
// FormatBuilder.
package media;

import java.util.List;

public final class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    /** = sampleMimeType (the name sdk/callbacks/PcmDataSourceAdapter reads). */
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.mimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
