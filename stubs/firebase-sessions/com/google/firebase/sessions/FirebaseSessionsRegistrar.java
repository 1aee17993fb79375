// Stand-in for Firebase Sessions of Crashlytics (com.google.firebase:firebase-sessions, not served at the versions tried; crash reporting needs Google's servers):
// the component registrar Firebase discovers. It registers no components, so the feature stays off.
package com.google.firebase.sessions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseSessionsRegistrar implements ComponentRegistrar {
    // The factories of the components (the app's copy of getComponents names them a..f). No component is
    // registered here, so nothing asks them for an instance: each gives none.
    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return null;
    }

    public static Object b(com.google.firebase.components.ComponentContainer container) {
        return null;
    }

    public static Object c(com.google.firebase.components.ComponentContainer container) {
        return null;
    }

    public static Object d(com.google.firebase.components.ComponentContainer container) {
        return null;
    }

    public static Object e(com.google.firebase.components.ComponentContainer container) {
        return null;
    }

    public static Object f(com.google.firebase.components.ComponentContainer container) {
        return null;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
