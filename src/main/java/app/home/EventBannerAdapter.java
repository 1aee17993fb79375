/*
 * Banner adapter that builds and fills event pages. onCreateHolder inflates one page layout with
 * the fragment's inflater, sets the fonts and stretches the page to fill the banner. onBindView
 * copies an EventBean's image, title, start time and room-type tag into that page. Binding runs in
 * two guarded stages that share one result variable. Any Throwable from either stage is caught and
 * only printed, so a bad item leaves a partly filled page instead of ending the bind with an
 * exception.
 */
package app.home;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.EventBannerItemBinding;
import util.JsonUtils;
import androidx.recyclerview.widget.RecyclerView;

import core.AppContext;
import app.game.ItemViewHolder;
import image.ImageLoader;

import com.prilevio.app.App;
import com.prilevio.common.net.bean.EventBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.adapter.BannerAdapter;
import util.ResourceUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import result.Results;

public final class EventBannerAdapter extends BannerAdapter {

    public EventBannerAdapter(HotTabFragment fragment) {
        // No initial list is given to BannerAdapter. The fragment field is set after the super
        // call, and onCreateHolder needs it for its layout inflater.
        super(null);
        this.fragment = fragment;
    }
    public final HotTabFragment fragment;

    @Override // com.youth.banner.adapter.BannerAdapter
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent and attachToRoot false, so any layout params from the layout
        // file's root are not applied; MATCH_PARENT params replace them below.
        View inflate = this.fragment.getLayoutInflater().inflate(2131558755, null, false);

        EventBannerItemBinding bind = EventBannerItemBinding.bind(inflate);

        Typeface typeface = App.typefaceRegular;
        bind.tvTitle.setTypeface(typeface);
        Typeface typeface2 = App.typefaceBold;
        bind.tvTime.setTypeface(typeface2);

        View root = bind.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // -1 by -1 is MATCH_PARENT in both directions, so each page fills the banner's width and
        // height.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        return new ItemViewHolder(root);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(Object holderObj, Object dataObj, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
        EventBean data = (EventBean) dataObj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Holds the binding on success, or the failure wrapper of the first error
        Object result;
        bindBlock:
        {
            EventBannerItemBinding bind;
            int room_type;
            try {
                // The binding is rebuilt from the holder's itemView on every bind rather than kept
                // in the holder.
                bind = EventBannerItemBinding.bind(holder.itemView);
                result = bind;
                ImageLoader imageLoader = AppContext.getImageLoader();
                String bannerImage = data.getBanner_image();
                ShapeableImageView background = bind.ivBg;
                Intrinsics.checkNotNullExpressionValue(background, "ivBg");
                ImageLoader.displayImage(imageLoader, bannerImage, background);
                bind.tvTitle.setText(data.getBanner_title());
                // The start time is multiplied by 1000 before formatting, so a value of 1 becomes
                // 1000. It is shown as year.month.day hour:minute.
                bind.tvTime.setText(JsonUtils.formatTime(data.getStart_time() * 1000, "yyyy.MM.dd HH:mm"));
                room_type = data.getRoom_type();
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
                // Leaving the labelled block skips the tag stage, because the binding and room
                // type it needs were never set. The failure still reaches the print at the end.
                break bindBlock;
            }
            TextView textView = bind.tvTag;
            LinearLayout linearLayout = bind.lyTag;
            ImageView imageView = bind.ivTag;
            try {
                String string;
                // Room types 0 and 1 share one tag. Types 2 to 5 each choose their own icon and
                // text. Any other value, for example 9 or -1, falls back to the same tag as 0 and
                // 1. Type 2 reuses the fallback background but has its own icon and text.
                if (room_type == 0 || room_type == 1) {
                    imageView.setImageResource(2131231999);
                    linearLayout.setBackgroundResource(2131231142);
                    string = ResourceUtils.getString(2131886542, null);
                } else if (room_type != 2) {
                    if (room_type != 3) {
                        if (room_type != 4) {
                            if (room_type != 5) {
                                imageView.setImageResource(2131231999);
                                linearLayout.setBackgroundResource(2131231142);
                                string = ResourceUtils.getString(2131886542, null);
                            } else {
                                imageView.setImageResource(2131232702);
                                linearLayout.setBackgroundResource(2131231144);
                                string = ResourceUtils.getString(2131887100, null);
                            }
                        } else {
                            imageView.setImageResource(2131231875);
                            linearLayout.setBackgroundResource(2131231141);
                            string = ResourceUtils.getString(2131887416, null);
                        }
                    } else {
                        imageView.setImageResource(2131232685);
                        linearLayout.setBackgroundResource(2131231145);
                        string = ResourceUtils.getString(2131887716, null);
                    }
                } else {
                    imageView.setImageResource(2131232645);
                    linearLayout.setBackgroundResource(2131231142);
                    string = ResourceUtils.getString(2131886934, null);
                }
                textView.setText(string);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
        }
        // After both stages pass, result holds the binding, exceptionOrNull returns null and
        // nothing is printed. After a caught error it holds the wrapper from createFailure, and
        // that Throwable's stack trace is printed.
        Throwable exception = Results.exceptionOrNull(result);
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
