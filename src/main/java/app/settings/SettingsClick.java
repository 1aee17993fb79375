/*
 * Debounced click handler for the settings screen, with the type picking the row: toggling log
 * collection, uploading the first log file, opening sub-screens (video quality, auto-delete,
 * delete account, theme, a media list, language), showing a confirmation dialog, launching a
 * coroutine on the IO dispatcher, or opening the app's store listing. Sub-screens are opened
 * through SettingFragment.rootStart, and the log toggle keeps the switch and
 * Logger2.config.logSwitch in step.
 */
package app.settings;

import app.room.pool.FragmentCallback;
import app.level.GiftActionLambda;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import com.prilevio.common.net.bean.LoginUserBean;

import app.ui.binding.SettingBinding;

import java.io.File;

import util.JsonUtils;
import text.StringFormat;
import anim.player.ImageCompressor;
import app.parcel.CompanionFactory;
import app.base.BasePresenterDialog;
import app.dialog2.MessageDialog;
import app.room.RoomCallbacks;
import util.ResourceUtils;
import util.Logger2;
import strings.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClick extends util.DebouncingClickListener {
    public final int type;
    public final SettingFragment fragment;

    public SettingsClick(SettingFragment settingFragment, int i) {
        this.type = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onDebouncingClick(View v) {
        PackageInfo packageInfo = null;
        SettingFragment settingFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                // The toast text is chosen from the state before the flip, so an unchecked switch
                // becomes checked and reports that collection is opened.
                String str = !((SettingBinding) settingFragment.getBinding()).switchLog.checked ? "Log collection is opened" : "Log collection is closed";
                // The switch view and Logger2's config flag are set together so the UI and the
                // logger agree; changing only one would leave them out of step.
                if (!((SettingBinding) settingFragment.getBinding()).switchLog.checked) {
                    ((SettingBinding) settingFragment.getBinding()).switchLog.setChecked(true);
                    Logger2.config.logSwitch = true;
                } else {
                    ((SettingBinding) settingFragment.getBinding()).switchLog.setChecked(false);
                    Logger2.config.logSwitch = false;
                }
                JsonUtils.showToast(str);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                // Only the first file from Logger2.getLogFiles is uploaded; an empty list gives
                // null and leads to the no log file toast below.
                File file = (File) kotlin.collections.CollectionsKt.firstOrNull(Logger2.getLogFiles());
                if (file != null) {
                    BasePresenterDialog loadingDialog = settingFragment.showLoading(StringFormat.concat("log file [", file.getName(), "] uploading..."));
                    String path = file.getPath();
                    // Upload progress is reported to the fragment through FragmentCallback type
                    // 20, while GiftActionLambda is given the loading dialog and the file as the
                    // finish callback.
                    FragmentCallback progressCallback = new FragmentCallback(settingFragment, 20);
                    GiftActionLambda finishCallback = new GiftActionLambda(6, loadingDialog, file);
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    // Without a logged-in user, nothing is uploaded and the loading dialog shown
                    // above is dismissed.
                    if (loginUser == null) {
                        loadingDialog.dismiss();
                    } else {
                        int id = loginUser.getId();
                        String fileName;
                        // The remote name is the part of the path after the last separator, for
                        // example /data/logs/app.log gives app.log; a path without a separator is
                        // used whole and a blank path gives an empty name.
                        if (ResourceUtils.isSpace(path)) {
                            fileName = "";
                        } else {
                            int lastIndexOf = path.lastIndexOf(File.separator);
                            fileName = lastIndexOf == -1 ? path : path.substring(lastIndexOf + 1);
                        }
                        // The remote location is built by StringBuilderUtils.wrap from the user
                        // id, the gama/log/ and / pieces and the file name.
                        ImageCompressor.upload(path, StringBuilderUtils.wrap(id, "gama/log/", "/", fileName), progressCallback, finishCallback);
                    }
                }
                // Also reached after the upload branch, but only shows a toast when no log file
                // existed.
                if (file == null) {
                    JsonUtils.showToast("no log file");
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                settingFragment.rootStart(new VideoQualityFragment());
                break;
            case 3:
                Intrinsics.checkNotNullParameter(v, "v");
                settingFragment.rootStart(new AutoDeleteSettingsFragment());
                break;
            case 4:
                Intrinsics.checkNotNullParameter(v, "v");
                settingFragment.getClass();
                MessageDialog messageDialog = new MessageDialog(settingFragment.requireContext());
                messageDialog.setTitle(ResourceUtils.getString(2131887112, null));
                messageDialog.setMessage(ResourceUtils.getString(2131887113, null));
                // The OK action is RoomCallbacks type 28; this handler only builds and shows the
                // dialog.
                messageDialog.onOkClick = new RoomCallbacks(28);
                messageDialog.show();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(v, "v");
                DeleteConfirmFragment deleteConfirmFragment = new DeleteConfirmFragment();
                // An empty Bundle is attached so the new fragment has non-null arguments.
                deleteConfirmFragment.setArguments(new Bundle());
                settingFragment.rootStart(deleteConfirmFragment);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(v, "v");
                androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(settingFragment);
                // Runs ResultSuspendLambda on the IO dispatcher inside the fragment's lifecycle
                // scope, so the work is cancelled when that lifecycle is destroyed.
                coroutines.CoroutineLauncher.launch(2, kotlinx.coroutines.Dispatchers.getIO(), new ResultSuspendLambda(settingFragment), scope);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(v, "v");
                settingFragment.rootStart(new ThemeFragment());
                break;
            case 8:
                Intrinsics.checkNotNullParameter(v, "v");
                MediaListFragment mediaListFragment = new MediaListFragment();
                Bundle bundle = new Bundle();
                // The media list is opened with argument type 1 and a null id.
                bundle.putInt("type", 1);
                bundle.putString("id", null);
                mediaListFragment.setArguments(bundle);
                settingFragment.rootStart(mediaListFragment);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(v, "v");
                settingFragment.rootStart(new LanguageFragment());
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                settingFragment.getClass();
                Uri parse = Uri.parse("market://details?id=" + settingFragment.requireContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.addFlags(1208483840);
                try {
                    // The market link is used only if the com.android.vending package is
                    // installed; otherwise getPackageInfo throws NameNotFoundException and
                    // packageInfo stays null.
                    packageInfo = settingFragment.requireContext().getPackageManager().getPackageInfo("com.android.vending", 0);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (packageInfo != null) {
                    settingFragment.startActivity(intent);
                    break;
                } else {
                    // Without that package the same listing is opened as a web URL with a plain
                    // VIEW intent.
                    Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + settingFragment.requireContext().getPackageName());
                    settingFragment.startActivity(new Intent("android.intent.action.VIEW", parse2));
                    break;
                }
        }
    }
}
