package tasks

/** The background job that installs a downloaded game package (CallbackRunnable type 4). */
typealias PackageTask = sdk.callbacks.CallbackRunnable
