package adapter;

import com.prilevio.app.R;

/**
 * Holder of the attribute set that UserHeaderView reads (the compiled app kept it in this class):
 * index 0 is the avatar's stroke colour, index 1 its stroke width.
 */
public class GroupMemberAdapter {
    public static final int[] headerViewAttrs = R.styleable.UserHeaderView;
}
