package common;

/**
 * The work item sdk.callbacks.DispatchRunnable kinds 1 and 2 run (the first commit's common.BaseMessage; not the
 * measurement message or the view registry that analytics.config.BaseMessage stands for): its process().
 */
public interface BaseMessage {
    void process();
}
