/*
 * Banner adapter that shows one event per page. onCreateHolder inflates an event item, sets its
 * fonts and full-size layout params, and wraps the root in an ItemViewHolder. onBindView rebinds
 * that view to an EventBean: banner image, title, formatted start time and a room-type tag.
 * Binding errors are caught and printed rather than thrown, so a bad event leaves its page partly
 * filled instead of breaking the banner.
 */
package app.cache;

import kotlin.Result;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.AppContext;
import app.game.ItemViewHolder;
import app.ui.binding.EventBannerItemBinding;
import image.ImageLoader;

import com.prilevio.app.App;
import com.prilevio.common.net.bean.EventBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import util.DateUtil;
import util.ResourceUtils;

public final class GameBannerAdapter extends BannerAdapter {

    @Override
    public final void onBindView(Object holderObj, Object dataObj, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
        EventBean eventBean = (EventBean) dataObj;
        // A null holder or null data fails here, before the try block, so those cases are not
        // caught below.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(eventBean, "data");
        // Holds the binding, or a failure if binding the item threw
        Object context;
        try {
            // The binding is rebuilt from the existing itemView on every bind instead of being
            // kept on the holder.
            EventBannerItemBinding binding = EventBannerItemBinding.bind(holder.itemView);
            context = binding;
            Lazy lazy = ImageLoader.lazyInstance;
            ImageLoader loader = AppContext.getImageLoader();
            String banner_image = eventBean.getBanner_image();
            ShapeableImageView ivBg = (ShapeableImageView) binding.d;
            Intrinsics.checkNotNullExpressionValue(ivBg, "ivBg");
            // Loads the event image into the background view through the shared loader from
            // AppContext.
            ImageLoader.load(loader, banner_image, ivBg);
            ((TextView) binding.i).setText(eventBean.getBanner_title());
            ((TextView) binding.e).setText(DateUtil.format(eventBean.getStart_time() * 1000, "yyyy.MM.dd HH:mm"));
            // Tag icon, background and label by room type; other types leave the tag unchanged
            switch (eventBean.getRoom_type()) {
                // Room types 0 and 1 fall through to the same icon, background and label.
                case 0:
                case 1:
                    ((ImageView) binding.f).setImageResource(2131231999);
                    ((LinearLayout) binding.g).setBackgroundResource(2131231142);
                    String string = ResourceUtils.getString(2131886542, null);
                    TextView textView = (TextView) binding.h;
                    textView.setText(string);
                    break;
                // Each case sets the same three views, the icon, the tag background and the label
                // text, each with its own resources.
                case 2:
                    ((ImageView) binding.f).setImageResource(2131232126);
                    ((LinearLayout) binding.g).setBackgroundResource(2131231143);
                    String string2 = ResourceUtils.getString(2131886934, null);
                    TextView textView2 = (TextView) binding.h;
                    textView2.setText(string2);
                    break;
                case 3:
                    ((ImageView) binding.f).setImageResource(2131232685);
                    ((LinearLayout) binding.g).setBackgroundResource(2131231145);
                    String string3 = ResourceUtils.getString(2131887716, null);
                    TextView textView3 = (TextView) binding.h;
                    textView3.setText(string3);
                    break;
                case 4:
                    ((ImageView) binding.f).setImageResource(2131231875);
                    ((LinearLayout) binding.g).setBackgroundResource(2131231141);
                    String string4 = ResourceUtils.getString(2131887416, null);
                    TextView textView4 = (TextView) binding.h;
                    textView4.setText(string4);
                    break;
                case 5:
                    ((ImageView) binding.f).setImageResource(2131232702);
                    ((LinearLayout) binding.g).setBackgroundResource(2131231144);
                    String string5 = ResourceUtils.getString(2131887100, null);
                    TextView textView5 = (TextView) binding.h;
                    textView5.setText(string5);
                    break;
            }
        } catch (Throwable th) {
            // Any Throwable, including one from a null field or a failed view cast, becomes a
            // Result failure instead of propagating.
            context = ResultKt.createFailure(th);
        }
        // On success this holds the binding, so error is null and nothing is logged.
        Throwable error = (context instanceof Result.Failure ? ((Result.Failure) context).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }

    /**
     * The list is handed to BannerAdapter as the initial page data.
     */
    public GameBannerAdapter(List list) {
        super(list);
    }

    /** Starts empty; the banner's setDatas fills it. */
    public GameBannerAdapter() {
        this(new java.util.ArrayList());
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null);
        // The item is inflated with a null root, so the XML root's layout attributes are dropped;
        // the params set below restore its size.
        EventBannerItemBinding binding = EventBannerItemBinding.bind(inflater.inflate(2131558755, null, false));
        ((TextView) binding.i).setTypeface(App.typefaceRegular);
        ((TextView) binding.e).setTypeface(App.typefaceBold);
        FrameLayout frameLayout = (FrameLayout) binding.c;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        // -1 is MATCH_PARENT for both width and height, so each page fills the banner.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ItemViewHolder(frameLayout);
    }
}
