package app.svg;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The SVG path command letters (ConversationListCallback.copyPathTo tells them from number runs). */
public final class PathCommands {
    public static final Set<String> COMMANDS = new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "T", "R", "A", "Z", "m", "l", "h", "v", "c", "s", "q", "t", "r", "a", "z"));

    private PathCommands() {
    }
}
