// Stand-in for Firebase Cloud Messaging (push; com.google.firebase:firebase-messaging is served at 22.0.0, but push needs Google Play services and Google's servers, which are not here):
// the component registrar Firebase discovers. It registers no components, so the feature stays off.
package com.google.firebase.messaging;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseMessagingRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    /** The registrar's component factory (R8 name a; it builds the FirebaseMessaging). No component is registered here, so
     * nothing asks for it: it gives none. */
    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return null;
    }
}
