package request;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * Ties a running request job to what shows it: a lifecycle owner (fragment, activity, dialog
 * fragment) cancels the job when it is destroyed; a plain dialog (the loading dialog) is dismissed
 * once the job completes. Callers use several names for the same binding.
 */
public final class RequestLauncher {
    private RequestLauncher() {
    }

    public static <T> void launch(Job job, T owner) {
        if (owner instanceof LifecycleOwner) {
            bindLifecycle(job, (LifecycleOwner) owner);
        } else {
            bindLoading(job, (Dialog) owner);
        }
    }

    public static void bind(Job job, Object owner) {
        launch(job, owner);
    }

    public static void attach(Job job, Object owner) {
        launch(job, owner);
    }

    public static void bindTo(Job job, Object owner) {
        launch(job, owner);
    }

    public static void request(Job job, Object owner) {
        launch(job, owner);
    }

    /** Callers also launch from a background dispatcher: the observer is then added on the main thread. */
    public static void bindLifecycle(Job job, LifecycleOwner owner) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> bindLifecycle(job, owner));
            return;
        }
        // a dialog already dismissed (a card closed as it starts its request) leaves the request to its end
        if (owner instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) owner).getDialog() != null
                && !((androidx.fragment.app.DialogFragment) owner).getDialog().isShowing()) {
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    job.cancel((CancellationException) null);
                }
            }
        });
    }

    /**
     * The dismiss is posted to the main thread, so it also comes after a show the caller posted
     * before binding.
     */
    public static void bindLoading(Job job, Dialog dialog) {
        Handler main = new Handler(Looper.getMainLooper());
        job.invokeOnCompletion(cause -> {
            main.post(dialog::dismiss);
            return Unit.INSTANCE;
        });
    }

    public static void bindDialog(Job job, Dialog dialog) {
        bindLoading(job, dialog);
    }
}
