// Stand-in for Guava's ImmutableList.Builder under its shrunk name (N6.I_2): a(item) = add(item), the default case of
// app.home.CallbackRouter.accept (a builder's add used as a media3 Consumer).
package N6;

import java.util.ArrayList;
import java.util.List;

public class I_2 {
    public final List<Object> items = new ArrayList<>();

    public I_2 a(Object item) {
        items.add(item);
        return this;
    }
}
