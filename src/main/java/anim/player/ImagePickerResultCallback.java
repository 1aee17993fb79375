/*
 * Handles each stage result of ImagePickerActivity's pick flow, with kind selecting the stage.
 * Kind 1 takes the copied image Uri and either starts a UCrop session or sends the image straight
 * to compressImages. Kinds 0 and 2 take the compressed ImageFile, pass it to the static
 * pickCallback when it fits within the activity's maxSize, and then finish the activity. Kind 0
 * follows a crop and kind 2 follows the path without one, but both act the same.
 */
package anim.player;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.prilevio.common.util.ImagePickerActivity;
import com.yalantis.ucrop.UCrop;
import com.yzion.baselib.utils.ImageFile;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.JsonUtils;
import com.blankj.utilcode.util.FileUtils;
import com.prilevio.app.R;
import util.ResourceUtils;

public final class ImagePickerResultCallback implements Function1 {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerResultCallback(ImagePickerActivity imagePickerActivity, int kind) {
        this.kind = kind;
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ImageFile imageFile = (ImageFile) value;
                Function1 pickCallback = ImagePickerActivity.pickCallback;
                Intrinsics.checkNotNullParameter(imageFile, "imageFile");
                // getSizeKB is compared with maxSize, and an image exactly at the limit is
                // accepted. An image that is too large only shows a toast, and the pick callback
                // is not called.
                if (imageFile.getSizeKB() <= this.activity.maxSize) {
                    Function1 callback = ImagePickerActivity.pickCallback;
                    if (callback != null) {
                        callback.invoke(imageFile);
                    }
                } else {
                    JsonUtils.showToast("The selected image cannot be larger than 10MB");
                }
                // The activity closes whether or not the image was delivered, so after a too-large
                // image the user must open the picker again.
                this.activity.finish();
                return unit;
            case 1:
                Uri imgUrl = (Uri) value;
                Function1 pickCallback2 = ImagePickerActivity.pickCallback;
                Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
                ImagePickerActivity imagePickerActivity = this.activity;
                // Cropping needs both enableCrop and a path ending in jpg or png, ignoring case.
                // "IMG.JPG" is cropped, while "photo.jpeg", "a.webp" or a Uri with no path skip
                // the crop and go to compression. Copies made by ImagePickerResultHandler end in
                // jpg, png, webp or gif, so webp and gif copies are never cropped.
                if (imagePickerActivity.enableCrop) {
                    String path = imgUrl.getPath();
                    boolean isJpg = path != null && path.length() != 0 && StringsKt.endsWith(imgUrl.getPath(), "jpg", true);
                    boolean isPng = false;
                    if (!isJpg) {
                        String path2 = imgUrl.getPath();
                        isPng = path2 != null && path2.length() != 0 && StringsKt.endsWith(imgUrl.getPath(), "png", true);
                    }
                    if (isJpg || isPng) {
                        ActivityResultLauncher captureLauncher = this.activity.captureLauncher;
                        Intrinsics.checkNotNullParameter(captureLauncher, "activityResultLauncher");
                        File file = new File(ResourceUtils.getApp().getCacheDir(), "temp-file");
                        // Each crop writes a new cache file named after the current time, inside
                        // the folder that clearTempFiles empties.
                        File file2 = new File(file, "crop_" + System.currentTimeMillis() + ".jpg");
                        FileUtils.createOrExistsFile(file2);
                        Uri uriFromFile = Uri.fromFile(file2);
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(ResourceUtils.getColor(R.color.black));
                        options.setStatusBarColor(ResourceUtils.getColor(R.color.black));
                        options.setCompressionQuality(100);
                        options.setImageToCropBoundsAnimDuration(300);
                        options.setHideBottomControls(true);
                        options.setToolbarTitle("");
                        options.setToolbarWidgetColor(ResourceUtils.getColor(R.color.white));
                        options.setRootViewBackgroundColor(ResourceUtils.getColor(R.color.black));
                        options.setActiveControlsWidgetColor(ResourceUtils.getColor(R.color.yellow));
                        options.setLogoColor(ResourceUtils.getColor(R.color.yellow));
                        // The crop keeps the activity's x:y ratio and caps the output at 1000 by
                        // 1000 pixels. Its result comes back through captureLauncher, not through
                        // this method.
                        UCrop.of(imgUrl, uriFromFile).withAspectRatio(imagePickerActivity.xRatio, imagePickerActivity.yRatio)
                                .withMaxResultSize(1000, 1000).withOptions(options).start(imagePickerActivity, captureLauncher);
                        // Returns without finishing, so the activity stays open for the crop
                        // result.
                        return unit;
                    }
                }
                // Without a crop, the image goes straight to compression. The compressed file
                // comes back as kind 2 of this class, and the finish callback is kind 1.
                ImagePickerActivity.compressImages(this.activity, imgUrl, new ImagePickerFinishCallback(this.activity, 1), new ImagePickerResultCallback(this.activity, 2));
                return unit;
            default:
                ImageFile imageFile2 = (ImageFile) value;
                Function1 pickCallback3 = ImagePickerActivity.pickCallback;
                Intrinsics.checkNotNullParameter(imageFile2, "imageFile");
                if (imageFile2.getSizeKB() <= this.activity.maxSize) {
                    Function1 callback2 = ImagePickerActivity.pickCallback;
                    if (callback2 != null) {
                        callback2.invoke(imageFile2);
                    }
                } else {
                    JsonUtils.showToast("The selected image cannot be larger than 10MB");
                }
                this.activity.finish();
                return unit;
        }
    }
}
