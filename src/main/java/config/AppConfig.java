// Stand-in for an SDK settings object whose library is not identified (read by CrashHandler.getCurrentConfig):
// a stored settings entry holds one; without one a default is made by defaults.create().
package config;

public class AppConfig {
    public static final Factory defaults = new Factory();

    public static final class Factory {
        public AppConfig create() {
            return new AppConfig();
        }
    }
}
