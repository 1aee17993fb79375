// Stand-in for the Facebook SDK's CrashShieldHandler (facebook-core is not on the class path) (not accessible or not served), as ConversationListCallback uses it.
package app.safety;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static boolean isObjectCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
    }
}
