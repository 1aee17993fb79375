package sharelink;

/**
 * Why a share link could not be made (ShareHelper.createShareLink's error callback gets it).
 */
public final class ShareLinkError {
    public final String message;

    public ShareLinkError(String message) {
        this.message = message;
    }
}
