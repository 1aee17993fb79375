/*
 * Routes network callbacks for the user info fragment through one Function1 whose type picks the
 * branch. Types 0, 5 and 7, and any value outside 0 to 7, take a ResponseCallbacks and install a
 * new loader of type 3, 4, 1 or 2 as its onSuccess, plus a numbered UiEventHandler as its onError.
 * Types 1 to 4 handle the ApiResponse for the room list, the tribes, the support info and one gift
 * wall page, and type 6 binds a UserBean. Every branch writes its result into fields of the shared
 * BaseUserInfoFragment before calling the fragment method that renders them, and returns Unit.
 */
package app.family.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import maps.MapBuilder;

import app.chat.ChatSession;
import app.chat.SaveGiftWallTask;
import app.chat.SaveSupportInfoTask;
import app.core.AppServiceLocator;
import app.gift.RoomBinder;
import app.gift.VipLevelConfig;
import app.params.KeyParamsBuilder;
import app.room.game.UiEventHandler;
import app.ui.binding.PlayerBinding;
import app.ui.binding.UserProfileBinding;

import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.GiftWallBean;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.MyRoomBean;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.prilevio.common.net.bean.SupportInfoBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import util.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import net.ellazo.ResponseCallbacks;
import text.StringFormat;
import util.Logger2;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import app.chat.AsyncExecutor;
import coroutines.CoroutineLauncher;

public final class FamilyPageLoader implements Function1 {
    /**
     * Selects the branch in invoke; the loaders created inside invoke use types 1 to 4 as result
     * handlers.
     */
    public final int type;
    public final BaseUserInfoFragment dialog;

    public FamilyPageLoader(BaseUserInfoFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * Each branch casts obj to the type it expects, so a loader must only be handed the argument
     * its type handles; any other argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final BaseUserInfoFragment dialog = this.dialog;
        switch (this.type) {
            case 0: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // The success handler is a type 3 loader on the same fragment, so the support info
                // response lands in the case 3 branch below.
                responseCallbacks.onSuccess = new FamilyPageLoader(dialog, 3);
                // The UiEventHandler numbers differ per request: 27 here, 28 for the gift wall, 25
                // for rooms and 26 for tribes.
                responseCallbacks.onError = new UiEventHandler(27);
                return unit;
            }
            case 1: {
                ApiResponse apiResponse = (ApiResponse) obj;
                MyRoomBean roomData;
                ArrayList<RoomInfoBean> myList;
                // A null response or null data leaves the list null, and that null is still passed
                // to toJson and logged.
                if (apiResponse != null && (roomData = (MyRoomBean) apiResponse.getData()) != null) {
                    myList = roomData.getMy_list();
                } else {
                    myList = null;
                }
                Logger2.info(StringFormat.concat("loadRoomInfo:", JsonUtils.toJson(myList)));
                MyRoomBean roomData2;
                ArrayList<RoomInfoBean> rooms;
                // Stays null when the response, its data or its list is missing, or when no room
                // has type 1; the room block is then hidden further down.
                RoomInfoBean roomInfoBean = null;
                // The first room of type 1 is the one shown on the page.
                if (apiResponse != null && (roomData2 = (MyRoomBean) apiResponse.getData()) != null
                        && (rooms = roomData2.getMy_list()) != null) {
                    for (RoomInfoBean room : rooms) {
                        if (room.getRoom_type() == 1) {
                            roomInfoBean = room;
                            break;
                        }
                    }
                }
                // Stored on the fragment first because every binding step below reads
                // dialog.roomInfo rather than the local.
                dialog.roomInfo = roomInfoBean;
                // Any exception while binding is caught, and the failure object built from it is
                // discarded. The branch still returns Unit, and views set before the throw keep
                // their new values.
                try {
                    dialog.getBinding3().tvRoomName.setText(dialog.roomInfo != null ? dialog.roomInfo.getRoom_name() : null);
                    RoomBinder roomBinder = RoomBinder.instance;
                    String roomAvatar = dialog.roomInfo != null ? dialog.roomInfo.getRoom_avatar() : null;
                    ShapeableImageView roomImage = dialog.getBinding3().ivRoomImage;
                    RoomBinder.loadImage(roomAvatar, roomImage, false, null, 12);
                    ShapeableImageView header1 = dialog.getBinding3().ivHeader1;
                    ShapeableImageView header2 = dialog.getBinding3().ivHeader2;
                    ShapeableImageView header3 = dialog.getBinding3().ivHeader3;
                    ShapeableImageView header4 = dialog.getBinding3().ivHeader4;
                    FrameLayout headerLayout = dialog.getBinding3().lyHeader;
                    roomBinder.bindMicHeaders(header1, header2, header3, header4, headerLayout,
                            dialog.roomInfo != null ? dialog.roomInfo.getRoom_mic_list() : null);
                    TextView micCountText = dialog.getBinding3().tvMicCount;
                    ArrayList<String> micList;
                    int micCount;
                    // Example: a room with three mic entries shows "3"; no room, or a room without
                    // a mic list, shows "0".
                    if (dialog.roomInfo != null && (micList = dialog.roomInfo.getRoom_mic_list()) != null) {
                        micCount = micList.size();
                    } else {
                        micCount = 0;
                    }
                    micCountText.setText(String.valueOf(micCount));
                    View usersLayout = dialog.getBinding3().lyUsers;
                    Collection collection;
                    if (dialog.roomInfo != null) {
                        collection = dialog.roomInfo.getRoom_mic_list();
                    } else {
                        collection = null;
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE, so the users row is shown only for a
                    // non-empty mic list.
                    usersLayout.setVisibility(collection != null && !collection.isEmpty() ? 0 : 8);
                    View roomLayout = dialog.getBinding3().lyRoom;
                    // The whole room block is hidden when no type 1 room was found.
                    roomLayout.setVisibility(dialog.roomInfo != null ? 0 : 8);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return unit;
            }
            case 2: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // The tribe list is set on the fragment before bindTribe, which renders from that
                // field; a null response clears it.
                dialog.tribes = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                dialog.bindTribe();
                ChatSession appDataCache = AppServiceLocator.appDataCache();
                Integer userId = dialog.userId;
                ArrayList arrayList = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                // The same list is cached as JSON under a key built from the "MyTribeData_" prefix
                // and the user id; a null list is also passed to toJson and stored.
                appDataCache.getCacheStore().put(-1, MapBuilder.withPrefix(userId, "MyTribeData_"), JsonUtils.toJson(arrayList));
                return unit;
            }
            case 3: {
                ApiResponse apiResponse = (ApiResponse) obj;
                SupportInfoBean supportData;
                String supportJson;
                // The support data is logged as JSON, or null is logged when the response or its
                // data is absent.
                if (apiResponse != null && (supportData = (SupportInfoBean) apiResponse.getData()) != null) {
                    supportJson = JsonUtils.toJson(supportData);
                } else {
                    supportJson = null;
                }
                Logger2.debug(supportJson);
                ChatSession appDataCache = AppServiceLocator.appDataCache();
                Integer userId = dialog.userId;
                SupportInfoBean supportInfo = apiResponse != null ? (SupportInfoBean) apiResponse.getData() : null;
                // The save runs as a coroutine on AsyncExecutor.scope, so the binding below does
                // not wait for it to finish.
                CoroutineLauncher.launch(3, null, new SaveSupportInfoTask(appDataCache, userId, supportInfo, null), AsyncExecutor.scope);
                // Set before bindSupportInfo, which reads the field; a null response clears it.
                dialog.supportInfo = apiResponse != null ? (SupportInfoBean) apiResponse.getData() : null;
                dialog.bindSupportInfo();
                return unit;
            }
            case 4: {
                ApiResponse apiResponse = (ApiResponse) obj;
                GiftWallBean giftWallData;
                Collection collection;
                // Each call receives one gift wall page. The gifts gathered so far live in
                // dialog.gifts and the page counter in dialog.page.
                if (apiResponse != null && (giftWallData = (GiftWallBean) apiResponse.getData()) != null) {
                    collection = giftWallData.getList();
                } else {
                    collection = null;
                }
                // Pages are loaded until one comes back empty or 20 pages are reached.
                if (collection != null && !collection.isEmpty() && dialog.page < 20) {
                    if (apiResponse != null) {
                        GiftWallBean pageData = (GiftWallBean) apiResponse.getData();
                        if (pageData != null) {
                            ArrayList<GiftBean> list = pageData.getList();
                            if (list != null) {
                                // gifts is a LinkedHashSet, so a gift equal to one already held is
                                // not added again and first-seen order is kept. Example: page 3
                                // bringing 10 gifts grows the set by at most 10 and moves page to
                                // 4 before observeRoomList is called.
                                dialog.gifts.addAll(list);
                                dialog.page++;
                                dialog.observeRoomList();
                            }
                        }
                    }
                } else {
                    // A non-empty page that arrives once page reaches 20 is kept too.
                    if (collection != null) {
                        // Here collection is null, empty, or a non-empty page that arrived once
                        // page had reached 20.
                        dialog.gifts.addAll(collection);
                    }
                    GiftWallBean giftWall;
                    if (apiResponse != null) {
                        giftWall = (GiftWallBean) apiResponse.getData();
                    } else {
                        giftWall = null;
                    }
                    // A null response leaves giftWall null, so the fragment's gift wall is cleared
                    // and the gathered gifts are attached to no bean.
                    dialog.giftWall = giftWall;
                    if (giftWall != null) {
                        LinkedHashSet linkedHashSet = dialog.gifts;
                        ArrayList<GiftBean> giftList = new ArrayList<>();
                        // The wall's list is replaced with every gift gathered over all pages, in
                        // set order, so the saved and shown wall holds the full result rather than
                        // only the last page.
                        giftList.addAll(linkedHashSet);
                        giftWall.setList(giftList);
                    }
                    ChatSession appDataCache = AppServiceLocator.appDataCache();
                    Integer userId = dialog.userId;
                    GiftWallBean savedGiftWall = dialog.giftWall;
                    // The final wall, possibly null, is saved asynchronously, and updateGiftList
                    // runs without waiting for the save.
                    CoroutineLauncher.launch(3, null, new SaveGiftWallTask(appDataCache, userId, savedGiftWall, null), AsyncExecutor.scope);
                    dialog.updateGiftList();
                }
                return unit;
            }
            case 5: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // Type 5 installs the gift wall page handler, type 4.
                responseCallbacks.onSuccess = new FamilyPageLoader(dialog, 4);
                responseCallbacks.onError = new UiEventHandler(28);
                return unit;
            }
            case 6: {
                UserBean userBean = (UserBean) obj;
                // Nothing is bound once the fragment is destroyed. Otherwise obj must be a
                // non-null UserBean, since getCp_info is called on it directly.
                if (!dialog.isDestroy()) {
                    dialog.user = userBean;
                    // memberList holds the user's relation entries; each of the three searches
                    // below takes the first entry of one type.
                    dialog.memberList = userBean.getCp_info();
                    dialog.bindUserInfo();
                    final ProfileViews userProfileBinding = dialog.getBinding3();
                    View coupleSection = userProfileBinding.sectionFour;
                    // Both sections are hidden first, so they reappear only when a matching entry
                    // is found below, even if this handler ran earlier with other data.
                    coupleSection.setVisibility(8);
                    View relationshipSection = userProfileBinding.sectionOne;
                    relationshipSection.setVisibility(8);

                    // Type 2: couple.
                    Iterable members = dialog.memberList;
                    CpInfoBean cpInfoBean = null;
                    if (members != null) {
                        for (Object member : members) {
                            if (((CpInfoBean) member).getType() == 2) {
                                cpInfoBean = (CpInfoBean) member;
                                break;
                            }
                        }
                    }
                    if (cpInfoBean != null) {
                        UserBean self = dialog.user;
                        HeadgearBean headgear = self != null ? self.getHeadgear() : null;
                        UserBean selfForAvatar = dialog.user;
                        String avatar = selfForAvatar != null ? selfForAvatar.getAvatar() : null;
                        // The user's own headgear and avatar go into the author header; a null
                        // user passes nulls for both.
                        UserHeaderView.loadHeadgear(userProfileBinding.authorHeaderView, headgear, avatar, false, null, 12);
                        relationshipSection.setVisibility(0);
                        View coupleLayout = userProfileBinding.sectionFour;
                        coupleLayout.setVisibility(0);
                        View loveLogo = userProfileBinding.genderIcon;
                        loveLogo.setVisibility(0);
                        View cpHeader = userProfileBinding.headerView;
                        cpHeader.setVisibility(0);
                        // Example: days() of 12 gives "12 " followed by the localized days string.
                        userProfileBinding.collectText.setText(cpInfoBean.days() + " " + ResourceUtils.getString(R.string.yetis_days_together, null));
                        // The partner's profile is fetched by user id, and UserHeaderBinder slot 0
                        // fills the guest header and the header view when it arrives.
                        ChatSession.fetchUserInfo(AppServiceLocator.appDataCache(), String.valueOf(cpInfoBean.getUser_id()), 0, new UserHeaderBinder(userProfileBinding, 0), null, null, 26);
                        ImageView coupleLevel = userProfileBinding.followIcon;
                        int coupleLevelRes;
                        // Levels 1 to 7 from the score each pick one of seven level images; any
                        // other level uses resource id 0.
                        switch (VipLevelConfig.levelOf(cpInfoBean.getScore())) {
                            case 1:
                                coupleLevelRes = 2131232870;
                                break;
                            case 2:
                                coupleLevelRes = 2131232871;
                                break;
                            case 3:
                                coupleLevelRes = 2131232872;
                                break;
                            case 4:
                                coupleLevelRes = 2131232873;
                                break;
                            case 5:
                                coupleLevelRes = 2131232874;
                                break;
                            case 6:
                                coupleLevelRes = 2131232875;
                                break;
                            case 7:
                                coupleLevelRes = 2131232876;
                                break;
                            default:
                                coupleLevelRes = 0;
                                break;
                        }
                        coupleLevel.setImageResource(coupleLevelRes);
                        // UserProfileClickListener types 0 and 1 on the two couple headers open
                        // the partner's profile; the own header and the couple layout get
                        // ProfileClickListener 0 and 1.
                        cpHeader.setOnClickListener(new UserProfileClickListener(dialog, cpInfoBean, 0));
                        View coupleHeader = userProfileBinding.guestHeaderView;
                        coupleHeader.setOnClickListener(new UserProfileClickListener(dialog, cpInfoBean, 1));
                        View selfHeader = userProfileBinding.authorHeaderView;
                        selfHeader.setOnClickListener(new ProfileClickListener(dialog, 0));
                        coupleLayout.setOnClickListener(new ProfileClickListener(dialog, 1));
                    }

                    // Type 1: bestie.
                    Iterable members2 = dialog.memberList;
                    CpInfoBean cpInfoBean2 = null;
                    if (members2 != null) {
                        for (Object member : members2) {
                            if (((CpInfoBean) member).getType() == 1) {
                                cpInfoBean2 = (CpInfoBean) member;
                                break;
                            }
                        }
                    }
                    // Looked up outside the if because the friend block below shows the same
                    // section.
                    View bestFriendSection = userProfileBinding.sectionTwo;
                    if (cpInfoBean2 != null) {
                        relationshipSection.setVisibility(0);
                        bestFriendSection.setVisibility(0);
                        View bestieLayout = userProfileBinding.commentContainer;
                        bestieLayout.setVisibility(0);
                        // Slot 1 of UserHeaderBinder fills the bestie header and name once the
                        // fetch returns.
                        ChatSession.fetchUserInfo(AppServiceLocator.appDataCache(), String.valueOf(cpInfoBean2.getUser_id()), 0, new UserHeaderBinder(userProfileBinding, 1), null, null, 26);
                        View bestieHeader = userProfileBinding.hostHeaderView;
                        bestieHeader.setOnClickListener(new UserProfileClickListener(dialog, cpInfoBean2, 2));
                        View bestieSection = userProfileBinding.sectionThree;
                        bestieSection.setOnClickListener(new ProfileClickListener(dialog, 2));
                        ImageView bestieLevel = userProfileBinding.backgroundImage;
                        int bestieLevelRes;
                        switch (VipLevelConfig.levelOf(cpInfoBean2.getScore())) {
                            case 1:
                                bestieLevelRes = 2131232856;
                                break;
                            case 2:
                                bestieLevelRes = 2131232857;
                                break;
                            case 3:
                                bestieLevelRes = 2131232858;
                                break;
                            case 4:
                                bestieLevelRes = 2131232859;
                                break;
                            case 5:
                                bestieLevelRes = 2131232860;
                                break;
                            case 6:
                                bestieLevelRes = 2131232861;
                                break;
                            case 7:
                                bestieLevelRes = 2131232862;
                                break;
                            default:
                                bestieLevelRes = 0;
                                break;
                        }
                        bestieLevel.setImageResource(bestieLevelRes);
                        Context context = dialog.requireContext();
                        // The background comes from the theme attribute shape_couple_bg;
                        // requireContext throws if the fragment is no longer attached.
                        bestieLevel.setBackgroundResource(KeyParamsBuilder.resolveAttrResource(context, R.attr.shape_couple_bg));
                    }

                    // Type 3: friend.
                    Iterable members3 = dialog.memberList;
                    CpInfoBean cpInfoBean3 = null;
                    if (members3 != null) {
                        for (Object member : members3) {
                            if (((CpInfoBean) member).getType() == 3) {
                                cpInfoBean3 = (CpInfoBean) member;
                                break;
                            }
                        }
                    }
                    if (cpInfoBean3 != null) {
                        relationshipSection.setVisibility(0);
                        bestFriendSection.setVisibility(0);
                        View friendLayout = userProfileBinding.menuContainer;
                        friendLayout.setVisibility(0);
                        // Slot 2 of UserHeaderBinder fills the friend header and name once the
                        // fetch returns.
                        ChatSession.fetchUserInfo(AppServiceLocator.appDataCache(), String.valueOf(cpInfoBean3.getUser_id()), 0, new UserHeaderBinder(userProfileBinding, 2), null, null, 26);
                        View friendHeader = userProfileBinding.replyHeaderView;
                        friendHeader.setOnClickListener(new UserProfileClickListener(dialog, cpInfoBean3, 3));
                        View friendSection = userProfileBinding.sectionFive;
                        friendSection.setOnClickListener(new ProfileClickListener(dialog, 3));
                        ImageView friendLevel = userProfileBinding.messageIcon;
                        // Starts at 0 so that levels outside 1 to 7 give resource id 0, the same
                        // as in the two switches above.
                        int friendLevelRes = 0;
                        switch (VipLevelConfig.levelOf(cpInfoBean3.getScore())) {
                            case 1:
                                friendLevelRes = 2131232863;
                                break;
                            case 2:
                                friendLevelRes = 2131232864;
                                break;
                            case 3:
                                friendLevelRes = 2131232865;
                                break;
                            case 4:
                                friendLevelRes = 2131232866;
                                break;
                            case 5:
                                friendLevelRes = 2131232867;
                                break;
                            case 6:
                                friendLevelRes = 2131232868;
                                break;
                            case 7:
                                friendLevelRes = 2131232869;
                                break;
                            default:
                                break;
                        }
                        friendLevel.setImageResource(friendLevelRes);
                        Context context = dialog.requireContext();
                        friendLevel.setBackgroundResource(KeyParamsBuilder.resolveAttrResource(context, R.attr.shape_couple_bg));
                    }
                }
                return unit;
            }
            case 7: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // Type 7 installs the room list handler, type 1.
                responseCallbacks.onSuccess = new FamilyPageLoader(dialog, 1);
                responseCallbacks.onError = new UiEventHandler(25);
                return unit;
            }
            default: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // Any type not handled above installs the tribe handler, type 2.
                responseCallbacks.onSuccess = new FamilyPageLoader(dialog, 2);
                responseCallbacks.onError = new UiEventHandler(26);
                return unit;
            }
        }
    }
}
