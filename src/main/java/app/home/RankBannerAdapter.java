/*
 * Banner adapter for ranking pages. onCreateHolder inflates one page layout, gives its seven
 * labels the regular font and stretches the page to fill the banner. onBindView styles the page by
 * the RanksBean type and fills up to three avatar and name slots from its rank list. Each stage of
 * binding sits in a try whose Throwable is wrapped by createFailure and dropped, so a failing item
 * leaves the page partly filled. Types 1 to 3 set their own title, header image, row backgrounds
 * and text colors. Any other type keeps whatever styling the reused page already had.
 */
package app.home;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.game.ItemViewHolder;
import app.gift.RoomBinder;
import app.gift.VipLevelConfig;
import app.ui.binding.ImageGridBinding;

import com.prilevio.app.App;
import com.prilevio.common.net.bean.RanksBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import util.ResourceUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class RankBannerAdapter extends BannerAdapter {

    public RankBannerAdapter(HotTabFragment fragment) {
        // No initial list is given to BannerAdapter. The fragment is kept so onCreateHolder can
        // use its layout inflater.
        super(null);
        this.fragment = fragment;
    }
    public final HotTabFragment fragment;

    @Override // com.youth.banner.adapter.BannerAdapter
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so any layout params from the layout file's root are not
        // applied; MATCH_PARENT params are set below.
        View inflate = this.fragment.getLayoutInflater().inflate(2131558754, null, false);

        ImageGridBinding bind = ImageGridBinding.bind(inflate);
        Typeface typeface = App.typefaceRegular;
        bind.text4.setTypeface(typeface);
        Typeface typeface2 = App.typefaceRegular;
        bind.text5.setTypeface(typeface2);
        Typeface typeface3 = App.typefaceRegular;
        bind.text6.setTypeface(typeface3);
        Typeface typeface4 = App.typefaceRegular;
        bind.text1.setTypeface(typeface4);
        Typeface typeface5 = App.typefaceRegular;
        bind.text2.setTypeface(typeface5);
        Typeface typeface6 = App.typefaceRegular;
        bind.text3.setTypeface(typeface6);
        Typeface typeface7 = App.typefaceRegular;
        bind.text7.setTypeface(typeface7);

        View root = bind.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // -1 is MATCH_PARENT, so the page fills the banner in both width and height.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        return new ItemViewHolder(root);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(Object holderObj, Object dataObj, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
        RanksBean data = (RanksBean) dataObj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        ImageGridBinding bind;
        try {
            // The binding is rebuilt from the holder's itemView on every bind. If that fails, the
            // whole bind is abandoned and the page is left untouched.
            bind = ImageGridBinding.bind(holder.itemView);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return;
        }

        AppCompatImageView appCompatImageView = bind.image1;
        ShapeableImageView shapeableImageView = bind.image2;
        ShapeableImageView shapeableImageView2 = bind.image3;
        ShapeableImageView shapeableImageView3 = bind.image4;
        int type;
        try {
            // RankResponseLoader in this package sets type 1, 2 or 3 on each bean according to
            // which of its three responses the bean came from.
            type = data.getType();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return;
        }
        TextView textView = bind.text1;
        TextView textView2 = bind.text2;
        TextView textView3 = bind.text3;
        View view = bind.row1;
        View view2 = bind.row2;
        View view3 = bind.row3;
        TextView textView4 = bind.text4;
        TextView textView5 = bind.text5;
        TextView textView6 = bind.text6;
        TextView textView7 = bind.text7;
        int size2;
        try {
            // Each branch sets the title text, the header image, three row backgrounds and six
            // text colors. Type 1 colors text4 and text1 one way and the other four labels
            // another. Types 2 and 3 give text1 to text3 one shared color, and text5 and text6 a
            // different color from text4.
            if (type == 1) {
                textView7.setText(ResourceUtils.getString(2131887318, null));
                appCompatImageView.setImageResource(2131231051);

                view.setBackgroundResource(2131231055);
                view2.setBackgroundResource(2131231057);
                view3.setBackgroundResource(2131231059);

                textView4.setTextColor(ResourceUtils.getColor(2131099847));
                textView5.setTextColor(ResourceUtils.getColor(2131100000));
                textView6.setTextColor(ResourceUtils.getColor(2131100000));

                textView.setTextColor(ResourceUtils.getColor(2131099847));
                textView2.setTextColor(ResourceUtils.getColor(2131100000));
                textView3.setTextColor(ResourceUtils.getColor(2131100000));
            } else if (type == 2) {
                textView7.setText(ResourceUtils.getString(2131886541, null));
                appCompatImageView.setImageResource(2131231052);

                view.setBackgroundResource(2131231061);
                view2.setBackgroundResource(2131231063);
                view3.setBackgroundResource(2131231065);

                textView4.setTextColor(ResourceUtils.getColor(2131101055));
                textView5.setTextColor(ResourceUtils.getColor(2131099897));
                textView6.setTextColor(ResourceUtils.getColor(2131099897));

                textView.setTextColor(ResourceUtils.getColor(2131101055));
                textView2.setTextColor(ResourceUtils.getColor(2131101055));
                textView3.setTextColor(ResourceUtils.getColor(2131101055));
            } else if (type == 3) {
                textView7.setText(ResourceUtils.getString(2131887618, null));
                appCompatImageView.setImageResource(2131231053);

                view.setBackgroundResource(2131231067);
                view2.setBackgroundResource(2131231069);
                view3.setBackgroundResource(2131231071);

                textView4.setTextColor(ResourceUtils.getColor(2131101055));
                textView5.setTextColor(ResourceUtils.getColor(2131099766));
                textView6.setTextColor(ResourceUtils.getColor(2131099766));

                textView.setTextColor(ResourceUtils.getColor(2131101055));
                textView2.setTextColor(ResourceUtils.getColor(2131101055));
                textView3.setTextColor(ResourceUtils.getColor(2131101055));
            }

            ArrayList<RanksBean.RankUser> rankList = data.getRank_list();
            // size2 is the list length, or 0 for a null list. It guards only the first slot; the
            // later slots read the list again.
            size2 = rankList != null ? rankList.size() : 0;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return;
        }

        RoomBinder roomBinder = RoomBinder.instance;
        try {
            // Slots are filled by list index 0, 1, 2 into image2/text1, image3/text2 and
            // image4/text3. All slots are cleared first, so a short list leaves later slots
            // empty on a recycled page.
            textView.setText("");
            textView2.setText("");
            textView3.setText("");
            shapeableImageView.setImageDrawable(null);
            shapeableImageView2.setImageDrawable(null);
            shapeableImageView3.setImageDrawable(null);
            if (size2 > 0) {
                ArrayList<RanksBean.RankUser> rankList1 = data.getRank_list();
                if (rankList1 != null) {
                    RanksBean.RankUser rankUser = rankList1.get(0);
                    // A null entry is skipped, so its slot stays as cleared above.
                    if (rankUser != null) {
                        // The avatar may animate only when canShowAnimForRankUser allows it. The
                        // nulls and the final 44 are passed to bindAvatar as they are.
                        // bindSecretMask runs last and receives is_hide with both the name view
                        // and the avatar view.
                        RoomBinder.bindAvatar(roomBinder, rankUser.getAvatar(), shapeableImageView, null, null, VipLevelConfig.canShowAnimForRankUser(rankUser), null, 44);
                        textView.setText(rankUser.getNickname());
                        RoomBinder.bindSecretMask(rankUser.is_hide(), textView, shapeableImageView);
                    }
                }
            }

            ArrayList<RanksBean.RankUser> rankList2 = data.getRank_list();
            // Index 1 is read only when the list has at least two entries, so a list of one leaves
            // slot two cleared. The block after this one reads index 2 only when the list has at
            // least three entries.
            if ((rankList2 != null ? rankList2.size() : 0) > 1) {
                ArrayList<RanksBean.RankUser> rankList3 = data.getRank_list();
                if (rankList3 != null) {
                    RanksBean.RankUser rankUser2 = (RanksBean.RankUser) rankList3.get(1);
                    if (rankUser2 != null) {
                        RoomBinder.bindAvatar(roomBinder, rankUser2.getAvatar(), shapeableImageView2, null, null, VipLevelConfig.canShowAnimForRankUser(rankUser2), null, 44);
                        textView2.setText(rankUser2.getNickname());
                        RoomBinder.bindSecretMask(rankUser2.is_hide(), textView2, shapeableImageView2);
                    }
                }
            }

            ArrayList<RanksBean.RankUser> rankList4 = data.getRank_list();
            if ((rankList4 != null ? rankList4.size() : 0) > 2) {
                ArrayList<RanksBean.RankUser> rankList5 = data.getRank_list();
                if (rankList5 != null) {
                    RanksBean.RankUser rankUser3 = (RanksBean.RankUser) rankList5.get(2);
                    if (rankUser3 != null) {
                        RoomBinder.bindAvatar(roomBinder, rankUser3.getAvatar(), shapeableImageView3, null, null, VipLevelConfig.canShowAnimForRankUser(rankUser3), null, 44);
                        textView3.setText(rankUser3.getNickname());
                        RoomBinder.bindSecretMask(rankUser3.is_hide(), textView3, shapeableImageView3);
                    }
                }
            }
        } catch (Throwable th) {
            // A failure while filling slots is dropped. Slots filled before the error keep their
            // data.
            ResultKt.createFailure(th);
        }
    }
}
