package styleable;

/**
 * Attribute arrays read by the app's custom views.
 */
public final class StyleableAttrs {
    /**
     * Attributes of the title bar. The title bar is only built in code (initViews gets no
     * AttributeSet), so no attribute of it is declared or read.
     */
    public static final int[] TITLE_BAR = {};

    private StyleableAttrs() {
    }
}
