// Stand-in for a library class that the shrinker renamed (h2.a_2) and that is not identified: the target that
// app.dispatch2.DispatchHandler's no-arg form (kind 24) creates for itself. Nothing reads it.
package h2;

public final class a_2 {
}
