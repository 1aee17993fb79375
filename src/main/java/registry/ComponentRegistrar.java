package registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** A Firebase component factory (ComponentFactory): create hands on to registerComponents. */
public interface ComponentRegistrar extends ComponentFactory<Object> {
    Object registerComponents(ComponentContainer container);

    @Override
    default Object create(ComponentContainer container) {
        return registerComponents(container);
    }
}
