// Stand-in for Firebase Messaging's R8-renamed event encoder holder (firebase-messaging is not on the class path):
// a = the proto encoder of its client event logging, as app.core.DispatchAdapter's default variant uses it. No FCM
// events are logged here, so it writes nothing.
package com.google.firebase.messaging;

import encoding.MessageEncoder;

public final class k_2 {
    public static final MessageEncoder a = (value, out) -> {
    };

    private k_2() {
    }
}
