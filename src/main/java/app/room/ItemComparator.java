/*
 * Orders either vote users by score, highest first (mode 0), or location groups by group id,
 * lowest first (any other mode).
 */
package app.room;

import com.prilevio.common.bean.LocationGroup;
import com.prilevio.common.im.cmd.RoomVoteCmd;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {

    public final int mode;
    public ItemComparator(int mode){
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch(mode){
            case 0:
                int score2 = ((RoomVoteCmd.User)o2).getVote_score();
                int score1 = ((RoomVoteCmd.User)o1).getVote_score();
                // The arguments are swapped for descending order: scores 5 and 9 compare as (9,
                // 5), a positive result, so 9 sorts first.
                return ComparisonsKt.compareValues(score2, score1);
            default:
                int groupId1 = ((LocationGroup)o1).getGroupId();
                int groupId2 = ((LocationGroup)o2).getGroupId();
                return ComparisonsKt.compareValues(groupId1, groupId2);
        }
    }
}
