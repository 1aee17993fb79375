/*
 * Entry points for picking and previewing images. launch stores the pick and result callbacks in
 * ImagePickerActivity's static fields and starts that activity, whose result classes read those
 * fields later. clearTempFiles removes the files the picker copies into the cache. openPreview2
 * shows a list of local paths or web URLs in the PictureSelector preview with dark styling.
 * Because the callbacks are static, a second launch before the first picker finishes replaces the
 * first caller's callbacks.
 */
package anim.player;

import app.chat.AsyncExecutor;
import app.chat.LocaleManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prilevio.common.util.ImagePickerActivity;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import coroutines.CoroutineLauncher;
import events.EventMessage;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preview.PreviewImageEngine;
import kotlinx.coroutines.CoroutineScope;
import com.prilevio.app.R;
import app.util.SdkUtils;
import kotlin.text.StringsKt;
import util.Logger2;
import util.ResourceUtils;

public abstract class ImagePickerHelper {
    public static final void clearTempFiles() {
        CoroutineScope scope = AsyncExecutor.scope;
        CoroutineLauncher.launch(3, null, new ClearTempFilesCoroutine(2, null), scope);
    }

    // The name OptionClickListener calls launch by.
    public static void pickImage(float xRatio, float yRatio, boolean enableCrop, EventMessage eventMessage, Function1 pickCallback, int defaultMask) {
        launch(xRatio, yRatio, enableCrop, eventMessage, pickCallback, defaultMask);
    }

    // bits of defaultMask select the default value for the matching parameter
    public static void launch(float xRatio, float yRatio, boolean enableCrop, EventMessage eventMessage, Function1 pickCallback, int defaultMask) {
        // Example: defaultMask 12 sets bits 4 and 8, so both ratios pass through, crop is off and
        // no result callback is stored. Mask 3 forces a 1:1 ratio.
        float f = (defaultMask & 1) != 0 ? 1.0f : xRatio;
        float f2 = (defaultMask & 2) != 0 ? 1.0f : yRatio;
        boolean z = (defaultMask & 4) != 0 ? false : enableCrop;
        EventMessage resultCallback = (defaultMask & 8) != 0 ? null : eventMessage;
        // Set before the activity starts, so ImagePickerResultCallback and
        // ImagePickerResultHandler find them when results arrive. With a null resultCallback,
        // cancels and failures only finish the activity.
        ImagePickerActivity.pickCallback = pickCallback;
        ImagePickerActivity.resultCallback = resultCallback;
        // Uses the application context, so no calling activity is needed to start the picker.
        Context app = ResourceUtils.getApp();
        Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
        Intent intent = new Intent(app, ImagePickerActivity.class);
        intent.putExtra("xRatio", f);
        intent.putExtra("yRatio", f2);
        intent.putExtra("isEnableCrop", z);
        intent.setFlags(268435456);
        app.startActivity(intent);
    }

    /**
     * i is the index of the image shown first. Each entry starting with "http" (case-sensitive,
     * which also matches "https") becomes a remote media item; anything else is resolved as a
     * local path against activity.
     */
    public static final void openPreview2(Activity activity, int i, ArrayList images) {
        int language = 10;
        // Capacity hint taken from the list's size.
        ArrayList mediaList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        for (String item : (ArrayList<String>) images) {
            Logger2.d("openPreview:" + item);
            mediaList.add(StringsKt.startsWith(item, "http", false) ? LocalMedia.generateHttpAsLocalMedia(item)
                    : LocalMedia.generateLocalMedia(activity, item));
        }
        ArrayList localMedias = new ArrayList<>(mediaList);
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(false);
        titleBarStyle.setTitleCancelText(" ");
        titleBarStyle.setTitleTextSize(18);
        titleBarStyle.setTitleBarHeight(ResourceUtils.dpToPx(55));
        titleBarStyle.setTitleBackgroundColor(ResourceUtils.getColor(R.color.black));
        titleBarStyle.setTitleLeftBackResource(R.drawable.icon_close);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.icon_close);
        titleBarStyle.setPreviewTitleBackgroundColor(ResourceUtils.getColor(R.color.black));
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.getTitleBarStyle().setTitleTextColor(ResourceUtils.getColor(R.color.black));
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ResourceUtils.getColor(R.color.black));
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ResourceUtils.getColor(R.color.black));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ResourceUtils.getColor(R.color.yellow));
        bottomNavBarStyle.setBottomNarBarHeight(ResourceUtils.dpToPx(55));
        bottomNavBarStyle.setBottomSelectNumResources(com.luck.picture.lib.R.drawable.ps_num_oval);
        bottomNavBarStyle.setBottomSelectNumTextSize(13);
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectTextColor(ResourceUtils.getColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.green));
        selectMainStyle.setMainListBackgroundColor(ResourceUtils.getColor(R.color.white_load));
        selectMainStyle.setNavigationBarColor(ResourceUtils.getColor(R.color.black));
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        PictureSelectionPreviewModel previewModel = PictureSelector.create(activity).openPreview().setImageEngine(PreviewImageEngine.INSTANCE);
        Locale english = LocaleManager.ENGLISH;
        // The preview language value stays 10 for Arabic; every other language, English included,
        // gets 2.
        String currentLanguage = SdkUtils.getSharedInstance().getLanguage();
        if (!Intrinsics.areEqual(currentLanguage, LocaleManager.ARABIC.getLanguage())) {
            Intrinsics.areEqual(currentLanguage, LocaleManager.ENGLISH.getLanguage());
            language = 2;
        }
        // The styled preview opens at position i over the converted list, with downloads hidden,
        // videos autoplaying and full-screen mode on.
        previewModel.setLanguage(language).isHidePreviewDownload(true).isAutoVideoPlay(true).isPreviewFullScreenMode(true)
                .setSelectorUIStyle(pictureSelectorStyle).startActivityPreview(i, false, localMedias);
    }
}
