// Stand-in for the Facebook SDK's ProfileManager (not on the class path here) under the first commit's name: holds the
// current profile in memory (the SDK also caches it in its preferences, which nothing here reads).
package social;

public final class UserProfileManager {
    private static final UserProfileManager INSTANCE = new UserProfileManager();
    private UserProfile currentProfile;

    public static UserProfileManager getInstance() {
        return INSTANCE;
    }

    public UserProfile getCurrentProfile() {
        return currentProfile;
    }

    public void setCurrentProfile(UserProfile profile, boolean writeToCache) {
        currentProfile = profile;
    }
}
