// Stand-in for play-services-iid's MessengerCompat (a Messenger over an IMessengerCompat binder; not served) (not accessible or not served), as ConversationListCallback uses it.
package app.ipc;

import android.os.IBinder;

public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
