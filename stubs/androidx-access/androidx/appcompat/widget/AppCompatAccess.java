// Accessor (not a stand-in): reaches package-private members of served appcompat 1.3.1 classes (DropDownListView,
// SearchView.SearchAutoComplete) for sdk.callbacks.DispatchRunnable kinds 19 and 20, which run those classes' own
// posted steps from outside their package.
package androidx.appcompat.widget;

import android.view.View;

public final class AppCompatAccess {
    private AppCompatAccess() {
    }

    /**
     * DropDownListView's mResolveHoverRunnable field (the pending hover resolve), set to value. Its type is a private
     * class, so a non-null value is set reflectively; null (the only value its caller passes) directly.
     */
    public static void setResolveHoverRunnable(View dropDownListView, Object value) {
        if (value == null) {
            ((DropDownListView) dropDownListView).mResolveHoverRunnable = null;
            return;
        }
        try {
            java.lang.reflect.Field field = DropDownListView.class.getDeclaredField("mResolveHoverRunnable");
            field.setAccessible(true);
            field.set(dropDownListView, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DropDownListView.drawableStateChanged() (protected there). */
    public static void drawableStateChanged(View dropDownListView) {
        ((DropDownListView) dropDownListView).drawableStateChanged();
    }

    /**
     * SearchAutoComplete.showSoftInputIfNecessary(): shows the soft keyboard when a show request is pending (its private
     * mHasPendingShowSoftInputRequest), then clears that request.
     */
    public static void showSoftInputIfNecessary(SearchView.SearchAutoComplete view) {
        view.showSoftInputIfNecessary();
    }
}
