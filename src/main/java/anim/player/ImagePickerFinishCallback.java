/*
 * Ends the image picker by running the shared static result callback, if one is set, and then
 * finishing the activity. compressImages receives it with kind 0 after a crop and kind 1 when
 * there was no crop; both kinds do the same thing.
 */
package anim.player;

import com.prilevio.common.util.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickerFinishCallback implements Function0 {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerFinishCallback(ImagePickerActivity imagePickerActivity, int kind) {
        this.kind = kind;
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 resultCallback = ImagePickerActivity.resultCallback;
                if (resultCallback != null) {
                    resultCallback.invoke();
                }
                // Finishing comes after the callback, so the picker closes even when no callback
                // was set.
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                Function0 resultCallback2 = ImagePickerActivity.resultCallback;
                if (resultCallback2 != null) {
                    resultCallback2.invoke();
                }
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
