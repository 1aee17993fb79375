// Stand-in for the Facebook SDK's FacebookException as the first commit names it where a Me request fails
// (MeRequestCallback.logUnexpectedError).
package social;

import com.facebook.FacebookException;

public class ImageUriException extends FacebookException {
    public ImageUriException(String message) {
        super(message);
    }
}
