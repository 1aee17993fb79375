package app.level;

import app.dialog2.ConversationPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run by a ConversationPanel once its views are bound (its onBound), chosen by kind. Kind 0 is the profile's
 * birth-year picker (OptionClickListener): the list stays as the panel bound it, from its first year.
 */
public final class VideoListFragment implements Function0<Unit> {

    public final ConversationPanel panel;

    public final int kind;

    public VideoListFragment(ConversationPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
