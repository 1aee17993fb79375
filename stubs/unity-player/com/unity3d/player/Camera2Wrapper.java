// Stand-in for the Unity engine player (com.unity3d.player, unity-classes.jar, not served by any registry; the engine
// needs native libraries that cannot run here): one of the player's helpers; the app's engine hub only
// reaches its context field by reflection.
package com.unity3d.player;

import android.content.Context;

public class Camera2Wrapper {
    private Context a;
    private Context b;
}
