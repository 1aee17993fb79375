// The first commit's name for play-services-auth's sign-in Storage (com.google.android.gms.auth.api.signin.internal),
// handing on to the served Storage: its saved default account and options, and its own lock and preferences (private
// there, zac and zad in play-services-base 18.0.1; read by reflection), which the first commit clears under.
package app.runtime2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

import java.util.concurrent.locks.ReentrantLock;

public final class PreferenceHolder {
    private static PreferenceHolder instance;

    public final ReentrantLock lock;
    public final SharedPreferences preferences;
    private final Storage storage;

    private PreferenceHolder(Context context) {
        this.storage = Storage.getInstance(context);
        this.lock = (ReentrantLock) field("zac");
        this.preferences = (SharedPreferences) field("zad");
    }

    private Object field(String name) {
        try {
            java.lang.reflect.Field field = Storage.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(storage);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized PreferenceHolder getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHolder(context.getApplicationContext());
        }
        return instance;
    }

    public GoogleSignInAccount getSavedAccount() {
        return storage.getSavedDefaultGoogleSignInAccount();
    }

    public GoogleSignInOptions getSavedOptions() {
        return storage.getSavedDefaultGoogleSignInOptions();
    }
}
