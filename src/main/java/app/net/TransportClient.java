/*
 * Holds an executor, settings, a store, a dispatcher and a sender in public final fields. The
 * constructor only assigns them, and the class adds no logic of its own.
 */
package app.net;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.transport.Store;
import app.runtime.TransportLog;
import app.settings.Settings;
import app.dispatch.Dispatcher;
import app.sender.Sender;

public final class TransportClient implements Transport {
    /**
     * One logger is shared by all instances, and it is named after TransportLog rather than this
     * class.
     */
    public static final Logger LOG = Logger.getLogger(TransportLog.class.getName());
    public final Executor executor;

    public final Dispatcher dispatcher;
    public final Store store;
    public final Settings settings;
    public final Sender sender;

    public TransportClient(
            Executor executor,
            Settings settings,
            Store store,
            Dispatcher dispatcher,
            Sender sender) {
        this.executor = executor;
        this.settings = settings;
        this.store = store;
        this.dispatcher = dispatcher;
        this.sender = sender;
    }

}
