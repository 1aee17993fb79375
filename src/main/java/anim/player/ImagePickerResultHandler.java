/*
 * Receives the activity results of ImagePickerActivity's launchers, with kind choosing the
 * launcher. Kind 0 gets the Uri the user picked, copies its content into the cache's temp-file
 * folder and passes the copy to ImagePickerResultCallback kind 1 for cropping or compression. Any
 * other kind gets the crop screen's ActivityResult and sends UCrop's output to compressImages,
 * whose result goes to ImagePickerResultCallback kind 0. A missing pick, a cancelled crop and a
 * failed copy all run the static resultCallback when set and finish the activity.
 */
package anim.player;

import androidx.activity.result.ActivityResult;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.prilevio.common.util.ImagePickerActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.io.ByteStreamsKt;
import util.Logger2;
import util.ResourceUtils;

public final class ImagePickerResultHandler implements ActivityResultCallback {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerResultHandler(ImagePickerActivity imagePickerActivity, int kind) {
        this.kind = kind;
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) result;
                Function1 pickCallback = ImagePickerActivity.pickCallback;
                Logger2.i("Selected Uri: " + uri);
                // A null Uri means no image came back from the picker, and it is handled like a
                // cancel.
                if (uri == null) {
                    Function0 resultCallback = ImagePickerActivity.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.invoke();
                    }
                    this.activity.finish();
                } else {
                    ImagePickerResultCallback imagePickerResultCallback = new ImagePickerResultCallback(this.activity, 1);
                    try {
                        InputStream inputStream = ResourceUtils.getApp().getContentResolver().openInputStream(uri);
                        // openInputStream can return null; throwing here sends that case to the
                        // catch below, which reports it like any other copy failure.
                        if (inputStream == null) {
                            throw new FileNotFoundException("No input stream for " + uri);
                        }
                        File tempDir = new File(ResourceUtils.getApp().getCacheDir(), "temp-file");
                        // mkdir creates only this last folder and its result is not checked, so a
                        // failure shows up when the output stream opens.
                        if (!tempDir.exists()) {
                            tempDir.mkdir();
                        }
                        String type = ResourceUtils.getApp().getContentResolver().getType(uri);
                        // A null type must be replaced before the switch, because switching on a
                        // null String throws NullPointerException.
                        if (type == null) {
                            type = "image/jpeg";
                        }
                        // The extension follows the MIME type. png, webp and gif keep their own,
                        // while image/jpeg and any other type, such as image/heic, get jpg.
                        String extension = "jpg";
                        switch (type) {
                            case "image/png":
                                extension = "png";
                                break;
                            case "image/jpeg":
                                break;
                            case "image/webp":
                                extension = "webp";
                                break;
                            case "image/gif":
                                extension = "gif";
                                break;
                        }
                        // The name comes from the Uri's last path segment, so picking the same
                        // item twice overwrites the same file. A null segment gives a name
                        // starting with "null.".
                        File file = new File(tempDir, uri.getLastPathSegment() + "." + extension);
                        FileOutputStream fileOutputStream;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                        } catch (Exception openError) {
                            // If the output file cannot be opened, the input stream is closed
                            // first, and the error then goes to the outer catch.
                            CloseableKt.closeFinally(inputStream, openError);
                            throw openError;
                        }
                        // A missing input stream is reported as a failure before the file is
                        // created.
                        if (inputStream != null) {
                            // both streams are closed in order, keeping the first failure
                            try {
                                try {
                                    // Copies in 8192-byte chunks until the input ends.
                                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                                } catch (Throwable copyError) {
                                    CloseableKt.closeFinally(fileOutputStream, copyError);
                                    throw copyError;
                                }
                                CloseableKt.closeFinally(fileOutputStream, null);
                            } catch (Throwable outputError) {
                                CloseableKt.closeFinally(inputStream, outputError);
                                throw outputError;
                            }
                            CloseableKt.closeFinally(inputStream, null);
                        }
                        // Reached only after both streams closed without error, so the next stage
                        // gets a fully written file.
                        imagePickerResultCallback.invoke(Uri.fromFile(file));
                    } catch (Exception e) {
                        // Any Exception during the copy ends the pick here without a result,
                        // including a missing stream or a file that cannot be opened.
                        Logger2.e("ImageCopy", "Failed to copy image: " + e.getMessage());
                        Function0 resultCallback = ImagePickerActivity.resultCallback;
                        if (resultCallback != null) {
                            resultCallback.invoke();
                        }
                        this.activity.finish();
                    }
                }
                break;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                Function1 pickCallback = ImagePickerActivity.pickCallback;
                // Result code -1 carries the crop output; any other code ends the pick like a
                // cancel.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // Both the data intent and UCrop's output Uri are required; if either is null,
                    // checkNotNull throws NullPointerException here.
                    Intrinsics.checkNotNull(intent);
                    Uri output = UCrop.getOutput(intent);
                    Intrinsics.checkNotNull(output);
                    Logger2.i("imageUri->" + output.getPath());
                    ImagePickerActivity.compressImages(this.activity, output, new ImagePickerFinishCallback(this.activity, 0), new ImagePickerResultCallback(this.activity, 0));
                } else {
                    Function0 resultCallback = ImagePickerActivity.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.invoke();
                    }
                    this.activity.finish();
                }
                break;
            }
        }
    }
}
