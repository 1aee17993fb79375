/*
 * Click handler for the profile screen held in fragment, where type picks one of sixteen actions,
 * each run through the debouncing base class. Most branches open another screen, either as a
 * fragment through the MineFragment's rootStart or as an activity started from its context. Others
 * open the user's own profile dialog, preview the avatar, toast the user id, or play the VIP
 * animation through the main activity. Branches that read fragment.user skip their action when it
 * is null, apart from the avatar preview, whose thrown error is caught, and the id toast, which
 * shows null.
 */
package app.level;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.app.App;
import com.prilevio.app.ui.MainActivity;
import com.prilevio.app.ui.gift.GiftWallDetailActivity;
import com.prilevio.app.ui.mine.NobilityActivity;
import com.prilevio.app.ui.mine.RelationshipTabActivity;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.net.bean.LoginUserBean;

import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;
import core.AppContext;
import util.ViewFinder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import util.JsonUtils;
import anim.player.ImagePickerHelper;
import app.util.SdkUtils;
import app.family.ui.OwnProfileFragment;
import app.ui.BaseDialogFragment;
import app.game.MineDetailFragment;
import app.game.WalletFragment;
import app.game.BackpackFragment;
import app.settings.SettingFragment;
import wallet.WalletLauncher;
import kotlin.ResultKt;
import nav.RelationshipLauncher;
import com.prilevio.app.ui.wallet.MyWalletActivity;

public final class ProfileClickListener extends DebouncingClickListener {
    /**
     * Selects the branch in onDebouncingClick; 15 and any value outside 0–14 open the backpack
     * screen.
     */
    public final int type;
    /**
     * Screen whose user, profileDialog and rootStart the branches rely on; it must be attached,
     * since requireContext and requireActivity throw otherwise.
     */
    public final MineFragment fragment;

    public ProfileClickListener(MineFragment mineFragment, int i) {
        super();
        this.type = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        // Stays null unless type 5 finds a user, so that toast can show the text null.
        Integer num = null;
        MineFragment mineFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Each branch first asserts that the clicked view is non-null, as Kotlin does for
                // a non-null parameter.
                Intrinsics.checkNotNullParameter(view, "v");
                int i = RelationshipTabActivity.defaultValue;
                Context requireContext = mineFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                RelationshipLauncher.open(requireContext, 1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                mineFragment.rootStart(new MineDetailFragment());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                Analytics.logEvent("Activity_My_Relationship");
                LoginUserBean loginUserBean = mineFragment.user;
                // Without a logged-in user the click does nothing.
                if (loginUserBean != null) {
                    // Any profile dialog still open is dismissed first, so that only the new one
                    // remains; the reference is replaced at the end of this branch.
                    BaseDialogFragment profileDialog = mineFragment.profileDialog;
                    if (profileDialog != null) {
                        profileDialog.dismiss();
                    }
                    int userId = loginUserBean.getId();
                    OwnProfileFragment ownProfileFragment = new OwnProfileFragment();
                    Bundle bundle = new Bundle();
                    // OwnProfileFragment receives the user id under the key userId.
                    bundle.putInt("userId", userId);
                    ownProfileFragment.setArguments(bundle);
                    ownProfileFragment.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    // MineDialogListener with type 0 receives the dialog's callbacks, bound to
                    // this fragment.
                    ownProfileFragment.setListener(new MineDialogListener(mineFragment, 0));
                    ownProfileFragment.showDialog();
                    // Kept so that the next click can dismiss this dialog before opening another.
                    mineFragment.profileDialog = ownProfileFragment;
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                int i3 = NobilityActivity.defaultValue;
                Context requireContext2 = mineFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                NobilityActivity.start(requireContext2);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                // checkNotNull throws when the user or the avatar is missing; the catch wraps the
                // error in a discarded failure result, so the click then does nothing.
                try {
                    FragmentActivity requireActivity = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    String[] strArr = new String[1];
                    LoginUserBean loginUserBean2 = mineFragment.user;
                    Intrinsics.checkNotNull(loginUserBean2);
                    String avatar = loginUserBean2.getAvatar();
                    Intrinsics.checkNotNull(avatar);
                    strArr[0] = avatar;
                    // The preview is given a one-element list holding the avatar.
                    ImagePickerHelper.openPreview2(requireActivity, 0, SdkUtils.newArrayList(strArr));
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                LoginUserBean loginUserBean3 = mineFragment.user;
                if (loginUserBean3 != null) {
                    num = Integer.valueOf(loginUserBean3.getId());
                }
                // Shows the user id as text, for example 1234, or the text null without a user.
                JsonUtils.toast(String.valueOf(num));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                EditProfileFragment editProfileFragment = new EditProfileFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 0);
                editProfileFragment.setArguments(bundle2);
                mineFragment.rootStart(editProfileFragment);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                LoginUserBean loginUserBean4 = mineFragment.user;
                // Reads vip_user_center_url; a null or empty value makes the click do nothing.
                String vip_user_center_url = loginUserBean4 != null ? loginUserBean4.getVip_user_center_url() : null;
                if (vip_user_center_url != null && vip_user_center_url.length() != 0) {
                    Typeface typeface = App.typefaceMedium;
                    MainActivity activity = AppContext.getMainActivity();
                    // getMainActivity may return null, in which case nothing plays.
                    if (activity != null) {
                        LoginUserBean loginUserBean5 = mineFragment.user;
                        String vip_user_center_url2 = loginUserBean5 != null ? loginUserBean5.getVip_user_center_url() : null;
                        Intrinsics.checkNotNull(vip_user_center_url2);
                        // Wraps the URL in a gift command so the main activity's gift animation
                        // can play it.
                        RoomGiftCmd roomGiftCmd = new RoomGiftCmd(0, 0, vip_user_center_url2, null, null, 0, 0, null, null, null, null, null, null, 0L, 0, null, null, false, 0, null, null, 0, 0, 0, 0, 33554427, null);
                        int i8 = MainActivity.defaultValue;
                        activity.showGiftAnim(roomGiftCmd, true, null);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(view, "v");
                // Types 8 and 9 both push the wallet fragment.
                mineFragment.rootStart(new WalletFragment());
                return;
            case 9:
                Intrinsics.checkNotNullParameter(view, "v");
                mineFragment.rootStart(new WalletFragment());
                return;
            case 10:
                Intrinsics.checkNotNullParameter(view, "v");
                LoginUserBean loginUserBean6 = mineFragment.user;
                if (loginUserBean6 != null) {
                    // Types 10 and 11 both open the gift wall for the current user's id and do
                    // nothing without a user.
                    int i5 = GiftWallDetailActivity.defaultValue;
                    Context requireContext3 = mineFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    GiftWallDetailActivity.start(requireContext3, loginUserBean6.getId());
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(view, "v");
                LoginUserBean loginUserBean7 = mineFragment.user;
                if (loginUserBean7 != null) {
                    int i6 = GiftWallDetailActivity.defaultValue;
                    Context requireContext4 = mineFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    GiftWallDetailActivity.start(requireContext4, loginUserBean7.getId());
                    return;
                }
                return;
            case 12:
                Intrinsics.checkNotNullParameter(view, "v");
                EditProfileFragment editProfileFragment2 = new EditProfileFragment();
                Bundle bundle3 = new Bundle();
                // Types 6 and 12 both open profile editing with 0 stored under the key type in its
                // arguments.
                bundle3.putInt("type", 0);
                editProfileFragment2.setArguments(bundle3);
                mineFragment.rootStart(editProfileFragment2);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(view, "v");
                int i7 = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Context requireContext5 = mineFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                // Starts the wallet as an activity from the fragment's context, unlike types 8 and
                // 9, which push a fragment.
                WalletLauncher.start(requireContext5);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(view, "v");
                mineFragment.rootStart(new SettingFragment());
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                // Type 15 and every unmatched value push the backpack fragment.
                mineFragment.rootStart(new BackpackFragment());
                return;
        }
    }
}
