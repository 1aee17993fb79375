// Stand-in for the SUD mini-game SDK's connection to its Unity service (not served; the Unity engine cannot run here),
// as its Unity-MP bridge manager (app.dorvebex.DorveBexManager, the manager held here) binds with it (kind 1). The
// service stand-in (SudUnityService) hands out no binder, so it never connects here.
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class UnityServiceConnection implements ServiceConnection {
    public final Object manager;
    public final int kind;
    public boolean connected;

    public UnityServiceConnection(Object manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connected = false;
    }
}
