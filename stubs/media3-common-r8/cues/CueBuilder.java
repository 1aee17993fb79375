// Stand-in for media3-common's Cue.Builder (served, but its fields are private there) under the first commit's name,
// as the app's merged copy of SubtitleView's removeEmbeddedFontSizes (dataprocessing.PlatformUtils.clearSizeSpans)
// writes it: the cue's text and text size.
package cues;

public class CueBuilder {
    public CharSequence text;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
}
