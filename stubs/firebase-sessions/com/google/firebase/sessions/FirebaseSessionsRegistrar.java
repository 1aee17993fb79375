// Stand-in for Firebase Sessions of Crashlytics (com.google.firebase:firebase-sessions, not served at the versions tried; crash reporting needs Google's servers):
// the component registrar Firebase discovers. It registers no components, so the feature stays off.
package com.google.firebase.sessions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseSessionsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
