package app.rx;

import kotlinx.coroutines.Job;
import request.RequestLauncher;

/** Ties a request's job to a screen's lifecycle (the same as RequestLauncher.launch). */
public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static <T> void bind(Job job, T owner) {
        RequestLauncher.launch(job, owner);
    }
}
