// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.persistence.FileStore (Crashlytics
// internals are not served here): the folder its files (the cached settings among them) live in.
package storage;

import android.content.Context;

import java.io.File;

public final class FileStore {
    public final File filesDir;

    public FileStore(Context context) {
        this.filesDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v1");
        this.filesDir.mkdirs();
    }
}
