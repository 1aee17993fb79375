package app.chatroom.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.widget.countrycode.CountryBean;

import adapter.BaseListAdapter;
import image.ImageLoader;

/**
 * The country chips of the create-room page: each selected CountryBean shows its flag (the
 * country's icon asset). Not the expandable picker of app.room.CountryAdapter.
 */
public final class CountryAdapter extends BaseListAdapter<CountryBean> {
    public CountryAdapter() {
        super(R.layout.item_room_country);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryBean item) {
        ImageView ivCountry = holder.getView(R.id.iv_country);
        ImageLoader.Companion.getInstance().load(item.icon(), ivCountry);
    }
}
