/*
 * Holds a labelled, keyed list of members, plus a static listener set shared by all groups. Each
 * accessor first asks CrashGuard whether the class or instance is marked as crashing and returns
 * null if so. Any throwable inside an accessor is handed to CrashGuard and also yields null, so
 * callers must expect null.
 */
package app.group;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MemberGroup {
    public final String label;
    public final String key;
    public final List items;
    /**
     * CopyOnWriteArraySet ignores duplicate listeners and allows iteration while other threads add
     * or remove entries.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public MemberGroup(String label, String key, List items) {
        this.label = label;
        this.key = key;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (crashguard.CrashGuard.isObjectCrashing(MemberGroup.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            crashguard.CrashGuard.handleThrowable(MemberGroup.class, th);
            return null;
        }
    }

    public final ArrayList getItems() {
        if (crashguard.CrashGuard.isObjectCrashing(this)) {
            return null;
        }
        try {
            // Returns a new list, so callers can change it without touching items. A null items
            // list throws, and the catch turns that into null.
            return new ArrayList(items);
        } catch (Throwable th) {
            crashguard.CrashGuard.handleThrowable(this, th);
            return null;
        }
    }

    public final String getLabel() {
        if (crashguard.CrashGuard.isObjectCrashing(this)) {
            return null;
        }
        try {
            return label;
        } catch (Throwable th) {
            crashguard.CrashGuard.handleThrowable(this, th);
            return null;
        }
    }
}
