// Stand-in for Glide's VideoDecoder.MediaInitializer<T> (com.bumptech.glide.load.resource.bitmap; served, but the
// interface is package-private there, so no class outside that package can implement it) under the first commit's
// name: initializeExtractor = setExtractorDataSource, initializeRetriever = setRetrieverDataSource, each pointing the
// extractor or retriever at the data source (app.platform.CameraConfig: a ParcelFileDescriptor).
package giftwall;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface GiftWallLoader {
    void setExtractorDataSource(MediaExtractor extractor, Object source) throws IOException;

    void setRetrieverDataSource(MediaMetadataRetriever retriever, Object source);
}
