/*
 * An adapter for a grid of gifts. Each cell of the item_gift_wall_grid layout gets a gift's icon,
 * name and count through the list adapter's convert hook.
 */
package category;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.GiftBean;

import adapter.BaseListAdapter;
import core.AppContext;
import image.ImageLoader;

/**
 * The gift wall grid (GiftWallFragment.wallAdapter, LazyValueFactory kind 9): one cell per gift with its
 * icon, name and received count.
 */
public final class CategoryFragment extends BaseListAdapter<GiftBean> {
    public CategoryFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * With no argument, the gift wall grid cell layout is used.
     */
    public CategoryFragment() {
        this(R.layout.item_gift_wall_grid);
    }

    /**
     * Called for each cell as it is bound; the holder finds the cell's views by id.
     */
    @Override
    protected void convert(BaseViewHolder holder, GiftBean item) {
        // The icon is loaded with the application context, not the cell's own context.
        ImageLoader.loadImage(AppContext.getContext(), item.getGift_url(), (ImageView) holder.getView(R.id.iv_icon));
        ((TextView) holder.getView(R.id.tv_gift_name)).setText(item.getGift_name());
        ((TextView) holder.getView(R.id.tv_gift_number)).setText(String.valueOf(item.getGift_number()));
    }
}
