package app.members;

/**
 * Built only by LazyServiceFactory kind 19 with its row layout (item_select_user); no caller in the tree
 * builds that kind or reads anything from the value, so it only keeps the layout it was given.
 */
public final class MemberGridAdapter {
    public final int layoutResId;

    public MemberGridAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
