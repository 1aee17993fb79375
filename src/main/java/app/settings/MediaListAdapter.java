package app.settings;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.UserBean;

import adapter.BaseListAdapter;
import image.ImageLoader;

/**
 * Rows of MediaListFragment's block lists (item_media_list): the user's avatar and name, and tvRemove, whose taps
 * MultiActionListener kind 16 handles.
 */
public final class MediaListAdapter extends BaseListAdapter<UserBean> {

    public MediaListAdapter() {
        super(R.layout.item_media_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        holder.setText(R.id.tvName, item.getNickname());
        ImageLoader.getInstance().load(item.getAvatar(), (ImageView) holder.getView(R.id.iv_photo));
    }
}
