// Stand-in for Facebook's FacebookException under the name TaskRunnable kinds 13 and 14 catch it by (a
// com.facebook.FacebookException, like social.ImageUriException, the name another file gives it).
package errors;

import com.facebook.FacebookException;

public class ImageUriException extends FacebookException {
    public ImageUriException(String message) {
        super(message);
    }
}
