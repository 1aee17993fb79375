// Stand-in for androidx.viewbinding:viewbinding (not served by the registry): the ViewBinding type.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
