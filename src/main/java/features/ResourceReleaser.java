package features;

/** Something that holds resources until release is called. */
public interface ResourceReleaser {
    void release();
}
