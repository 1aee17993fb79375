package app.crash;

import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The crash and diagnostics report files: one JSON file per report in the app's cache directory
 * "instrument". Sending reports is a stand-in: crash reporting has no server here, so nothing is
 * sent and the callback is not called (the reports stay on disk).
 */
public final class ReportFiles {

    private static final String DIRECTORY = "instrument";

    private ReportFiles() {
    }

    /** The report directory, created when missing; null when it cannot be made. */
    public static File getReportDir() {
        File dir = new File(Utils.getApp().getCacheDir(), DIRECTORY);
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** The report file's JSON; null when it is missing or unreadable (an unreadable one is deleted). */
    public static JSONObject readFile(String name) {
        File dir = getReportDir();
        if (dir == null || name == null) {
            return null;
        }
        File file = new File(dir, name);
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int read = in.read(bytes, off, bytes.length - off);
                if (read < 0) {
                    break;
                }
                off += read;
            }
            return new JSONObject(new String(bytes, 0, off, StandardCharsets.UTF_8));
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    /** Writes the content as the report file of that name; failures are ignored. */
    public static void writeFile(String name, String content) {
        File dir = getReportDir();
        if (dir == null || name == null || content == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // a report that cannot be written is dropped
        }
    }

    /** Stand-in: there is no report server, so the reports are not sent. */
    public static void sendReports(String key, JSONArray reports, Object callback) {
    }
}
