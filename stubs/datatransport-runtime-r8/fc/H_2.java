// Stand-in for DataTransport's ClientMetrics.Builder (not served) under its shrunk name (fc.H_2): b = window,
// c = log source metrics, d = global metrics, e = app namespace (app.home.CallbackRouter kind 17).
package fc;

import java.util.List;

public class H_2 {
    public Object b;
    public List c;
    public Object d;
    public String e;
}
