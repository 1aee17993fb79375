package app.preload.task;

import android.os.Trace;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import components.ComponentSpec;

/**
 * Merged callback class; {@code kind} picks the role. Kind 12 (app.platform.CameraConfig.transformComponents) is the
 * factory of a named Firebase component: it runs the component's own factory inside a trace section named after it.
 */
public class SudCallback implements ComponentFactory<Object> {
    public final int kind;
    public final String name;
    public final ComponentSpec component;

    public SudCallback(String name, ComponentSpec component, int kind) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
