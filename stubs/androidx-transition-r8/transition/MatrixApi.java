// Stand-in for androidx.transition's API 29 view helper (ViewUtilsApi29's direct View calls; not public in transition
// 1.2.0) under the first commit's name: maps a matrix to window (transform) or view (inverseTransform) coordinates.
package transition;

import android.graphics.Matrix;
import android.view.View;

public final class MatrixApi {
    private MatrixApi() {
    }

    public static void transform(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void inverseTransform(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
