/*
 * Callback that receives a picked ImageFile and applies it to a RoomBgBean and its
 * RoomMicFragment. Mode 0 and every other mode run the same steps against different fragment
 * fields: record whether the image is a GIF or WebP, reset a counter to 0, store the image path in
 * the bean and mark it selected, pass that URL on, recheck the form and redraw one adapter.
 */
package app.room;

import com.prilevio.common.net.bean.RoomBgBean;
import com.yzion.baselib.utils.ImageFile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RoomBgPickCallback implements Function1 {
    public final int mode;
    public final RoomBgBean bean;
    public final RoomMicFragment viewModel;

    public RoomBgPickCallback(RoomMicFragment roomSettingsViewModel, RoomBgBean roomBgBean, int i) {
        this.mode = i;
        this.viewModel = roomSettingsViewModel;
        this.bean = roomBgBean;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 feeds hasLoaded, pendingCount, setAvatarUrl and the member adapter; any other
        // value feeds isEditing, pendingIndex, setNickname and the country adapter.
        switch (this.mode) {
            case 0:
                ImageFile imageFile = (ImageFile) obj;
                Intrinsics.checkNotNullParameter(imageFile, "it");
                this.viewModel.hasLoaded = imageFile.isGif() || imageFile.isWebp();
                RoomMicFragment roomSettingsViewModel = this.viewModel;
                roomSettingsViewModel.pendingCount = 0;
                // The bean's URL must be set before the fragment reads it back through getUrl two
                // lines below.
                this.bean.setUrl(imageFile.getPath());
                this.bean.setSelected(true);
                roomSettingsViewModel.setAvatarUrl(this.bean.getUrl());
                roomSettingsViewModel.checkFormValid();
                roomSettingsViewModel.getMemberAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                ImageFile imageFile2 = (ImageFile) obj;
                Intrinsics.checkNotNullParameter(imageFile2, "it");
                this.viewModel.isEditing = imageFile2.isGif() || imageFile2.isWebp();
                RoomMicFragment roomSettingsViewModel2 = this.viewModel;
                roomSettingsViewModel2.pendingIndex = 0;
                this.bean.setUrl(imageFile2.getPath());
                this.bean.setSelected(true);
                roomSettingsViewModel2.setNickname(this.bean.getUrl());
                roomSettingsViewModel2.checkFormValid();
                roomSettingsViewModel2.getCountryAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
