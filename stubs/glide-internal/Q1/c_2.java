// Stand-in for Glide's VideoDecoder.MediaInitializer<T> (com.bumptech.glide.load.resource.bitmap; served, but the
// interface is package-private there, in 4.12 as MediaMetadataRetrieverInitializer and in 4.13+ as MediaInitializer,
// so no class outside that package can implement it) under the shrunk name of the app's merged copy
// (app.util2.StubHelper): A = initializeRetriever, n = initializeExtractor, each pointing the retriever or extractor
// at the data source.
package Q1;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface c_2 {
    void A(MediaMetadataRetriever retriever, Object source);

    void n(MediaExtractor extractor, Object source) throws IOException;
}
