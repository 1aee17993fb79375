package app.ui.holder;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.CardBinding;

import app.gift.RoomBinder;
import app.gift.VipLevelConfig;

import kotlin.ResultKt;

import adapter.BaseListAdapter;

/**
 * Same room row binding as ListFragment, but the views come from CardBinding instead of a chain of
 * null checks.
 */
public final class GridFragment extends BaseListAdapter {
    public GridFragment(int i) {
        super(i);
    }
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        RoomInfoBean roomInfoBean = (RoomInfoBean) obj;
        // This call is outside the try, so anything it throws reaches the caller instead of being
        // caught below.
        CardBinding binding = CardBinding.bind(baseViewHolder.itemView);

        try {
            // 1️⃣ Bind des infos principales de la salle
            RoomBinder binder = RoomBinder.instance;

            LevelPrivilegeConfigBean vipConfig =
                    VipLevelConfig.getLevelPrivilegeConfig(roomInfoBean.getVip_level());

            // Same rule as in ListFragment: no config for the level means no animated image.
            boolean canShowAnimImage =
                    (vipConfig != null && vipConfig.getCanShowAnimImage());

            // The casts fit binding fields to the parameter types; if a layout view changes type,
            // the ClassCastException lands in the catch below.
            binder.bindRoomInfo(
                    roomInfoBean,
                    binding.tvRoomTitle, // Titre de la salle (TextView)
                    binding.ivTapIcon,  // Icone tap
                    binding.lyTag, // Container contenant le message de tag
                    (TextView) binding.tvTagMsg, // Message du tag
                    binding.tvCount, // Nombre d'utilisateurs
                    binding.lyUsers, // Container "lyUsers" contenant le nombre d'utilisateurs
                    binding.ivBg, // Background de la salle (ShapeableImageView)
                    binding.ivPrivateTag, // Icone tag privé
                    binding.tvHotValue, // Texte "hot" (nombre ou valeur)
                    binding.lyHot, // Container "lyHot" pour le hot tag
                    binding.ivHot,

                    canShowAnimImage
            );

            // 2️⃣ Bind des avatars sur le stack (mic positions)
            binder.bindAvatarStack(
                    binding.ivHeader1,
                    (ShapeableImageView) binding.ivHeader2,
                    (ShapeableImageView) binding.ivHeader3,
                    (ShapeableImageView) binding.ivHeader4,
                    binding.lyHeader,
                    roomInfoBean.getRoom_mic_list()
            );

        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
