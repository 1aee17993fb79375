// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder (com.google.firebase.encoders.json, not on the class
// path) in the shape R8 left it under its scrambled name: a = the object encoders, b = the value encoders (both by
// class), c = the fallback encoder, d = whether null values are left out.
package y7;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
    public Object c;
    public boolean d;
}
