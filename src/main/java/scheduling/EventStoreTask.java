/*
 * Runs one of two queries against the owner's SQLite event store for a given event context, chosen
 * by the kind fixed at construction. Kind 0 reports whether any event row refers to the context
 * and returns a Boolean. Every other kind passes an EventStoreQuery to the store's inTransaction
 * and returns that result as an Iterable.
 */
package scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import event.EventContext;

import persistence.EventStoreQuery;
import persistence.SqliteEventStore;

import synchronization.Producer;

public final class EventStoreTask implements Producer {
    public final int kind;

    public final EventStoreOwner owner;

    public final EventContext context;

    public EventStoreTask(EventStoreOwner eventStoreOwner, EventContext eventContext, int kind) {
        this.kind = kind;
        this.owner = eventStoreOwner;
        this.context = eventContext;
    }

    @Override
    public final Object execute() {
        switch(this.kind) {
            case 0:
                EventContext eventContext = this.context;
                SqliteEventStore uttInterpret = (SqliteEventStore) this.owner.eventStore;
                SQLiteDatabase sqliteDatabase = uttInterpret.getDatabase();
                // The context-id lookup and the events query share this one transaction.
                sqliteDatabase.beginTransaction();

                Boolean result;
                try {
                    Long id = SqliteEventStore.getContextId(sqliteDatabase, eventContext);
                    // A context with no stored id answers false without running the events query.
                    if(id == null) {
                        result = Boolean.valueOf(false);
                    } else {
                        String[] params = new String[1];
                        params[0] = id.toString();

                        // LIMIT 1 together with moveToNext turns the query into an existence check
                        // that is true once a single matching row exists.
                        Cursor cursor = uttInterpret.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", params);
                        try {
                            result = Boolean.valueOf(cursor.moveToNext());
                        } finally {
                            // The cursor is closed in finally, so it is released even if
                            // moveToNext throws.
                            cursor.close();
                        }
                    }

                    // The transaction is marked successful only after the query finishes.
                    // endTransaction then commits, or rolls back if an exception skipped this
                    // line.
                    sqliteDatabase.setTransactionSuccessful();
                } finally {
                    sqliteDatabase.endTransaction();
                }

                return result;
            // Any kind other than 0 takes this path, not just 1.
            default:
                EventContext eventContext1 = this.context;
                uttInterpret = (SqliteEventStore) this.owner.eventStore;
                uttInterpret.getClass();
                return (Iterable) uttInterpret.inTransaction(new EventStoreQuery(uttInterpret, eventContext1));
        }
    }
}
