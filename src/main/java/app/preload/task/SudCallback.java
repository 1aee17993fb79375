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
    /** Kind 11 (ConversationListCallback's game-package preload): the answer to a game install, with its task and game. */
    public final Object task;
    public final Object gameInfo;

    public SudCallback(String name, ComponentSpec component, int kind) {
        this.kind = kind;
        this.name = name;
        this.component = component;
        this.task = null;
        this.gameInfo = null;
    }

    public SudCallback(int kind, Object task, Object gameInfo) {
        this.kind = kind;
        this.task = task;
        this.gameInfo = gameInfo;
        this.name = null;
        this.component = null;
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
