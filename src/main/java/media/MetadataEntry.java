// Stand-in for media3's Metadata.Entry under the name the first commit uses (media/metadata implements it), with
// TrackFormat and MediaMetadataBuilder, the stand-ins for Format and MediaMetadata.Builder.
package media;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
    void populateMediaMetadata(MediaMetadataBuilder builder);

    byte[] getWrappedMetadataBytes();

    TrackFormat getWrappedMetadataFormat();
}
