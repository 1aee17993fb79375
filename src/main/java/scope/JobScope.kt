package scope

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import request.RequestLauncher

/** Cancels the request's job when [owner] is destroyed. */
fun Job.bindTo(owner: LifecycleOwner): Job {
    RequestLauncher.bindLifecycle(this, owner)
    return this
}
