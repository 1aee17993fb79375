// Stand-in for the parts of Material's com.google.android.material.bottomsheet.BottomSheetDialog that its window-insets
// listener touches (private fields in the served library): the sheet view, its behavior and the edge-to-edge callback.
package sheet;

import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public interface SheetDialog {
    FrameLayout getBottomSheet();

    BottomSheetBehavior<FrameLayout> getBehavior();

    BottomSheetBehavior.BottomSheetCallback getEdgeToEdgeCallback();

    void setEdgeToEdgeCallback(BottomSheetBehavior.BottomSheetCallback callback);

    Window getWindow();
}
