// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt, not served at the versions tried; it needs Google's servers):
// the component registrar Firebase discovers. It registers no components, so the feature stays off.
package com.google.firebase.abt.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class AbtRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    /** The registrar's component factory (R8 name a; it builds the AbtComponent). No component is registered here, so
     * nothing asks for it: it gives none. */
    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return null;
    }
}
