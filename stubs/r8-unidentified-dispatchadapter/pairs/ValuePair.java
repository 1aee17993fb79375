// Stand-in for an R8-renamed library pair class that could not be identified: app.core.DispatchAdapter variants 6
// and 7 read its first and second values. Shape only.
package pairs;

public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
