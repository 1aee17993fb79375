package app.game;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilevio.app.ui.tribe.TribeDetailActivity;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.prilevio.common.net.bean.UserBean;

import app.dialog.MedalDialog;
import kotlin.jvm.functions.Function0;
import util.ResourceUtils;

/**
 * Item clicks of the lists RoomBinder fills; kind picks the list: 26 a tribe list (runs the
 * optional callback, then opens the tribe, as TribeCardClickListener does for one or two tribes),
 * 27 a user's medal list (opens the medal detail of that user at the clicked medal).
 */
public final class GameItemClickListener implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public GameItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 26: {
                Function0 callback = (Function0) target;
                if (callback != null) {
                    callback.invoke();
                }
                TribeInfoBean tribe = (TribeInfoBean) adapter.getItem(position);
                TribeDetailActivity.start(ResourceUtils.getApp(), tribe.familyId(), tribe);
                return;
            }
            default: {
                MedalDialog dialog = new MedalDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userBean", (UserBean) target);
                bundle.putInt("index", position);
                dialog.setArguments(bundle);
                dialog.showDialog();
                return;
            }
        }
    }
}
