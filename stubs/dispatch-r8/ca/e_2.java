// Stand-in for a library class that the shrinker renamed (ca.e_2) and that is not identified: the int holder that
// app.dispatch2.DispatchHandler's Int form (kind 9) keeps as its target.
package ca;

public final class e_2 {
    public final int a;

    public e_2(int value) {
        this.a = value;
    }
}
