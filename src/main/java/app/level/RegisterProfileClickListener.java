/*
 * Handles debounced clicks on the register-profile screen, with kind choosing the action. Kind 0
 * logs a submit event and starts ensureUserIdCoroutine for the fragment on the IO dispatcher
 * inside the fragment's lifecycle scope. Kind 1 clears the name input, and any other kind logs a
 * skip event and leaves the screen.
 */
package app.level;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.ProfileBinding;
import analytics.Analytics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class RegisterProfileClickListener extends util.DebouncingClickListener {
    /**
     * Set once by the constructor; 0 and 1 select their branches and every other value runs the
     * skip branch.
     */
    public final int kind;
    public final RegisterProfileFragment fragment;

    public RegisterProfileClickListener(RegisterProfileFragment registerProfileFragment, int i) {
        this.kind = i;
        this.fragment = registerProfileFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                Analytics.trackEvent("Activity_Register_Profile_Submit");
                RegisterProfileFragment profileFragment = this.fragment;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(profileFragment);
                // The coroutine gets the fragment's lifecycle scope as its scope and the IO
                // dispatcher as its context; the leading 2 is passed to CoroutineLauncher as it
                // is.
                CoroutineLauncher.launch(2, Dispatchers.getIO(), (Function2) EnsureUserIdCoroutineKt.ensureUserIdCoroutine(profileFragment), scope);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                RegisterProfileFragment registerProfileFragment = this.fragment;
                ((ProfileBinding) registerProfileFragment.getBinding()).inputEdit.setText((CharSequence) null);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                Analytics.trackEvent("Activity_Register_Profile_Skip");
                RegisterProfileFragment registerProfileFragment2 = this.fragment;
                // The flag is set before onBackPressed runs, so any check of isSubmitting made
                // during that call already sees true.
                registerProfileFragment2.isSubmitting = true;
                registerProfileFragment2.onBackPressed();
                return;
        }
    }
}
