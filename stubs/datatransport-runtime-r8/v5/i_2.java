// Stand-in for DataTransport's SQLiteEventStore.Function (com.google.android.datatransport.runtime.scheduling
// .persistence; not served here) under its shrunk name (v5.i_2): apply(input) over a cursor or database.
// app.home.CallbackRouter (apply, default case) implements it.
package v5;

public interface i_2 {
    Object apply(Object input);
}
