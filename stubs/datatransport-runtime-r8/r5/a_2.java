// Stand-in for DataTransport's ClientMetrics (not served) under its shrunk name (r5.a_2); e is the static value that
// app.home.CallbackRouter kind 17 reads before it loads the metrics.
package r5;

public class a_2 {
    public static int e;
}
