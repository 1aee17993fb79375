// Stand-in for a shrunk merged function class (f7.j_2) that DataTransport's uploader hands to the store to list the
// transport contexts (app.home.CallbackRouter default case of i()). The stand-in answers an empty list.
package f7;

import java.util.ArrayList;

public class j_2 implements v5.i_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return new ArrayList<>();
    }
}
