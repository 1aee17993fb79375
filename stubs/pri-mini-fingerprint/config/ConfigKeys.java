// Stand-in for the fingerprint SDK com.obdarel.sdk.pri_mini's hidden-string table (not public; its native library
// cannot run here), as dataprocessing.PlatformUtils reads the process-maps path through it. The SDK's strings are
// hidden and are not decoded here: the stand-in has no path (resolve gives the key back, and pathKey is empty), so the
// maps file cannot be opened and no suspicious path is found.
package config;

public final class ConfigKeys {
    public static String pathKey = "";

    private ConfigKeys() {
    }

    public static String resolve(String key) {
        return key;
    }
}
