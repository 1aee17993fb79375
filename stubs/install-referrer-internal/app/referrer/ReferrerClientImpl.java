// Stand-in for the install referrer library's package-private InstallReferrerClientImpl fields (state, serviceConnection, context, service) (not accessible or not served), as ConversationListCallback uses it.
package app.referrer;

import android.content.Context;
import android.content.ServiceConnection;

import com.android.installreferrer.api.InstallReferrerClient;

public abstract class ReferrerClientImpl extends InstallReferrerClient {
    public int state;
    public ServiceConnection serviceConnection;
    public Context context;
    public Object service;
}
