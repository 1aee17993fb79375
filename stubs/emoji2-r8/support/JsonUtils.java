// Stand-in for two R8-merged members TaskRunnable uses under this name: emoji2's EmojiCompat.MetadataRepoLoaderCallback
// (kind 21: onFailed) and the game SDK's file MD5 helper (kind 9: fileMd5, upper-case hex as blankj gives it).
package support;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;

public abstract class JsonUtils {
    public abstract void onFailed(Throwable error);

    public static String fileMd5(File file) {
        return FileUtils.getFileMD5ToString(file);
    }
}
