/*
 * Callback for a tapped list item in a dialog, given the dialog, the item object and its position.
 */
package app.dialog2;

import app.base.BaseDialog;

public interface ItemClickListener {
    void onItemClick(BaseDialog dialog, Object obj, int position);
}
