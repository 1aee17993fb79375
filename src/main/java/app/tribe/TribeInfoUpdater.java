/*
 * Applies the result of a tribe info edit back to TribeDetailFragment. Modes 0 and 1 take the
 * edited text from EditTextDialog and write it into the loaded tribe bean as the introduction or
 * the name. They then redraw the info screen with bindTribeData and refresh the header of the
 * fragment held in viewModel. The other mode takes a picked ImageFile and starts the avatar upload
 * on the IO dispatcher.
 */
package app.tribe;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.yzion.baselib.utils.ImageFile;

import text.StringFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.Logger2;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class TribeInfoUpdater implements Function1 {
    public final int mode;
    public final TribeDetailFragment owner;

    public TribeInfoUpdater(TribeDetailFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        TribeDetailFragment fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((String) o, "it");
                fragment = owner;
                TribeDetailBean bean = fragment.tribeDetail;
                // If there is no loaded bean or info, the text is not kept, but the screen and
                // header are still redrawn from the old data.
                if (bean != null) {
                    TribeInfoBean info = bean.getFamily_info();
                    if (info != null) {
                        info.setFamily_introduction(((String) o));
                    }
                }

                fragment.bindTribeData();
                TribeDetailFragment2 detailFragment = fragment.viewModel;
                // viewModel holds a TribeDetailFragment2 and may be null, in which case only this
                // screen is redrawn.
                if (detailFragment != null) {
                    detailFragment.updateHeader();
                }

                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((String) o, "it");
                fragment = owner;
                TribeDetailBean bean1 = fragment.tribeDetail;
                if (bean1 != null) {
                    TribeInfoBean info1 = bean1.getFamily_info();
                    if (info1 != null) {
                        info1.setFamily_name(((String) o));
                    }
                }

                fragment.bindTribeData();
                TribeDetailFragment2 detailFragment1 = fragment.viewModel;
                if (detailFragment1 != null) {
                    detailFragment1.updateHeader();
                }

                return unit;
            default:
                Intrinsics.checkNotNullParameter((ImageFile) o, "it");
                Logger2.log(StringFormat.format("Image path:",
                        ((ImageFile) o).getPath()));
                fragment = owner;
                // The uploader is given only the fragment, so the picked path is stored on it
                // first, in the field named tribeName.
                fragment.tribeName = ((ImageFile) o).getPath();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                final TribeDetailFragment uploadOwner = fragment;
                // The upload runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it is tied to that lifecycle.
                CoroutineLauncher.launch(2, Dispatchers.getIO(), (uploadScope, continuation) -> FamilyAvatarUploaderKt.uploadFamilyAvatar(uploadOwner, continuation), scope);
                return unit;
        }
    }
}
