package app.rx

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import request.RequestLauncher

/** Ties a request's job to a lifecycle owner, so the job is cancelled when the owner is destroyed. */
object DisposableBinder {
    @JvmStatic
    fun bind(job: Job, owner: LifecycleOwner) {
        RequestLauncher.attach(job, owner)
    }
}
