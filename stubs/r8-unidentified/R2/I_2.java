// Stand-in for a library interface that the shrinker renamed (R2.I_2) and that is not identified: its two members make
// an empty collection each (E: a map or deque, h: a list), as default-implementation constructors of a JSON binding do.
// Only app.util2.StubHelper (a merged class) implements it.
package R2;

public interface I_2 {
    Object E();

    Object h();
}
