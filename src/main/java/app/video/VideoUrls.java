package app.video;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** YouTube video ids: the id in a watch, short, embed or youtu.be link (null when the text holds none). */
public final class VideoUrls {
    private static final Pattern ID = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/|/v/)([A-Za-z0-9_-]{11})");

    private VideoUrls() {
    }

    public static String extractVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
