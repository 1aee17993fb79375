package app.chatroom.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.RoomBgBean;

import adapter.BaseListAdapter;
import image.ImageLoader;

/**
 * The picture tiles of the room settings and the invitation editor (room backgrounds, covers,
 * card templates): each RoomBgBean shows its picture, the camera entry (id -1) its icon, and the
 * selected one its frame.
 */
public final class MemberAdapter extends BaseListAdapter<RoomBgBean> {
    public MemberAdapter() {
        super(R.layout.item_room_bg);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomBgBean item) {
        ImageView ivBg = holder.getView(R.id.ivBg);
        if (item.isCamera()) {
            ivBg.setImageResource(R.drawable.ic_room_bg_camera);
        } else {
            ImageLoader.Companion.getInstance().load(item.getUrl(), ivBg);
        }
        holder.getView(R.id.vSelected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
