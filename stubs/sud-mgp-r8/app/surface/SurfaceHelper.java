// Stand-in for the SUD mini-game SDK's Unity surface helper (not served): app.dorvebex.DorveBexManager only keeps a
// field of this type.
package app.surface;

public class SurfaceHelper {
}
