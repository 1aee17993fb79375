// Stand-in for Firebase's Component (com.google.firebase.components; served in firebase-components 17.1.0, but its
// constructor and fields are private, and the app's merged copy of ComponentMonitor, app.platform.CameraConfig,
// rebuilds components through them) under the first commit's name.
package components;

import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class ComponentSpec {
    public final String name;
    public final Set<?> providedTypes;
    public final Set<?> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory<?> factory;
    public final Set<?> events;

    public ComponentSpec(String name, Set<?> providedTypes, Set<?> dependencies, int instantiation, int type,
            ComponentFactory<?> factory, Set<?> events) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
