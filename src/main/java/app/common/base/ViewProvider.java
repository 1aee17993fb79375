/*
 * Implemented by anything that can hand back a single Android View.
 */
package app.common.base;

import android.view.View;

public interface ViewProvider {

   View getView();

}
