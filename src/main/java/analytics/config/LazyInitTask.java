package analytics.config;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A single-process data store over one file (androidx datastore's SingleProcessDataStore keeps these private):
 * the state flow its readers follow and the set of files in use, guarded by LOCK (ResultTask kind 6).
 */
public final class LazyInitTask {
    public static final Object LOCK = new Object();
    public static final Set<String> ACTIVE_FILES = new LinkedHashSet<>();

    public final MutableStateFlow<Object> downstream = StateFlowKt.MutableStateFlow(null);
    private final File file;

    public LazyInitTask(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
