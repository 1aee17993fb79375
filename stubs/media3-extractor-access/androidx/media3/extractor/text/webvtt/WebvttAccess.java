// Accessor (not a stand-in) for the served media3-extractor 1.4.1 WebVTT internals that app.runtime2.PermissionCallback's
// shrunk copy of WebvttParser.parse uses: WebvttCssParser and WebvttSubtitle are package-private, and WebvttCssParser's
// styleInput, stringBuilder, parseIdentifier and patterns and WebvttCueParser.parseCue are private. This class sits in
// the jar's package so it sees the package-private ones; the private ones are read by reflection. CssStyle holds the
// fields the copy sets (the inlined WebvttCssStyle constructor and setters) and hands them to a real WebvttCssStyle
// through its public setters when the cue parser is given the styles.
package androidx.media3.extractor.text.webvtt;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.Subtitle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebvttAccess {
    private WebvttAccess() {
    }

    /** A real WebvttCssParser, with its private reader and string builder. */
    public static final class CssParser {
        public static final Pattern VOICE_PATTERN = (Pattern) field(WebvttCssParser.class, "VOICE_NAME_PATTERN", null);
        public static final Pattern FONT_SIZE_PATTERN = (Pattern) field(WebvttCssParser.class, "FONT_SIZE_PATTERN", null);

        final WebvttCssParser parser = new WebvttCssParser();
        public final ParsableByteArray styleInput = (ParsableByteArray) field(WebvttCssParser.class, "styleInput", parser);
        public final StringBuilder stringBuilder = (StringBuilder) field(WebvttCssParser.class, "stringBuilder", parser);

        public static void skipWhitespaceAndComments(ParsableByteArray input) {
            WebvttCssParser.skipWhitespaceAndComments(input);
        }

        public static String parseNextToken(ParsableByteArray input, StringBuilder stringBuilder) {
            return WebvttCssParser.parseNextToken(input, stringBuilder);
        }

        public static String parseIdentifier(ParsableByteArray input, StringBuilder stringBuilder) {
            return (String) call(WebvttCssParser.class, "parseIdentifier",
                    new Class[]{ParsableByteArray.class, StringBuilder.class}, input, stringBuilder);
        }
    }

    /** The fields of one ::cue rule as the copy sets them (-1 = unspecified). */
    public static final class CssStyle {
        public String targetId = "";
        public String targetTag = "";
        public Set<String> targetClasses = Collections.emptySet();
        public String targetVoice = "";
        public String fontFamily;
        public int fontColor;
        public boolean hasFontColor;
        public int backgroundColor;
        public boolean hasBackgroundColor;
        public int linethrough = -1;
        public int underline = -1;
        public int bold = -1;
        public int italic = -1;
        public int fontSizeUnit = -1;
        public float fontSize;
        public int rubyPosition = -1;
        public boolean combineUpright;

        WebvttCssStyle toStyle() {
            WebvttCssStyle style = new WebvttCssStyle();
            style.setTargetId(targetId);
            style.setTargetTagName(targetTag);
            style.setTargetClasses(targetClasses.toArray(new String[0]));
            style.setTargetVoice(targetVoice);
            style.setFontFamily(fontFamily);
            if (hasFontColor) {
                style.setFontColor(fontColor);
            }
            if (hasBackgroundColor) {
                style.setBackgroundColor(backgroundColor);
            }
            if (linethrough != -1) {
                style.setLinethrough(linethrough == 1);
            }
            if (underline != -1) {
                style.setUnderline(underline == 1);
            }
            if (bold != -1) {
                style.setBold(bold == 1);
            }
            if (italic != -1) {
                style.setItalic(italic == 1);
            }
            style.setFontSizeUnit(fontSizeUnit);
            style.setFontSize(fontSize);
            style.setRubyPosition(rubyPosition);
            style.setCombineUpright(combineUpright);
            return style;
        }
    }

    /** WebvttCueParser's header pattern and its private parseCue(id, matcher, input, styles). */
    public static final class CueParser {
        public static final Pattern CUE_HEADER_PATTERN = WebvttCueParser.CUE_HEADER_PATTERN;

        public static WebvttCueInfo parseCue(String id, Matcher cueHeaderMatcher, ParsableByteArray input, List styles) {
            List<WebvttCssStyle> realStyles = new ArrayList<>();
            for (Object style : styles) {
                realStyles.add(((CssStyle) style).toStyle());
            }
            return (WebvttCueInfo) call(WebvttCueParser.class, "parseCue",
                    new Class[]{String.class, Matcher.class, ParsableByteArray.class, List.class},
                    id, cueHeaderMatcher, input, realStyles);
        }
    }

    /** new WebvttSubtitle(cueInfos). */
    public static Subtitle newSubtitle(List cueInfos) {
        return new WebvttSubtitle(cueInfos);
    }

    private static Object field(Class owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Class owner, String name, Class[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
