package tasks;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * A firebase-common version extractor (LibraryVersionComponent.VersionExtractor): reads one value (target SDK,
 * minimum SDK, device type) from the context; extract hands on to getDeviceType.
 */
public interface DeviceTypeProvider extends LibraryVersionComponent.VersionExtractor<Context> {
    String getDeviceType(Context context);

    @Override
    default String extract(Context context) {
        return getDeviceType(context);
    }
}
