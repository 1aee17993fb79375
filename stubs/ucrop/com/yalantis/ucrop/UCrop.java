// Stand-in for uCrop (com.yalantis.ucrop, not served by the registry here): builds the crop request and starts the
// crop screen (UCropActivity, a plain stand-in: it crops the picture to the aspect ratio from its centre, no
// interactive UI); getOutput reads the cropped picture's Uri from the result. Options keeps the look settings the
// real screen would use.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE = "com.yalantis.ucrop.MaxSize";
    public static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";

    private final Uri source;
    private final Uri destination;
    private float ratioX;
    private float ratioY;
    private int maxWidth;
    private int maxHeight;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        intent.putExtra(EXTRA_ASPECT_RATIO_X, ratioX);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, ratioY);
        // The maximum size goes into the intent here as one int pair under a single key, while
        // uCrop passes width and height as two separate int extras.
        intent.putExtra(EXTRA_MAX_SIZE, new int[]{maxWidth, maxHeight});
        // Only the compression quality reaches the intent from Options. uCrop copies every option
        // into the intent's extras, so the colours, title and hidden controls set here have no
        // effect in this stub.
        intent.putExtra(EXTRA_COMPRESSION_QUALITY, options.compressionQuality);
        return intent;
    }

    public void start(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(getIntent(context));
    }

    public static Uri getOutput(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        int compressionQuality = 90;
        int toolbarColor;
        int statusBarColor;
        int toolbarWidgetColor;
        int rootViewBackgroundColor;
        int activeControlsWidgetColor;
        int logoColor;
        int animDuration;
        boolean hideBottomControls;
        String toolbarTitle;

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setCompressionQuality(int quality) {
            compressionQuality = quality;
        }

        public void setImageToCropBoundsAnimDuration(int duration) {
            animDuration = duration;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setToolbarTitle(String title) {
            toolbarTitle = title;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        public void setRootViewBackgroundColor(int color) {
            rootViewBackgroundColor = color;
        }

        public void setActiveControlsWidgetColor(int color) {
            activeControlsWidgetColor = color;
        }

        public void setLogoColor(int color) {
            logoColor = color;
        }
    }
}
