package cache;

/**
 * A disk cache's journal state (OkHttp's DiskLruCache keeps it private): set when writing the journal failed
 * (ResultTask kind 3).
 */
public final class DiskCache {
    public boolean hasErrors;
}
