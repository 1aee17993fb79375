// Stand-in for a library class that the shrinker renamed (b2.a_2) and that is not identified: the result of a
// device-identifier read (Y7.n_2): the identifier (empty when there is none) and a code (0 success, -1 no reply,
// -2 the provider reported an error).
package b2;

public class a_2 {
    public final String id;
    public final int code;

    public a_2(String id, int code) {
        this.id = id;
        this.code = code;
    }
}
