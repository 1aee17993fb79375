/*
 * Handles the tappable parts of the friend profile screen, and the action number fixed at
 * construction chooses what a click does. Clicks pass through DebouncingClickListener, and every
 * branch reads the user id and the loaded UserBean from the same FriendInfoFragment. Depending on
 * the action, a click opens the gift wall, previews the avatar, confirms removal from the
 * blacklist, or posts the operate_friend command. Other actions show verification prompts, or open
 * a one-to-one chat and close the profile.
 */
package app.conversation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import maps.MapBuilder;

import com.prilevio.app.R;
import com.prilevio.app.ui.gift.GiftWallDetailActivity;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;

import app.api.BaseApi;
import app.api.UserApi;
import app.api2.ApiService;
import app.dialog2.MessageDialog;
import text.StringFormat;
import app.ui.binding.FriendInfoBinding;
import util.DebouncingClickListener;
import util.ResourceUtils;
import anim.player.ImagePickerHelper;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;

import java.util.HashMap;

public final class ProfileClickListener extends DebouncingClickListener {
    /**
     * 0 opens the gift wall, 1 previews the avatar, 2 opens the blacklist dialog and 3 sends the
     * operate_friend call. 4 and 5 run prompt checks, and any other value opens the chat.
     */
    public final int action;
    public final FriendInfoFragment fragment;

    public ProfileClickListener(FriendInfoFragment friendInfoFragment, int i) {
        super();
        this.action = i;
        this.fragment = friendInfoFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        String avatar = null;
        int i = this.action;
        FriendInfoFragment friendInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(view, "v");
        switch (i) {
            case 0:
                UserBean it = friendInfoFragment.userBean;
                // Before the profile has loaded the field is null, and the click does nothing.
                if (it != null) {
                    int pageType = GiftWallDetailActivity.pageType;
                    Context it2 = friendInfoFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(it2, "requireContext(...)");
                    GiftWallDetailActivity.start(it2, it.getId());
                } else {
                    return;
                }
                break;
            case 1:
                try {
                    FragmentActivity it3 = friendInfoFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(it3, "requireActivity(...)");
                    String[] avatars = new String[1];
                    UserBean userBean2 = friendInfoFragment.userBean;
                    Intrinsics.checkNotNull(userBean2);
                    avatars[0] = userBean2.getAvatar();
                    // These null checks throw if the profile or its avatar is missing, and the
                    // catch below swallows that, so the click simply opens nothing.
                    Intrinsics.checkNotNull(avatars[0]);
                    // Opens the previewer at index 0 of a one-item list holding the avatar string.
                    ImagePickerHelper.openPreview2(it3, 0, CollectionsKt.arrayListOf(avatars));
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                break;
            case 2:
                int userId = friendInfoFragment.userId;
                UserBean userBean3 = friendInfoFragment.userBean;
                // The nickname may be null before the profile loads; it is still formatted into
                // the dialog message.
                String nickname = userBean3 != null ? userBean3.getNickname() : null;
                Activity activityTopActivity = ResourceUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(activityTopActivity, "getTopActivity(...)");
                MessageDialog messageDialog = new MessageDialog(activityTopActivity);
                String string5 = friendInfoFragment.getString(R.string.remove_from_blacklist);
                messageDialog.setTitle(string5);
                String string6 = friendInfoFragment.getString(R.string.remove_from_blacklist_tips, nickname);
                messageDialog.setMessage(string6);
                String string7 = friendInfoFragment.getString(R.string.remove_from_blacklist);
                messageDialog.setOkText(string7);
                // Confirming runs FriendActionHandler at action 0 for this user id.
                messageDialog.onOkClick = new FriendActionHandler(friendInfoFragment, userId);
                messageDialog.show();
                break;
            case 3:
                ((FriendInfoBinding) friendInfoFragment.getBinding()).btnAction.setClickable(false);
                // The button was disabled just above so repeated taps cannot send the call twice.
                // UserInfoHandler's error branch makes it clickable again.
                ApiClient instance = UserApi.INSTANCE;
                int otherId = friendInfoFragment.userId;
                HashMap params = MapBuilder.hashMapOf("method", "operate_friend");
                // Fills the other_id and type entries of the params from otherId and 1.
                StringFormat.putInts(otherId, params, "other_id", 1, "type");
                HashMap apiParams = BaseApi.wrapApiData(params);
                Object apiCreator = instance.createApi();
                Intrinsics.checkNotNull(apiCreator);
                // Posts the wrapped params to the user service path. UserInfoHandler at action 1
                // wires the success and error handlers.
                instance.executeAsync(((ApiService) apiCreator).postCommandFour(apiParams, "/user/userservice"), new UserInfoHandler(friendInfoFragment, 1));
                break;
            case 4:
                // The prompt shows only when checkNotFriendLimit returns true; otherwise the click
                // is ignored.
                if (FriendInfoFragment.checkNotFriendLimit(friendInfoFragment)) {
                    String string8 = ResourceUtils.getString(R.string.new_space_prompt1, null);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    FriendInfoFragment.showVerifyDialog(friendInfoFragment, string8);
                    break;
                } else {
                    return;
                }
            case 5:
                // Only bindType 1 with a false limit check skips the prompt. For example, bindType
                // 0 always shows not_send_msg_tips.
                if (friendInfoFragment.bindType != 1 || FriendInfoFragment.checkNotFriendLimit(friendInfoFragment)) {
                    String string9 = ResourceUtils.getString(R.string.not_send_msg_tips, null);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    FriendInfoFragment.showVerifyDialog(friendInfoFragment, string9);
                    break;
                } else {
                    return;
                }
            default:
                try {
                    String strValueOf = String.valueOf(friendInfoFragment.userId);
                    UserBean userBean4 = friendInfoFragment.userBean;
                    String nickname2 = userBean4 != null ? userBean4.getNickname() : null;
                    UserBean userBean5 = friendInfoFragment.userBean;
                    if (userBean5 != null) {
                        avatar = userBean5.getAvatar();
                    }
                    // Uses type 1 with the id as a string. The nickname and avatar are null when
                    // the profile has not loaded.
                    TIMCommonService.startChatActivity(strValueOf, 1, nickname2, avatar);
                    // Runs only after the chat start returns, so a throw there leaves the profile
                    // open.
                    friendInfoFragment.requireActivity().finish();
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                break;
        }
    }
}
