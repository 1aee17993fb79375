// Stand-in for ExoPlayer's Format.Builder under the name the first commit uses (it sets the fields directly).
package media;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
