/*
 * Serves the friend profile screen as a set of Kotlin function callbacks, and each action number
 * picks one step. Actions 1 and 5 wire async requests: 1 routes the operate_friend result to 2 and
 * 3, and 5 routes a gift-wall page to 6 and its error to any later value. Action 4 fills the
 * profile header from a loaded UserBean. Actions 0 and 2 refresh the action buttons after a
 * friendship change. Every branch reads and writes state on one FriendInfoFragment, including the
 * user bean, the gift page counter and the gift set that grows across pages.
 */
package app.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import util.ErrorToast;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.im.cmd.BecomeFriendsCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.GiftWallBean;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.chat.FriendStore;
import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.gift.RoomBinder;
import app.gift.VipLevelConfig;
import app.ui.binding.FriendInfoBinding;
import util.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncher;
import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class UserInfoHandler implements Function1 {
    /**
     * 0 handles the friend command, and 1 to 3 handle the operate_friend request, success and
     * error. 4 handles profile data, 5 and 6 the gift-wall request and page, and any other value
     * the gift-wall error.
     */
    public final int action;
    public final FriendInfoFragment fragment;

    public UserInfoHandler(FriendInfoFragment friendInfoFragment, int i) {
        this.action = i;
        this.fragment = friendInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList<GiftBean> list;
        GiftWallBean data;
        GiftWallBean data2;
        boolean countryEmpty = true;
        Long charmValue = null;
        Unit unit = Unit.INSTANCE;
        FriendInfoFragment friendInfoFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The command object is only null-checked; its content is not read.
                Intrinsics.checkNotNullParameter((BecomeFriendsCmd) obj, "it");
                friendInfoFragment.getClass();
                friendInfoFragment.resetActionButtons();
                return unit;
            case 1:
                ResponseCallbacks request = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(request, "$this$requestAsync");
                // Success and error both hold this fragment, so the same screen is updated either
                // way.
                request.onSuccess = new UserInfoHandler(friendInfoFragment, 2);
                request.onError = new UserInfoHandler(friendInfoFragment, 3);
                return unit;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                String storeTag = FriendStore.TAG;
                ChatSession appServiceLocator = AppServiceLocator.getInstance();
                // Records the new friend state for this user in the app-wide session before the
                // buttons are rebuilt.
                appServiceLocator.updateFriendState(friendInfoFragment.userId);
                friendInfoFragment.resetActionButtons();
                return unit;
            case 3:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                View btnAction = ((FriendInfoBinding) friendInfoFragment.getBinding()).btnAction;
                // Undoes the setClickable(false) done when the operate_friend call was sent, so
                // the user can try again.
                btnAction.setClickable(true);
                ErrorToast.show(error);
                return unit;
            case 4:
                UserBean it3 = (UserBean) obj;
                Intrinsics.checkNotNullParameter(it3, "user");
                // A response that arrives after the fragment is destroyed is dropped before any
                // view is touched.
                if (friendInfoFragment.isDestroy()) {
                    return unit;
                }
                // Stored first because the rest of this branch and the click handlers read the
                // field, not the argument.
                friendInfoFragment.userBean = it3;
                String nickname = it3.getNickname();
                UserBean userBean = friendInfoFragment.userBean;
                String gama_number = userBean != null ? userBean.getGama_number() : null;
                UserBean userBean2 = friendInfoFragment.userBean;
                String country_name = userBean2 != null ? userBean2.getCountry_name() : null;
                UserBean userBean3 = friendInfoFragment.userBean;
                String country_url = userBean3 != null ? userBean3.getCountry_url() : null;
                UserBean userBean4 = friendInfoFragment.userBean;
                // Fills the name, id, country, gender and medal views in one call from the bean's
                // fields.
                RoomBinder.bindUserCard(nickname, gama_number, country_name, country_url, userBean4 != null ? Integer.valueOf(userBean4.getSex()) : null, ((FriendInfoBinding) friendInfoFragment.getBinding()).tvName, ((FriendInfoBinding) friendInfoFragment.getBinding()).tvId, ((FriendInfoBinding) friendInfoFragment.getBinding()).tvCountry, ((FriendInfoBinding) friendInfoFragment.getBinding()).ivGender, ((FriendInfoBinding) friendInfoFragment.getBinding()).ivGenderBg, ((FriendInfoBinding) friendInfoFragment.getBinding()).lyMedals);
                FriendInfoBinding friendInfoBinding = (FriendInfoBinding) friendInfoFragment.getBinding();
                UserBean userBean5 = friendInfoFragment.userBean;
                String ageText;
                // Birth values of 0 or 1 count as unknown; any larger value is taken as a year.
                if (userBean5 != null && userBean5.getBirth() > 1) {
                    // Age from the birth year; a result of zero is shown as 1
                    UserBean birthUser = friendInfoFragment.userBean;
                    Integer birth = birthUser != null ? Integer.valueOf(birthUser.getBirth()) : null;
                    Intrinsics.checkNotNull(birth);
                    // For example, a birth value 25 below the current year shows 25.
                    int age = Calendar.getInstance().get(Calendar.YEAR) - birth;
                    ageText = String.valueOf(age == 0 ? 1 : age);
                } else {
                    ageText = ResourceUtils.getString(R.string.unknown, null);
                }
                // With an unknown birth the unknown text is still set, but the next step hides the
                // view.
                friendInfoBinding.tvAge.setText(ageText);
                View view = ((FriendInfoBinding) friendInfoFragment.getBinding()).tvAge;
                Intrinsics.checkNotNullExpressionValue(view, "tvAge");
                UserBean userBean6 = friendInfoFragment.userBean;
                // Visible (0) only when birth is above 1, and gone (8) otherwise.
                view.setVisibility(userBean6 != null && userBean6.getBirth() > 1 ? 0 : 8);
                View view2 = ((FriendInfoBinding) friendInfoFragment.getBinding()).lyCountry;
                Intrinsics.checkNotNullExpressionValue(view2, "lyCountry");
                UserBean userBean7 = friendInfoFragment.userBean;
                String country_name2 = userBean7 != null ? userBean7.getCountry_name() : null;
                if (country_name2 != null && country_name2.length() != 0) {
                    countryEmpty = false;
                }
                // countryEmpty ^ true is the negation, so the country row shows only when the name
                // is non-null and non-empty.
                view2.setVisibility(countryEmpty ^ true ? 0 : 8);
                UserBean userBean8 = friendInfoFragment.userBean;
                Integer valueOf = userBean8 != null ? Integer.valueOf(userBean8.getVip_level()) : null;
                ImageView imageView = ((FriendInfoBinding) friendInfoFragment.getBinding()).ivLevelBg1;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivLevelBg1");
                ShapeableImageView shapeableImageView = ((FriendInfoBinding) friendInfoFragment.getBinding()).ivLevelBg2;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivLevelBg2");
                TextView textView = ((FriendInfoBinding) friendInfoFragment.getBinding()).tvName;
                Intrinsics.checkNotNullExpressionValue(textView, "tvName");
                TextView textView2 = ((FriendInfoBinding) friendInfoFragment.getBinding()).tvId;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvId");
                // The VIP level decorates both level backgrounds and the name and id text.
                RoomBinder.bindLevelPrivilege(valueOf, imageView, shapeableImageView, textView, textView2);
                FriendInfoBinding headerBinding = (FriendInfoBinding) friendInfoFragment.getBinding();
                UserBean headgearUser = friendInfoFragment.userBean;
                HeadgearBean headgear = headgearUser != null ? headgearUser.getHeadgear() : null;
                UserBean avatarUser = friendInfoFragment.userBean;
                String avatar = avatarUser != null ? avatarUser.getAvatar() : null;
                Map levelMap = VipLevelConfig.levelMap;
                // VipLevelConfig decides per user whether the headgear may animate.
                boolean canShowAnim = VipLevelConfig.canShowAnimForUser(friendInfoFragment.userBean);
                UserHeaderView.loadHeadgear(headerBinding.userHeader, headgear, avatar, canShowAnim, null, 8);
                UserBean userBean9 = friendInfoFragment.userBean;
                // Activity, wealth and charm icons are bound only when the bean reports
                // isLevelSignOk; otherwise they are left as they were.
                if (userBean9 != null && userBean9.isLevelSignOk()) {
                    UserBean it4 = friendInfoFragment.userBean;
                    // Falls back to 0 when the field is null.
                    int userId = it4 != null ? it4.userId() : 0;
                    UserBean userBean10 = friendInfoFragment.userBean;
                    Integer valueOf2 = userBean10 != null ? Integer.valueOf(userBean10.getActive_value()) : null;
                    UserBean userBean11 = friendInfoFragment.userBean;
                    Long valueOf3 = userBean11 != null ? Long.valueOf(userBean11.getWealth_value()) : null;
                    UserBean userBean12 = friendInfoFragment.userBean;
                    if (userBean12 != null) {
                        charmValue = Long.valueOf(userBean12.getCharm_value());
                    }
                    ImageView imageView2 = ((FriendInfoBinding) friendInfoFragment.getBinding()).ivActiveLv;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "ivActiveLv");
                    ImageView imageView3 = ((FriendInfoBinding) friendInfoFragment.getBinding()).ivWealthLv;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "ivWealthLv");
                    ImageView imageView4 = ((FriendInfoBinding) friendInfoFragment.getBinding()).ivCharmLv;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "ivCharmLv");
                    RoomBinder.bindLevelIcons(userId, valueOf2, valueOf3, charmValue, imageView2, imageView3, imageView4, 896);
                }
                UserBean it5 = friendInfoFragment.userBean;
                // For a non-friend the buttons keep their current state; only a friend's profile
                // resets them.
                if (it5 == null || !it5.is_friend()) {
                    return unit;
                }
                friendInfoFragment.resetActionButtons();
                return unit;
            case 5:
                ResponseCallbacks request2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(request2, "$this$requestAsync");
                // Together with loadGifts, these two handlers form the gift paging loop.
                request2.onSuccess = new UserInfoHandler(friendInfoFragment, 6);
                request2.onError = new UserInfoHandler(friendInfoFragment, 7);
                return unit;
            case 6:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                // Stamped on every page, whether or not the page has entries.
                friendInfoFragment.lastRefreshTime = System.currentTimeMillis();
                // A missing response or missing data counts the same as an empty page.
                if (apiResponse2 != null && (data = (GiftWallBean) apiResponse2.getData()) != null) {
                    list = data.getList();
                } else {
                    list = null;
                }
                // Gifts from every page collect in this set. As a LinkedHashSet it keeps arrival
                // order and skips any entry equal to one already held.
                LinkedHashSet gifts = friendInfoFragment.messageIds;
                // Keeps loading pages until one is empty or 20 were loaded, then shows the gifts that have a count
                if (list != null && !list.isEmpty() && friendInfoFragment.giftPage < 20) {
                    // Reads the same list again from the response; it is non-null here because the
                    // check above passed.
                    if (apiResponse2 != null && (data2 = (GiftWallBean) apiResponse2.getData()) != null) {
                        ArrayList<GiftBean> list2 = data2.getList();
                        if (list2 == null) {
                            return unit;
                        }
                        gifts.addAll(list2);
                        // Counts the page before asking for the next one. For example, pages of
                        // 10, 10 and then an empty one give two increments, and the empty page
                        // then shows up to 20 gifts.
                        friendInfoFragment.giftPage++;
                        // Requests the next page through the fragment.
                        friendInfoFragment.loadGifts();
                        return unit;
                    }
                } else {
                    // A non-empty page that arrives once giftPage reaches 20 is kept too.
                    if (list != null) {
                        gifts.addAll(list);
                    }
                    // Only gifts with a count above 0 are shown; 12 collected gifts of which 4
                    // have count 0 give the adapter 8.
                    BaseListAdapter giftAdapter = friendInfoFragment.getGiftAdapter();
                    ArrayList<Object> receivedGifts = new ArrayList<>();
                    Iterator iterator = gifts.iterator();
                    while (iterator.hasNext()) {
                        Object gift = iterator.next();
                        if (((GiftBean) gift).getGift_number() > 0) {
                            receivedGifts.add(gift);
                        }
                    }
                    giftAdapter.setList(receivedGifts);
                    View rvGift = ((FriendInfoBinding) friendInfoFragment.getBinding()).rvGift;
                    Intrinsics.checkNotNullExpressionValue(rvGift, "rvGift");
                    // This visibility and the three below follow the adapter's filtered data, not
                    // the raw set.
                    rvGift.setVisibility(!friendInfoFragment.getGiftAdapter().getData().isEmpty() ? 0 : 8);
                    View view3 = ((FriendInfoBinding) friendInfoFragment.getBinding()).lyNoGiftTip;
                    Intrinsics.checkNotNullExpressionValue(view3, "lyNoGiftTip");
                    view3.setVisibility(friendInfoFragment.getGiftAdapter().getData().isEmpty() ? 0 : 8);
                    View view4 = ((FriendInfoBinding) friendInfoFragment.getBinding()).vGiftClick;
                    Intrinsics.checkNotNullExpressionValue(view4, "vGiftClick");
                    // vGiftClick is visible while fewer than 6 gifts are shown, including none,
                    // and gone from 6 on.
                    view4.setVisibility(friendInfoFragment.getGiftAdapter().getData().size() < 6 ? 0 : 8);
                    View view5 = ((FriendInfoBinding) friendInfoFragment.getBinding()).lyGift;
                    Intrinsics.checkNotNullExpressionValue(view5, "lyGift");
                    // Same rule as rvGift: the gift section shows only with at least one gift
                    // listed, while lyNoGiftTip covers the empty case.
                    view5.setVisibility(friendInfoFragment.getGiftAdapter().getData().isEmpty() ^ true ? 0 : 8);
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // The refresh job runs in the fragment's lifecycle scope, so it is cancelled
                // together with that lifecycle.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(friendInfoFragment);
                CoroutineLauncher.launch(3, null, new DelayedRefreshJob(friendInfoFragment, null), lifecycleScope);
                return unit;
        }
    }
}
