package app.swipeback;

/**
 * A fragment (a dialog fragment too) whose view SwipeBackDelegate can wrap in a SwipeBackLayout;
 * it must also be an ISupportFragment.
 */
public interface DismissibleFragment {
}
