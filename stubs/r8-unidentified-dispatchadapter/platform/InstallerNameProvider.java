// Stand-in for the R8 name of Firebase's LibraryVersionComponent.VersionExtractor<Context> (the installer-name
// extractor FirebaseCommonRegistrar registers), as app.core.DispatchAdapter implements it.
package platform;

import android.content.Context;

public interface InstallerNameProvider {
    String getInstallerName(Context context);
}
