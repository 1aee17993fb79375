/*
 * A Function0 bound to an EditProfileFragment. Kind 0 builds a ProgressDialog on the fragment's
 * context; any other kind reports whether the fragment's logged-in user may show the VIP
 * animation.
 */
package app.level;

import android.content.Context;

import app.gift.VipLevelConfig;
import app.ui.ProgressDialog;
import com.prilevio.common.net.bean.LoginUserBean;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyProfileProvider implements Function0 {
    public final int kind;
    public final EditProfileFragment fragment;

    public LazyProfileProvider(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireContext throws when the fragment is not attached, so kind 0 must only be
                // invoked while the fragment is attached.
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                return new ProgressDialog(requireContext);
            default:
                LoginUserBean loginUser = this.fragment.getLoginUser();
                if (loginUser != null) {
                    return Boolean.valueOf(VipLevelConfig.canShowAnimForLoginUser(loginUser));
                }
                // With no logged-in user, the answer is false instead of a null result.
                return Boolean.FALSE;
        }
    }
}
