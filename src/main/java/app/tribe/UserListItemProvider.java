/*
 * List adapter that binds a UserBean into an item_user_list row, in one of two variants. With
 * addTimeMode set, a row shows the request text, the add time, a tinted background and the
 * sl_level_reject container. Otherwise it shows the join time and the operator remark. convert
 * first looks up every child view it needs, and a missing view makes it throw with that view's
 * resource name. Any error during the binding itself is caught and printed instead of being
 * propagated.
 */
package app.tribe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;
import util.JsonUtils;
import util.ResourceUtils;
import util.ViewFinder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserListItemProvider extends BaseListAdapter {
    /**
     * True gives the application-style row, using add_time, the request text and the shown
     * container. False gives the member-style row, using join_time and the remark.
     */
    public final boolean addTimeMode;

    public UserListItemProvider(boolean addTimeMode) {
        // Both variants inflate the same layout and differ only in what convert shows or hides.
        super(R.layout.item_user_list);
        this.addTimeMode = addTimeMode;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        // Items must be UserBean; any other type fails this cast before binding starts.
        UserBean item = (UserBean) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The row's root view, which all the lookups below search within.
        View view = holder.itemView;
        // viewId always holds the id of the lookup being tried, so if one fails the code after the
        // nesting can name it in the exception.
        int viewId = R.id.iv_level1;
        // The first of the three level icons passed to bindLevelIcons.
        ImageView ivLevel1 = (ImageView) ViewFinder.findView(R.id.iv_level1, view);
        if (ivLevel1 != null) {
            viewId = R.id.btn_reject;
            // This button is only required here; its clicks are matched by id in
            // MemberActionListener.
            ImageView btnReject = (ImageView) ViewFinder.findView(R.id.btn_reject, view);
            if (btnReject != null) {
                viewId = R.id.btn_agree;
                // The agree button, matched by id in MemberActionListener in the same way as
                // reject.
                ImageView btnAgree = (ImageView) ViewFinder.findView(R.id.btn_agree, view);
                if (btnAgree != null) {
                    viewId = R.id.iv_level3;
                    ImageView ivLevel3 = (ImageView) ViewFinder.findView(R.id.iv_level3, view);
                    if (ivLevel3 != null) {
                        viewId = R.id.iv_portrait;
                        // Portrait image passed to bindSimpleUserCard.
                        ShapeableImageView ivPortrait = (ShapeableImageView) ViewFinder.findView(R.id.iv_portrait, view);
                        if (ivPortrait != null) {
                            viewId = R.id.iv_portrait_avatar;
                            // Avatar view that loadHeadgear fills from the user's headgear and
                            // avatar.
                            UserHeaderView ivPortraitAvatar = (UserHeaderView) ViewFinder.findView(R.id.iv_portrait_avatar,
                                    view);
                            if (ivPortraitAvatar != null) {
                                viewId = R.id.iv_sex;
                                // Sex icon. bindSimpleUserCard sets it first, and the switch below
                                // may then replace its image.
                                ImageView ivSex = (ImageView) ViewFinder.findView(R.id.iv_sex, view);
                                if (ivSex != null) {
                                    viewId = R.id.iv_level2;
                                    ImageView ivLevel2 = (ImageView) ViewFinder.findView(R.id.iv_level2, view);
                                    if (ivLevel2 != null) {
                                        viewId = R.id.root;
                                        // Row background; its drawable is chosen per variant
                                        // below.
                                        ConstraintLayout root = (ConstraintLayout) ViewFinder.findView(R.id.root, view);
                                        if (root != null) {
                                            viewId = R.id.sl_level;
                                            LinearLayout slLevel = (LinearLayout) ViewFinder.findView(R.id.sl_level, view);
                                            if (slLevel != null) {
                                                viewId = R.id.sl_level_comfirm;
                                                LinearLayout slLevelConfirm = (LinearLayout) ViewFinder.findView(
                                                        R.id.sl_level_comfirm, view);
                                                if (slLevelConfirm != null) {
                                                    viewId = R.id.sv_medals;
                                                    // Container that bindMedals fills with the user's
                                                    // medals.
                                                    LinearLayout svMedals = (LinearLayout) ViewFinder.findView(
                                                            R.id.sv_medals, view);
                                                    if (svMedals != null) {
                                                        viewId = R.id.sl_level_reject;
                                                        // Shown only in addTimeMode and hidden otherwise.
                                                        LinearLayout addTimeContainer = (LinearLayout) ViewFinder.findView(
                                                                R.id.sl_level_reject, view);
                                                        if (addTimeContainer != null) {
                                                            viewId = R.id.sv_medals_status;
                                                            LinearLayout svMedalsStatus = (LinearLayout) ViewFinder.findView(
                                                                    R.id.sv_medals_status, view);
                                                            if (svMedalsStatus != null) {
                                                                viewId = R.id.tv_date;
                                                                // Receives the formatted add or join time, plus the
                                                                // variant's text colour.
                                                                TextView date = (TextView) ViewFinder.findView(
                                                                        R.id.tv_date, view);
                                                                if (date != null) {
                                                                    viewId = R.id.tv_desc;
                                                                    // Request text, visible only in addTimeMode; its
                                                                    // background follows the dark-mode flag.
                                                                    TextView desc = (TextView) ViewFinder.findView(
                                                                            R.id.tv_desc, view);
                                                                    if (desc != null) {
                                                                        viewId = R.id.tv_remark;
                                                                        // The operator remark. Its visibility is set twice
                                                                        // below, and the admin-name check sets it last.
                                                                        TextView remark = (TextView) ViewFinder.findView(
                                                                                R.id.tv_remark, view);
                                                                        if (remark != null) {
                                                                            viewId = R.id.tv_room_id;
                                                                            // Its typeface is set to App.typefaceRegular before
                                                                            // bindSimpleUserCard receives it.
                                                                            TextView roomId = (TextView) ViewFinder.findView(
                                                                                    R.id.tv_room_id, view);
                                                                            if (roomId != null) {
                                                                                FrameLayout layout = (FrameLayout) view;
                                                                                boolean add = addTimeMode;
                                                                                // Applied only to desc; the other views that depend
                                                                                // on the variant are set in the branch further down.
                                                                                int visibility = add ? View.VISIBLE : View.GONE;
                                                                                Object result;
                                                                                // From here on every throwable is caught, so a
                                                                                // failing binder leaves the row partly filled rather
                                                                                // than crashing the list.
                                                                                try {
                                                                                    desc.setVisibility(visibility);
                                                                                    roomId.setTypeface(App.typefaceRegular);
                                                                                    UserHeaderView.loadHeadgear(ivPortraitAvatar,
                                                                                            item.getHeadgear(),
                                                                                            item.getAvatar(), false, null, 12);
                                                                                    // Passes the nickname, country flag url and sex to
                                                                                    // the shared card binder, with the second argument
                                                                                    // left null.
                                                                                    RoomBinder.bindSimpleUserCard(item.getNickname(),
                                                                                            null, item.getCountry_url(),
                                                                                            item.getSex(), roomId, ivSex,
                                                                                            ivPortrait);
                                                                                    // Overrides the sex icon set by bindSimpleUserCard:
                                                                                    // 1 shows ic_male and 2 shows ic_female. A value of
                                                                                    // 0, or any other value, keeps whatever that binder
                                                                                    // set.
                                                                                    switch (item.getSex()) {
                                                                                        case 0:
                                                                                            break;
                                                                                        case 1:
                                                                                            ivSex.setImageResource(R.drawable.ic_male);
                                                                                            break;
                                                                                        case 2:
                                                                                            ivSex.setImageResource(R.drawable.ic_female);
                                                                                    }
                                                                                    RoomBinder.bindMedals(getContext(), item,
                                                                                            svMedals,
                                                                                            ResourceUtils.dp(16),
                                                                                            ResourceUtils.dp(16),
                                                                                            ResourceUtils.dp(1), null, 384);
                                                                                    // The level icons are derived from the user id and
                                                                                    // the active, wealth and charm values.
                                                                                    RoomBinder.bindLevelIcons(item.getUser_id(),
                                                                                            item.getActive(), item.getWealth(),
                                                                                            item.getCharm(), ivLevel1,
                                                                                            ivLevel2, ivLevel3, 768);
                                                                                    // The request text is set even on member rows, where
                                                                                    // desc is hidden.
                                                                                    desc.setText(item.getContent());
                                                                                    if (add) {
                                                                                        // add_time is in seconds, and multiplying by 1000L
                                                                                        // gives milliseconds in long arithmetic. That way a
                                                                                        // count above 2147483 seconds cannot wrap as int
                                                                                        // arithmetic would. Example: 90 becomes 90000 ms.
                                                                                        date.setText(JsonUtils.formatTime(item.getAdd_time() * 1000L, "yyyy-MM-dd HH:mm"));
                                                                                        // Application rows get the tinted background and
                                                                                        // show the container, and the remark is hidden until
                                                                                        // the admin check below.
                                                                                        root.setBackgroundResource(
                                                                                                R.drawable.bg_opacity20_654aac_radius15);
                                                                                        addTimeContainer.setVisibility(View.VISIBLE);
                                                                                        remark.setVisibility(View.GONE);
                                                                                        // viewId is reused here to hold a colour. Every
                                                                                        // lookup has already succeeded by this point, so the
                                                                                        // exception below can no longer read it.
                                                                                        viewId = ResourceUtils.getColor(
                                                                                                R.color.color_E8CADE);
                                                                                    } else {
                                                                                        // Member rows use join_time, which is also in
                                                                                        // seconds and scaled the same way.
                                                                                        date.setText(JsonUtils.formatTime(item.getJoin_time() * 1000L, "yyyy-MM-dd HH:mm"));
                                                                                        root.setBackgroundResource(
                                                                                                R.drawable.bg_opacity9_white_5_radius15);
                                                                                        addTimeContainer.setVisibility(View.GONE);
                                                                                        remark.setVisibility(View.VISIBLE);
                                                                                        viewId = ResourceUtils.getColor(
                                                                                                R.color.textColor1);
                                                                                    }
                                                                                    // This colour comes from the branch above: dark
                                                                                    // pink for applications, the normal text colour for
                                                                                    // members.
                                                                                    date.setTextColor(viewId);
                                                                                    String name = null;
                                                                                    String title = ResourceUtils.getString(
                                                                                            R.string.operator, null);
                                                                                    // The admin nickname may be null. String
                                                                                    // concatenation then writes the text null into the
                                                                                    // remark, and the check below hides the remark in
                                                                                    // that case.
                                                                                    UserBean adminInfo = item.getAdmin_info();
                                                                                    String adminName = adminInfo != null
                                                                                            ? adminInfo.getNickname() : null;
                                                                                    UserBean adminInfo2 = item.getAdmin_info();
                                                                                    String number = adminInfo2 != null
                                                                                            ? adminInfo2.getGama_number() : null;
                                                                                    // A missing number becomes an empty string. Example:
                                                                                    // an admin named A with no number gives the operator
                                                                                    // label, a newline, then A().
                                                                                    if (number == null) {
                                                                                        number = "";
                                                                                    }
                                                                                    remark.setText(
                                                                                            title + "\n" + adminName + "("
                                                                                            + number + ")");

                                                                                    UserBean adminInfo3 = item.getAdmin_info();
                                                                                    if (adminInfo3 != null) {
                                                                                        name = adminInfo3.getNickname();
                                                                                    }
                                                                                    // True only for a non-null, non-empty nickname. An
                                                                                    // empty nickname makes the remark GONE in both
                                                                                    // variants. A present nickname makes it VISIBLE even
                                                                                    // in addTimeMode, replacing the GONE set above.
                                                                                    boolean visibleAdminInfo = !(name == null || name.length() == 0);
                                                                                    remark.setVisibility(visibleAdminInfo ? View.VISIBLE : View.GONE);

                                                                                    // The background of desc follows the dark-mode flag
                                                                                    // from JsonUtils.
                                                                                    if (JsonUtils.isDarkMode()) {
                                                                                        desc.setBackgroundResource(
                                                                                                R.drawable.bg_opacity10_white_radius20);
                                                                                    } else {
                                                                                        desc.setBackgroundResource(
                                                                                                R.drawable.bg_eaeaea_radius20);
                                                                                    }

                                                                                    // Unit marks a bind that finished.
                                                                                    result = Unit.INSTANCE;
                                                                                } catch (Throwable e) {
                                                                                    // createFailure wraps the throwable so that the
                                                                                    // single check below handles it.
                                                                                    result = ResultKt.createFailure(e);
                                                                                }
                                                                                // A Result.Failure carries the caught throwable,
                                                                                // which is only printed, not rethrown.
                                                                                Throwable error = result instanceof Result.Failure
                                                                                        ? ((Result.Failure) result).exception : null;
                                                                                if (error != null) {
                                                                                    error.printStackTrace();
                                                                                }

                                                                                // Returning here skips the throw, which is reached
                                                                                // only when some lookup returned null.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Names the view from the last viewId tried. Example: if tv_date is absent from the
        // layout, the message carries tv_date's resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
