/*
 * Binds one row of the room ranking list from a RanksBean.RankUser. It looks up twelve views by id
 * and throws a NullPointerException naming the first one that is missing. It then fills in the
 * rank number, name, sex and country, avatar with headgear, formatted score, medals and three
 * level icons. The rank shown is the row's layout position plus one, and the first three positions
 * use a highlight color from the theme. Exceptions while filling the row are caught and printed,
 * so one bad item does not stop the list from binding.
 */
package app.gift2;

import com.prilevio.app.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.App;
import com.prilevio.app.widget.UserHeaderView;
import com.prilevio.common.net.bean.MedalBean;
import com.prilevio.common.net.bean.RanksBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;

import java.util.ArrayList;

import util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import lang.Result;
import kotlin.Unit;

import kotlin.ResultKt;

import util.ResourceUtils;

import util.JsonUtils;



import theme.ColorDefaults;

public final class RankUserAdapter extends adapter.BaseListAdapter {
    @Override // adapter.BaseListAdapter
    public final void convert(BaseViewHolder holder, Object obj) {
        RanksBean.RankUser item = (RanksBean.RankUser) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;
        // Looks up the item views by id and reports the first missing one
        int id = 2131362421;
        // id tracks the lookup in progress. Each step sets it before searching, so the exception
        // at the end reports the right resource name.
        ImageView activeIv = (ImageView) ViewFinder.findById(2131362421, itemView);
        if (activeIv != null) {
            id = 2131362460;
            ImageView charmIv = (ImageView) ViewFinder.findById(2131362460, itemView);
            if (charmIv != null) {
                id = 2131362474;
                ShapeableImageView countryIv = (ShapeableImageView) ViewFinder.findById(2131362474, itemView);
                if (countryIv != null) {
                    id = 2131362540;
                    UserHeaderView headerView = (UserHeaderView) ViewFinder.findById(2131362540, itemView);
                    if (headerView != null) {
                        id = 2131362672;
                        ImageView sexIv = (ImageView) ViewFinder.findById(2131362672, itemView);
                        if (sexIv != null) {
                            id = 2131362728;
                            ImageView wealthIv = (ImageView) ViewFinder.findById(2131362728, itemView);
                            if (wealthIv != null) {
                                id = 2131362942;
                                // These two layouts are only checked for presence. The row never
                                // writes to them afterwards.
                                if ((LinearLayout) ViewFinder.findById(2131362942, itemView) != null) {
                                    id = 2131362953;
                                    if ((LinearLayout) ViewFinder.findById(2131362953, itemView) != null) {
                                        id = 2131362964;
                                        LinearLayout medalLayout = (LinearLayout) ViewFinder.findById(2131362964, itemView);
                                        if (medalLayout != null) {
                                            id = 2131363822;
                                            TextView scoreTv = (TextView) ViewFinder.findById(2131363822, itemView);
                                            if (scoreTv != null) {
                                                id = 2131363897;
                                                TextView nameTv = (TextView) ViewFinder.findById(2131363897, itemView);
                                                if (nameTv != null) {
                                                    id = 2131363908;
                                                    TextView rankTv = (TextView) ViewFinder.findById(2131363908, itemView);
                                                    if (rankTv != null) {
                                                        ConstraintLayout root = (ConstraintLayout) itemView;
                                                        Object result;
                                                        try {
                                                            // The rank and name texts both use the app-wide
                                                            // App.typeface.
                                                            rankTv.setTypeface(App.typeface);
                                                            // Rank and color come from the holder's layout
                                                            // position, not from item data, so the list must
                                                            // already be in ranking order. For example, position
                                                            // 0 shows "1" in the highlight color, and position 3
                                                            // shows "4" in the profile name color.
                                                            int layoutPosition = holder.getLayoutPosition();
                                                            int color;
                                                            // The first three ranks use a different text color
                                                            if (layoutPosition != 0 && layoutPosition != 1
                                                                    && layoutPosition != 2) {
                                                                // Positions 3 and above use the theme's profile name
                                                                // color, resolved against this adapter's context.
                                                                Lazy themeColors = ColorDefaults.lazyInstance;
                                                                color = ColorDefaults.resolveThemeColor(getContext(), R.attr.theme_profile_name_color);
                                                            } else {
                                                                Lazy themeColors = ColorDefaults.lazyInstance;
                                                                // Positions 0, 1 and 2 resolve the theme's highlight
                                                                // attribute instead.
                                                                color = ColorDefaults.resolveThemeColor(getContext(), R.attr.theme_text_highlight);
                                                            }
                                                            rankTv.setTextColor(color);
                                                            rankTv.setText(String.valueOf(holder.getLayoutPosition() + 1));
                                                            nameTv.setTypeface(App.typeface);
                                                            UserHeaderView.bind(headerView, item.getHeadgear(),
                                                                    item.getAvatar(), false, null, 12);
                                                            // The score is shown through JsonUtils.formatCount,
                                                            // not as a plain number.
                                                            scoreTv.setText(JsonUtils.formatCount(item.getScore()));
                                                            // sexIv is also passed to bindNameInfo, but the
                                                            // setImageResource calls below replace its image
                                                            // when sex is 1 or 2. Any other sex value keeps
                                                            // whatever bindNameInfo set.
                                                            RoomBinder.bindNameInfo(item.getNickname(), null, item.getCountry_url(),
                                                                    item.getSex(), nameTv, sexIv, countryIv);
                                                            int sex = item.getSex();
                                                            if (sex != 1) {
                                                                if (sex == 2) {
                                                                    sexIv.setImageResource(2131232116);
                                                                }
                                                            } else {
                                                                sexIv.setImageResource(2131232410);
                                                            }
                                                            Context context = getContext();
                                                            ArrayList<MedalBean> medal_info = item.getMedal_info();
                                                            int user_id = item.getUser_id();
                                                            String nickname = item.getNickname();
                                                            String avatar = item.getAvatar();
                                                            String game_number = item.getGame_number();
                                                            // showMedals takes a UserBean, so one is built from
                                                            // the rank user's id, nickname, avatar, game number
                                                            // and medal list. Every other field is left at null,
                                                            // zero or false.
                                                            UserBean bean = new UserBean(null, avatar, game_number,
                                                                    nickname, 0, user_id, 0, null, null, 0L, 0L, 0,
                                                                    false, false, false, false, null, 0, 0L, 0L, 0L,
                                                                    null, 0L, 0L, medal_info, 0, 0, null, null, null,
                                                                    null, null, 0, null, 0, 0);
                                                            // Medal icons are given 16dp for both size arguments
                                                            // and 1dp for the third, each converted to pixels
                                                            // for the current screen density.
                                                            float size = 16;
                                                            RoomBinder.showMedals(context, bean, medalLayout, ResourceUtils.dp2px(size), ResourceUtils.dp2px(size),
                                                                    ResourceUtils.dp2px(1), null, 384);
                                                            // The user id and the active, wealth and charm
                                                            // values go with the three icon views in the order
                                                            // active, wealth, charm.
                                                            RoomBinder.showLevelIcons(item.getUser_id(), item.getActive_value(),
                                                                    item.getWealth_value(), item.getCharm_value(), activeIv,
                                                                    wealthIv, charmIv, 768);
                                                            result = Unit.INSTANCE;
                                                        } catch (Throwable e) {
                                                            result = ResultKt.createFailure(e);
                                                        }
                                                        // A failure is only printed, so the row may remain
                                                        // partly bound, with fields set before the exception
                                                        // and the rest unchanged.
                                                        Throwable error = Result.exceptionOrNull(result);
                                                        if (error != null) {
                                                            error.printStackTrace();
                                                        }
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
        // Reached only when some lookup returned null. getResourceName turns the remembered id
        // into its resource name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RankUserAdapter(int i) {
        super(i);
    }

    /** With its row layout (item_room_rank_user). */
    public RankUserAdapter() {
        this(com.prilevio.app.R.layout.item_room_rank_user);
    }
}
