package app.request

import kotlinx.coroutines.Job
import request.RequestLauncher

/** Ties a started request to [owner]'s lifecycle (RequestLauncher.launch): it is cancelled when the owner is destroyed. */
fun Job.launchWithLifecycle(owner: Any) = RequestLauncher.launch(this, owner)
