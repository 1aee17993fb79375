package util;

/** The callback a room request hands its frame back through when it is done (AsyncRequestHandler, EnableOnErrorHandler). */
public interface FramePool {
    void release();
}
