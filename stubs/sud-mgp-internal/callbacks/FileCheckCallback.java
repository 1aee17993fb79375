// Stand-in for the game SDK's package check callback (TaskRunnable kind 9): whether a file matched its expected MD5.
package callbacks;

import java.io.File;

public interface FileCheckCallback {
    void onChecked(File file, String expectedMd5, boolean matched, String actualMd5);
}
