// Stand-in for DataTransport's SQLiteEventStore (not served) under its shrunk name (v5.k_2), with the members the
// critical sections copied into app.home.CallbackRouter (kinds 17-19, 22, default) use: a() = getDb(), c = clock,
// e = config (d = event retention ms), D(cursor, fn) = tryWithCursor, f(fn) = inTransaction,
// p(count, reason, logSource) = recordLogEventDropped. Nothing in the app builds one.
package v5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class k_2 implements c_2, d_2 {
    /** The monotonic clock: a() = now in ms. */
    public interface Clock {
        long a();
    }

    /** The store's configuration: d = how long events are kept (ms). */
    public static class Config {
        public long d = 604800000L;
    }

    private final SQLiteDatabase db;
    public final Clock c;
    public final Config e = new Config();

    public k_2(SQLiteDatabase db, Clock clock) {
        this.db = db;
        this.c = clock;
    }

    public SQLiteDatabase a() {
        return db;
    }

    public static Object D(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object f(i_2 function) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public void p(long count, r5.c_2 reason, String logSource) {
    }
}
