// Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (private in the library): the sheet callback made for
// the current window insets. The library uses it to pad the sheet and tint the status bar as it slides; here it only
// keeps what it was made with.
package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
