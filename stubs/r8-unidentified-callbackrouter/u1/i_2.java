// Stand-in for a library class that the shrinker renamed (u1.i_2) and that is not identified: the owner of the
// identity function of app.home.CallbackRouter's apply kind 16.
package u1;

public class i_2 {
}
