// Stand-in for datastore-core's migration step (the updateData block of DataMigrationInitializer.runMigrations;
// served, but a private lambda there) under the shrunk name the app's merged copy uses
// (app.util2.StubHelper.runHandlersSuspend): each migration that wants to run migrates the data in turn and leaves
// its cleanUp in cleanUps, to be run once the data is written.
package g0

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

class g_2(
    private val migrations: List<Any?>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
