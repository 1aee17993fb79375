// Stand-in for datastore-core's InitializerApi (androidx.datastore.core; served, but internal to that module, so no
// other module can name it) under the shrunk name of the app's merged copy of DataMigrationInitializer.runMigrations
// (app.util2.StubHelper.runHandlersSuspend): a = updateData, which runs the transform on the current data and keeps
// its result.
package g0

interface y_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}
