package request

import kotlinx.coroutines.Job

/** Ties this request job to owner (cancelled with it); the same as RequestLauncher.launch(job, owner). */
fun Job.launch(owner: Any) = RequestLauncher.launch(this, owner)
