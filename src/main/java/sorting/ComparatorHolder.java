package sorting;

import com.prilevio.common.net.bean.UserBean;
import java.io.File;
import java.util.Comparator;
import ui.overlay.Layer;

/**
 * The list orders, one per kind (the shrinker merged the comparators):
 * 1: users by conversation order key, newest conversation first (UserListLoader copies each user's orderKey from
 *    the conversation list just before sorting); 13 the same for CreateGroupFragment's friends (orderKey copied
 *    from the conversations just above: most recent conversation first);
 * 10: files oldest first (BackgroundTask drops files from the front until the folder is small enough);
 * 11: danmaku layers by priority, lowest first (DanmakuEngine re-sorts its layers after adding one; the last is
 *     asked first for touches).
 * The other kinds (2 user lists, 5 tribe members, 6/7 recharge lists) sort by keys that nothing in the app shows;
 * they keep the order the server sent (the sorts are stable).
 */
public final class ComparatorHolder implements Comparator<Object> {
    public final int kind;

    public ComparatorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
            case 13:
                return Long.compare(((UserBean) b).getOrderKey(), ((UserBean) a).getOrderKey());
            case 10:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 11:
                return Integer.compare(((Layer) a).getPriority(), ((Layer) b).getPriority());
            default:
                return 0;
        }
    }
}
