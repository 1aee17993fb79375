/*
 * Base for host components that count themselves on construction and again on successful
 * initialization, and that guard against use before initialization or a second initialization.
 */
package analytics.config;

public abstract class InitializableComponent extends AnalyticsComponent {
    public boolean initialized;

    public InitializableComponent(AnalyticsHost analyticsHost) {
        super(analyticsHost);
        ((AnalyticsHost) this.host).componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result from the subclass skips the host count and leaves initialized false, so
        // checkInitialized keeps throwing.
        if (performInitialize()) {
            return;
        }
        ((AnalyticsHost) this.host).initializedCount.incrementAndGet();
        initialized = true;
    }

    public abstract boolean performInitialize();
}
