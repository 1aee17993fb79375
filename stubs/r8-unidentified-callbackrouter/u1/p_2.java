// Stand-in for a library class that the shrinker renamed (u1.p_2) and that is not identified: the value that
// app.home.CallbackRouter's apply kind 16 hands back unchanged.
package u1;

public class p_2 {
}
