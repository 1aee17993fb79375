package app.api

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import request.RequestLauncher

/** Cancels the request's job when [owner] is destroyed (RequestLauncher.bindLifecycle as an extension). */
fun Job.bindLifecycle(owner: LifecycleOwner) = RequestLauncher.bindLifecycle(this, owner)
