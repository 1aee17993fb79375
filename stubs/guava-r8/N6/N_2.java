// Stand-in for Guava's com.google.common.collect.ImmutableList under its shrunk name (N6.N_2), as the media3 cue code
// copied into app.home.CallbackRouter passes it around (the cue list of a x1.a_2). Holds nothing itself.
package N6;

public class N_2 {
}
