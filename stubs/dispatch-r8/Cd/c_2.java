// Stand-in for a library class that the shrinker renamed (Cd.c_2) and that is not identified: a source whose map a
// app.dispatch2.DispatchHandler (kind 10) copies as an unmodifiable map.
package Cd;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
