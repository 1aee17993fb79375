// Stand-in for Firebase Messaging's EnhancedIntentService (R8 name; firebase-messaging is not on the class path;
// TaskRunnable kind 18): handles one intent. No messages arrive here.
package com.google.firebase.messaging;

import android.content.Intent;

public class g_2 {
    public void handleIntent(Intent intent) {
    }
}
