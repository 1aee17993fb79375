package app.media.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** The output stream an atomic file write goes to (ExoPlayer AtomicFile's AtomicFileOutputStream, private there). */
public final class AtomicFile extends FileOutputStream {
    public AtomicFile(File file) throws FileNotFoundException {
        super(file);
    }
}
