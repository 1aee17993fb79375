// Stand-in for a library interface that the shrinker renamed (Y7.n_2) and that is not identified: a device-identifier
// reader that asks a content provider for the identifier and gives back a b2.a_2 result. Only app.util2.StubHelper
// (a merged class) implements it.
package Y7;

import android.content.Context;

public interface n_2 {
    b2.a_2 a(Context context);
}
