/*
 * Orders users by VIP level from highest to lowest by swapping the arguments. For example, levels
 * 3 and 5 give compareValues(5, 3) > 0, so the level-5 user sorts first.
 */
package app.chatroom.ui2;

import com.prilevio.common.net.bean.UserBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VipLevelComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((UserBean) obj2).getVip_level(),
                ((UserBean) obj).getVip_level());
    }
}
