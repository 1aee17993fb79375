package app.level;

import app.dialog2.ConversationPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run by a ConversationPanel once its views are bound (its onBound), chosen by kind. Kind 0 is the profile's
 * birth-year picker (OptionClickListener): the list scrolls to the year 2004, as ActionDispatcher2 0 does for a panel.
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
        if (kind == 0) {
            new ActionDispatcher2(panel, 0).invoke();
        }
        return Unit.INSTANCE;
    }
}
