/*
 * Debounced click listener whose behaviour is chosen by an action code fixed at construction, all
 * acting on one SignInFragment. Codes 0 and 1 bind the view to a ClickHandler with the same code,
 * giving the nobility screen and the prize page respectively. Code 2 starts the sign-in reward
 * request: it disables the button, swaps the label for a spinning loader and sends a get_reward
 * call whose result goes to RewardCallback. Code 3 dismisses the fragment, and code 4 opens the
 * prize H5 page. Any other code plays the press animation and launches DismissDialogCoroutine in
 * the fragment's lifecycle scope.
 */
package app.dialog3;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.net.bean.PrizeListBean;

import app.ui.binding.SignInBinding;

import java.util.HashMap;

import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import analytics.Analytics;
import net.ellazo.ApiClient;
import app.api.UserApi;
import app.api2.ApiService;
import maps.MapBuilder;
import app.lifecycle.WebNavigator;
import coroutines.CoroutineLauncher;

public final class RewardClickListener extends DebouncingClickListener {
    public final int action;
    public final SignInFragment fragment;

    public RewardClickListener(SignInFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        WebViewActivity.Companion companion;
        SignInFragment signInFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // Hands the view to JsonUtils.bindClick with ClickHandler action 0, so the
                // nobility screen opens through that handler.
                JsonUtils.bindClick(view, new ClickHandler(view, signInFragment, 0));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                // ClickHandler action 1 falls into its default branch and opens the prize page.
                JsonUtils.bindClick(view, new ClickHandler(view, signInFragment, 1));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                Analytics.logEvent("Activity_SignIn_Click");
                SignInFragment.playPressAnimation(signInFragment, view);
                ((SignInBinding) signInFragment.getBinding()).signInButton.setEnabled(false);
                View tvSignIn = ((SignInBinding) signInFragment.getBinding()).tvSignIn;
                Intrinsics.checkNotNullExpressionValue(tvSignIn, "tvSignIn");
                // GONE hides the label and frees its space so the loader (made VISIBLE below)
                // takes its place.
                tvSignIn.setVisibility(8);
                View ivLoading = ((SignInBinding) signInFragment.getBinding()).ivLoading;
                Intrinsics.checkNotNullExpressionValue(ivLoading, "ivLoading");
                ivLoading.setVisibility(0);
                // One full 0–360 degree turn every 900 ms, repeating without end at constant speed
                // because of the linear interpolator.
                ObjectAnimator animator = ObjectAnimator.ofFloat(((SignInBinding) signInFragment.getBinding()).ivLoading, View.ROTATION, 0.0f, 360.0f);
                animator.setDuration(900L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                // Kept on the fragment, as an animation with repeat count -1 never stops by
                // itself.
                signInFragment.showAnimator = animator;
                ApiClient apiClient = UserApi.INSTANCE;
                HashMap params = MapBuilder.of("method", "get_reward");
                Object api = apiClient.createApi();
                // Throws NullPointerException if createApi returns null, before any request is
                // sent.
                Intrinsics.checkNotNull(api);
                // Sends params {method: get_reward} to /user/userservice; the response is handled
                // by RewardCallback action 0 for this fragment.
                apiClient.executeAsync(((ApiService) api).getRewardList(params, "/user/userservice"), new RewardCallback(signInFragment, 0));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                signInFragment.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                PrizeListBean prizeListBean = signInFragment.prizeListBean;
                // Nothing happens when the bean or its H5 URL is null.
                if (prizeListBean != null) {
                    String h5_url = prizeListBean.getH5_url();
                    if (h5_url != null) {
                        companion = WebViewActivity.Companion;
                        companion.getClass();
                        WebNavigator.openUrl(h5_url, true);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                SignInFragment.playPressAnimation(signInFragment, view);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(signInFragment);
                // Running in the lifecycle scope ties the coroutine to the fragment's lifecycle,
                // which cancels it when the fragment is destroyed.
                CoroutineLauncher.launch(3, null, new DismissDialogCoroutine(signInFragment, null), scope);
                return;
        }
    }
}
