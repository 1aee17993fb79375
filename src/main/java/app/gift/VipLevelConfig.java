/*
 * Turns raw scores into level numbers and maps each level to fixed int constants, text labels,
 * bound values and privilege configs. Static tables built once in the class initializer store each
 * level's lower bound and exclusive upper bound. Each getXxxLevel method scans one table for the
 * band that holds a value, and the icon, badge, frame, bound, progress and text methods all start
 * from that level number. VIP point and cp bands can instead come from comma-separated strings in
 * the service locator's room config; parseRanges turns them into maps on every call, and the
 * built-in tables are the fallback. Privilege configs are looked up by VIP level in the locator's
 * map, and each canShowAnim check reduces a user bean to that lookup. Loading the class calls
 * ResourceUtils.getString and AppServiceLocator.getInstance(), so both must work before any member
 * is first touched.
 */
package app.gift;

import androidx.lifecycle.RangeFactory;
import app.chat.ChatSession;
import app.util.CollectionSizes;
import app.util.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.util.MapsKt;
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RanksBean;
import com.prilevio.common.net.bean.RoomConfig;
import com.prilevio.common.net.bean.UserBean;
import app.core.AppServiceLocator;
import kotlin.ranges.RangesKt;
import pairing.Tuples;
import util.ResourceUtils;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import core.Pair2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Abstract with only static members, so it cannot be instantiated itself and callers use the
 * static methods directly. The tables below are shared by every caller in the process.
 */
public abstract class VipLevelConfig {
    // Each map: level -> Pair2(lower bound, upper bound), upper bound exclusive
    public static final Map<Integer, Pair2> userLevelRanges;
    /**
     * Wealth bands from level 1's (0, 80) up to level 100's (1212320, Integer.MAX_VALUE), read by
     * getWealthLevel; the wealth icon methods expect the levels this table yields to stay within 1
     * to 100.
     */
    public static final Map<Integer, Pair2> wealthLevelRanges;
    /**
     * Exp bands use long bounds, so exp values above the int range can still be graded.
     * getExpLevel, getExpLevelBound, getExpLevelProgress and getExpLevelRange all read this table,
     * and getExpLevelBound treats key 100 as the top level.
     */
    public static final Map<Integer, Pair2> expLevelRanges;
    /**
     * Fallback VIP point bands that getRealVipPointRanges returns when the room config has no
     * real_vip_point_config string; level 3 is (200000, 600000) and level 7 runs to
     * Integer.MAX_VALUE.
     */
    public static final Map<Integer, Pair2> defaultVipPointRanges;
    /**
     * Fixed VIP point bands, read here by getVipPointStart; the room config has no effect on this
     * table, unlike the default table above. Level 3 is (100000, 300000).
     */
    public static final Map<Integer, Pair2> vipPointRanges;
    /**
     * Seven title strings resolved once while the class initializes; getVipTitle maps VIP level n
     * to index n - 1, so list order must match level order.
     */
    public static final ArrayList<String> vipTitles;
    /**
     * Charm bands ending with level 20's (59813000, Integer.MAX_VALUE). getCharmLevelBound treats
     * whichever key comes last as the top level, so a level appended after 20 moves that special
     * case with it, but the two charm icon switches stop at 20.
     */
    public static final Map<Integer, Pair2> charmLevelRanges;
    /**
     * Built-in cp bands, from level 1's (0, 300000) to level 7's (100000000, Integer.MAX_VALUE),
     * used by getCpLevel only when the room config has no cp_point_config string.
     */
    public static final Map<Integer, Pair2> cpPointRanges;
    /** The user level table under the name other classes read it by (UserInfoHandler). */
    public static final Map<Integer, Pair2> levelMap;
    /** The VIP privilege configs by level (the shared ChatSession's map; RoomInfoAdapter reads it). */
    public static final Map privilegeConfigs;

    /**
     * Grades the value with getExpLevel and returns that level's fixed constant. A null value or
     * one in no exp band gives level 0 and so the default 0. Each case's constant equals the first
     * element of the same level's pair in getExpLevelBadgeIcons, and the second element of the
     * level below, so edits to one switch must be mirrored in the other.
     */
    public static int getExpLevelBadgeRes(Long value) {
        int level = getExpLevel(value);
        switch (level) {
            case 1:
                return 2131232472;
            case 2:
                return 2131232484;
            case 3:
                return 2131232495;
            case 4:
                return 2131232506;
            case 5:
                return 2131232517;
            case 6:
                return 2131232528;
            case 7:
                return 2131232539;
            case 8:
                return 2131232550;
            case 9:
                return 2131232561;
            case 10:
                return 2131232473;
            case 11:
                return 2131232475;
            case 12:
                return 2131232476;
            case 13:
                return 2131232477;
            case 14:
                return 2131232478;
            case 15:
                return 2131232479;
            case 16:
                return 2131232480;
            case 17:
                return 2131232481;
            case 18:
                return 2131232482;
            case 19:
                return 2131232483;
            case 20:
                return 2131232485;
            case 21:
                return 2131232486;
            case 22:
                return 2131232487;
            case 23:
                return 2131232488;
            case 24:
                return 2131232489;
            case 25:
                return 2131232490;
            case 26:
                return 2131232491;
            case 27:
                return 2131232492;
            case 28:
                return 2131232493;
            case 29:
                return 2131232494;
            case 30:
                return 2131232496;
            case 31:
                return 2131232497;
            case 32:
                return 2131232498;
            case 33:
                return 2131232499;
            case 34:
                return 2131232500;
            case 35:
                return 2131232501;
            case 36:
                return 2131232502;
            case 37:
                return 2131232503;
            case 38:
                return 2131232504;
            case 39:
                return 2131232505;
            case 40:
                return 2131232507;
            case 41:
                return 2131232508;
            case 42:
                return 2131232509;
            case 43:
                return 2131232510;
            case 44:
                return 2131232511;
            case 45:
                return 2131232512;
            case 46:
                return 2131232513;
            case 47:
                return 2131232514;
            case 48:
                return 2131232515;
            case 49:
                return 2131232516;
            case 50:
                return 2131232518;
            case 51:
                return 2131232519;
            case 52:
                return 2131232520;
            case 53:
                return 2131232521;
            case 54:
                return 2131232522;
            case 55:
                return 2131232523;
            case 56:
                return 2131232524;
            case 57:
                return 2131232525;
            case 58:
                return 2131232526;
            case 59:
                return 2131232527;
            case 60:
                return 2131232529;
            case 61:
                return 2131232530;
            case 62:
                return 2131232531;
            case 63:
                return 2131232532;
            case 64:
                return 2131232533;
            case 65:
                return 2131232534;
            case 66:
                return 2131232535;
            case 67:
                return 2131232536;
            case 68:
                return 2131232537;
            case 69:
                return 2131232538;
            case 70:
                return 2131232540;
            case 71:
                return 2131232541;
            case 72:
                return 2131232542;
            case 73:
                return 2131232543;
            case 74:
                return 2131232544;
            case 75:
                return 2131232545;
            case 76:
                return 2131232546;
            case 77:
                return 2131232547;
            case 78:
                return 2131232548;
            case 79:
                return 2131232549;
            case 80:
                return 2131232551;
            case 81:
                return 2131232552;
            case 82:
                return 2131232553;
            case 83:
                return 2131232554;
            case 84:
                return 2131232555;
            case 85:
                return 2131232556;
            case 86:
                return 2131232557;
            case 87:
                return 2131232558;
            case 88:
                return 2131232559;
            case 89:
                return 2131232560;
            case 90:
                return 2131232562;
            case 91:
                return 2131232563;
            case 92:
                return 2131232564;
            case 93:
                return 2131232565;
            case 94:
                return 2131232566;
            case 95:
                return 2131232567;
            case 96:
                return 2131232568;
            case 97:
                return 2131232569;
            case 98:
                return 2131232570;
            case 99:
                return 2131232571;
            case 100:
                return 2131232474;
            default:
                // Level 0, from a null value or one outside every band, ends here; callers get 0
                // rather than an exception.
                return 0;
        }
    }
    /**
     * Returns the charm score that closes the current level: the exclusive upper bound of its
     * band, or for the top level its lower bound, since that band is open up to Integer.MAX_VALUE.
     * A score of 60000000 grades as level 20, the last key, so the result is 59813000. A level
     * with no table entry, such as the 0 from a null score, returns 0.
     */
    public static int getCharmLevelBound(Integer num) {
        int poc = getCharmLevel(num);
        Map<Integer, Pair2> map = charmLevelRanges;
        // Compares with the key CollectionUtils.last picks from the key set instead of a fixed 20,
        // so the top-level case follows the table's contents.
        if (poc == ((Number) CollectionUtils.last(map.keySet())).intValue()) {
            Pair2 pair = (Pair2) map.get(poc);
            return pair != null ? ((Number) pair.first).intValue() : 0;
        } else {
            Pair2 pair2 = (Pair2) map.get(poc);
            return pair2 != null ? ((Number) pair2.second).intValue() : 0;
        }
    }
    /**
     * Looks num up as a key in the fixed vipPointRanges and returns the band's lower bound, or 0
     * for a key with no entry; getVipPointStart(3) gives 100000. Unlike getRealVipPointStart it
     * never consults the room config.
     */
    public static int getVipPointStart(int num) {
        Pair2 pair = (Pair2) vipPointRanges.get(num);
        return pair != null ? ((Number) pair.first).intValue() : 0;
    }
    /**
     * Reads real_vip_point_config from the service locator's current RoomConfig on every call, so
     * a config change shows up at the next call with no reset here. The parsed map is rebuilt each
     * time rather than cached, and a part that is not a plain int makes parseRanges throw
     * NumberFormatException out of this method.
     */
    public static Map<Integer, Pair2> getRealVipPointRanges() {
        String str;
        String str2 = ChatSession.currentGroupId;
        RoomConfig roomConfig = AppServiceLocator.getInstance().roomConfig;
        if (roomConfig != null) {
            str = roomConfig.getReal_vip_point_config();
        } else {
            str = null;
        }
        // A null RoomConfig, a null string and an empty string all give defaultVipPointRanges, so
        // clearing the config restores the built-in table. With config "0,20000", level 0 is (0,
        // 20000) and level 1 runs from 20000 to Integer.MAX_VALUE.
        return str != null && str.length() != 0 ? parseRanges(str) : defaultVipPointRanges;
    }
    /**
     * Returns a pair whose first element is the value's exp level constant from
     * getExpLevelBadgeRes and whose second is the next level's constant. Level 1, for example,
     * pairs the level-1 and level-2 constants of getExpLevelBadgeRes. Level 0 from a null or
     * unmatched value gives (0, 0), and every call allocates a new Pair2.
     */
    public static Pair2 getExpLevelBadgeIcons(Long value) {
        int poc = getExpLevel(value);
        switch (poc) {
            case 1:
                return new Pair2(2131232472, 2131232484);
            case 2:
                return new Pair2(2131232484, 2131232495);
            case 3:
                return new Pair2(2131232495, 2131232506);
            case 4:
                return new Pair2(2131232506, 2131232517);
            case 5:
                return new Pair2(2131232517, 2131232528);
            case 6:
                return new Pair2(2131232528, 2131232539);
            case 7:
                return new Pair2(2131232539, 2131232550);
            case 8:
                return new Pair2(2131232550, 2131232561);
            case 9:
                return new Pair2(2131232561, 2131232473);
            case 10:
                return new Pair2(2131232473, 2131232475);
            case 11:
                return new Pair2(2131232475, 2131232476);
            case 12:
                return new Pair2(2131232476, 2131232477);
            case 13:
                return new Pair2(2131232477, 2131232478);
            case 14:
                return new Pair2(2131232478, 2131232479);
            case 15:
                return new Pair2(2131232479, 2131232480);
            case 16:
                return new Pair2(2131232480, 2131232481);
            case 17:
                return new Pair2(2131232481, 2131232482);
            case 18:
                return new Pair2(2131232482, 2131232483);
            case 19:
                return new Pair2(2131232483, 2131232485);
            case 20:
                return new Pair2(2131232485, 2131232486);
            case 21:
                return new Pair2(2131232486, 2131232487);
            case 22:
                return new Pair2(2131232487, 2131232488);
            case 23:
                return new Pair2(2131232488, 2131232489);
            case 24:
                return new Pair2(2131232489, 2131232490);
            case 25:
                return new Pair2(2131232490, 2131232491);
            case 26:
                return new Pair2(2131232491, 2131232492);
            case 27:
                return new Pair2(2131232492, 2131232493);
            case 28:
                return new Pair2(2131232493, 2131232494);
            case 29:
                return new Pair2(2131232494, 2131232496);
            case 30:
                return new Pair2(2131232496, 2131232497);
            case 31:
                return new Pair2(2131232497, 2131232498);
            case 32:
                return new Pair2(2131232498, 2131232499);
            case 33:
                return new Pair2(2131232499, 2131232500);
            case 34:
                return new Pair2(2131232500, 2131232501);
            case 35:
                return new Pair2(2131232501, 2131232502);
            case 36:
                return new Pair2(2131232502, 2131232503);
            case 37:
                return new Pair2(2131232503, 2131232504);
            case 38:
                return new Pair2(2131232504, 2131232505);
            case 39:
                return new Pair2(2131232505, 2131232507);
            case 40:
                return new Pair2(2131232507, 2131232508);
            case 41:
                return new Pair2(2131232508, 2131232509);
            case 42:
                return new Pair2(2131232509, 2131232510);
            case 43:
                return new Pair2(2131232510, 2131232511);
            case 44:
                return new Pair2(2131232511, 2131232512);
            case 45:
                return new Pair2(2131232512, 2131232513);
            case 46:
                return new Pair2(2131232513, 2131232514);
            case 47:
                return new Pair2(2131232514, 2131232515);
            case 48:
                return new Pair2(2131232515, 2131232516);
            case 49:
                return new Pair2(2131232516, 2131232518);
            case 50:
                return new Pair2(2131232518, 2131232519);
            case 51:
                return new Pair2(2131232519, 2131232520);
            case 52:
                return new Pair2(2131232520, 2131232521);
            case 53:
                return new Pair2(2131232521, 2131232522);
            case 54:
                return new Pair2(2131232522, 2131232523);
            case 55:
                return new Pair2(2131232523, 2131232524);
            case 56:
                return new Pair2(2131232524, 2131232525);
            case 57:
                return new Pair2(2131232525, 2131232526);
            case 58:
                return new Pair2(2131232526, 2131232527);
            case 59:
                return new Pair2(2131232527, 2131232529);
            case 60:
                return new Pair2(2131232529, 2131232530);
            case 61:
                return new Pair2(2131232530, 2131232531);
            case 62:
                return new Pair2(2131232531, 2131232532);
            case 63:
                return new Pair2(2131232532, 2131232533);
            case 64:
                return new Pair2(2131232533, 2131232534);
            case 65:
                return new Pair2(2131232534, 2131232535);
            case 66:
                return new Pair2(2131232535, 2131232536);
            case 67:
                return new Pair2(2131232536, 2131232537);
            case 68:
                return new Pair2(2131232537, 2131232538);
            case 69:
                return new Pair2(2131232538, 2131232540);
            case 70:
                return new Pair2(2131232540, 2131232541);
            case 71:
                return new Pair2(2131232541, 2131232542);
            case 72:
                return new Pair2(2131232542, 2131232543);
            case 73:
                return new Pair2(2131232543, 2131232544);
            case 74:
                return new Pair2(2131232544, 2131232545);
            case 75:
                return new Pair2(2131232545, 2131232546);
            case 76:
                return new Pair2(2131232546, 2131232547);
            case 77:
                return new Pair2(2131232547, 2131232548);
            case 78:
                return new Pair2(2131232548, 2131232549);
            case 79:
                return new Pair2(2131232549, 2131232551);
            case 80:
                return new Pair2(2131232551, 2131232552);
            case 81:
                return new Pair2(2131232552, 2131232553);
            case 82:
                return new Pair2(2131232553, 2131232554);
            case 83:
                return new Pair2(2131232554, 2131232555);
            case 84:
                return new Pair2(2131232555, 2131232556);
            case 85:
                return new Pair2(2131232556, 2131232557);
            case 86:
                return new Pair2(2131232557, 2131232558);
            case 87:
                return new Pair2(2131232558, 2131232559);
            case 88:
                return new Pair2(2131232559, 2131232560);
            case 89:
                return new Pair2(2131232560, 2131232562);
            case 90:
                return new Pair2(2131232562, 2131232563);
            case 91:
                return new Pair2(2131232563, 2131232564);
            case 92:
                return new Pair2(2131232564, 2131232565);
            case 93:
                return new Pair2(2131232565, 2131232566);
            case 94:
                return new Pair2(2131232566, 2131232567);
            case 95:
                return new Pair2(2131232567, 2131232568);
            case 96:
                return new Pair2(2131232568, 2131232569);
            case 97:
                return new Pair2(2131232569, 2131232570);
            case 98:
                return new Pair2(2131232570, 2131232571);
            case 99:
                return new Pair2(2131232571, 2131232474);
            // Level 100 returns the same pair as level 99, so both show the level-99 and level-100
            // constants.
            case 100:
                return new Pair2(2131232571, 2131232474);
            default:
                return new Pair2(0, 0);
        }
    }
    /**
     * Charm counterpart of the exp icon pairs: the first element is the charm level's constant
     * from getCharmLevelIconRes and the second is the next level's, for the 20 charm levels. Level
     * 0 from a null or unmatched score gives (0, 0).
     */
    public static Pair2 getCharmLevelIcons(Integer num) {
        int level = getCharmLevel(num);
        switch (level) {
            case 1:
                return new Pair2(2131232718, 2131232729);
            case 2:
                return new Pair2(2131232729, 2131232731);
            case 3:
                return new Pair2(2131232731, 2131232732);
            case 4:
                return new Pair2(2131232732, 2131232733);
            case 5:
                return new Pair2(2131232733, 2131232734);
            case 6:
                return new Pair2(2131232734, 2131232735);
            case 7:
                return new Pair2(2131232735, 2131232736);
            case 8:
                return new Pair2(2131232736, 2131232737);
            case 9:
                return new Pair2(2131232737, 2131232719);
            case 10:
                return new Pair2(2131232719, 2131232720);
            case 11:
                return new Pair2(2131232720, 2131232721);
            case 12:
                return new Pair2(2131232721, 2131232722);
            case 13:
                return new Pair2(2131232722, 2131232723);
            case 14:
                return new Pair2(2131232723, 2131232724);
            case 15:
                return new Pair2(2131232724, 2131232725);
            case 16:
                return new Pair2(2131232725, 2131232726);
            case 17:
                return new Pair2(2131232726, 2131232727);
            case 18:
                return new Pair2(2131232727, 2131232728);
            case 19:
                return new Pair2(2131232728, 2131232730);
            // Level 20 repeats level 19's pair, so the top charm level shows the level-19 and
            // level-20 constants.
            case 20:
                return new Pair2(2131232728, 2131232730);
            default:
                return new Pair2(0, 0);
        }
    }
    /**
     * Maps VIP level n to vipTitles entry n - 1; null, 0 and negative levels give an empty string
     * instead of a title.
     */
    public static String getVipTitle(Integer num) {
        if (num == null) {
            return "";
        }
        int intValue = num.intValue();
        // The index is shifted by one because the list holds no title for level 0, which is
        // handled by the empty-string branch.
        return intValue > 0 ? (String) vipTitles.get(intValue - 1) : "";
    }
    /**
     * Reduces a rank user to its VIP level and returns the privilege config's canShowAnimImage
     * flag. A null user, a level of 0 or below, a level with no config, or a lookup that throws
     * all give false, because getLevelPrivilegeConfig returns null in each of these cases.
     */
    public static boolean canShowAnimForRankUser(RanksBean.RankUser rankUser) {
        LevelPrivilegeConfigBean levelPrivilegeConfig = getLevelPrivilegeConfig(rankUser != null ? Integer.valueOf(rankUser.getVip_level()) : null);
        return levelPrivilegeConfig != null && levelPrivilegeConfig.getCanShowAnimImage();
    }
    /**
     * Returns the exp value that closes the current level: the upper bound of its band, or for
     * level 100 its lower bound. The top level is a fixed 100 here, unlike getCharmLevelBound, so
     * extending expLevelRanges past 100 needs this check moved as well. A level with no table
     * entry returns 0.
     */
    public static long getExpLevelBound(Long value) {
        int poc = getExpLevel(value);
        if (poc == 100) {
            Pair2 pair = (Pair2) expLevelRanges.get(poc);
            return pair != null ? ((Number) pair.first).longValue() : 0L;
        } else {
            Pair2 pair2 = (Pair2) expLevelRanges.get(poc);
            return pair2 != null ? ((Number) pair2.second).longValue() : 0L;
        }
    }
    /**
     * Returns a pair for the user level: the current level's constant and the next level's, where
     * each case's second element is the first element of the case after it. Only levels 1 to 10
     * have pairs; level 0 from a null or unmatched score gives (0, 0).
     */
    public static Pair2 getUserLevelIcons(Integer num) {
        int level = getUserLevel(num);
        switch (level) {
            case 1:
                return new Pair2(2131232628, 2131232630);
            case 2:
                return new Pair2(2131232630, 2131232631);
            case 3:
                return new Pair2(2131232631, 2131232632);
            case 4:
                return new Pair2(2131232632, 2131232633);
            case 5:
                return new Pair2(2131232633, 2131232634);
            case 6:
                return new Pair2(2131232634, 2131232635);
            case 7:
                return new Pair2(2131232635, 2131232636);
            case 8:
                return new Pair2(2131232636, 2131232637);
            case 9:
                return new Pair2(2131232637, 2131232629);
            case 10:
                // Level 10 repeats level 9's pair, so the top user level keeps the level-9 and
                // level-10 constants.
                return new Pair2(2131232637, 2131232629);
            default:
                return new Pair2(0, 0);
        }
    }
    /**
     * Scans expLevelRanges in iteration order and returns the key of the first band whose closed
     * range first to second - 1 holds the value; null or a value in no band gives 0. For a band
     * stored as (3000, 7000), 6999 matches and 7000 does not, so a shared boundary belongs to the
     * higher band.
     */
    public static int getExpLevel(Long num) {
        if (num == null) {
            return 0;
        }
        for (Map.Entry entry : expLevelRanges.entrySet()) {
            long start = ((Number) ((Pair2) entry.getValue()).first).longValue();
            long end = ((Number) ((Pair2) entry.getValue()).second).longValue();
            LongProgression range;
            // Mirrors Kotlin's until for longs: with an upper bound of Long.MIN_VALUE, end - 1
            // would wrap round to Long.MAX_VALUE and the band would match almost every value, so
            // an empty range is used instead.
            if (end <= Long.MIN_VALUE) {
                range = LongRange.Companion.getEMPTY();
            } else {
                // LongRange is inclusive at both ends, so taking one off the end keeps the stored
                // upper bound exclusive, the same rule RangesKt.until gives the int tables.
                range = new LongRange(start, end - 1L);
            }
            // num was checked for null at the top, so unboxing it here cannot throw.
            long value = num;
            if (range.getFirst() <= value && value <= range.getLast()) {
                return ((Number) entry.getKey()).intValue();
            }
        }
        return 0;
    }
    /**
     * Frame counterpart of getExpLevelBadgeIcons: the first element is the level's constant from
     * getExpLevelFrameRes and the second the next level's. Level 0 gives (0, 0), and the table
     * must stay in step with getExpLevelFrameRes when either changes.
     */
    public static Pair2 getExpLevelFrameIcons(Long value) {
        int poc = getExpLevel(value);
        switch (poc) {
            case 1:
                return new Pair2(2131231899, 2131231911);
            case 2:
                return new Pair2(2131231911, 2131231922);
            case 3:
                return new Pair2(2131231922, 2131231933);
            case 4:
                return new Pair2(2131231933, 2131231944);
            case 5:
                return new Pair2(2131231944, 2131231955);
            case 6:
                return new Pair2(2131231955, 2131231966);
            case 7:
                return new Pair2(2131231966, 2131231977);
            case 8:
                return new Pair2(2131231977, 2131231988);
            case 9:
                return new Pair2(2131231988, 2131231900);
            case 10:
                return new Pair2(2131231900, 2131231902);
            case 11:
                return new Pair2(2131231902, 2131231903);
            case 12:
                return new Pair2(2131231903, 2131231904);
            case 13:
                return new Pair2(2131231904, 2131231905);
            case 14:
                return new Pair2(2131231905, 2131231906);
            case 15:
                return new Pair2(2131231906, 2131231907);
            case 16:
                return new Pair2(2131231907, 2131231908);
            case 17:
                return new Pair2(2131231908, 2131231909);
            case 18:
                return new Pair2(2131231909, 2131231910);
            case 19:
                return new Pair2(2131231910, 2131231912);
            case 20:
                return new Pair2(2131231912, 2131231913);
            case 21:
                return new Pair2(2131231913, 2131231914);
            case 22:
                return new Pair2(2131231914, 2131231915);
            case 23:
                return new Pair2(2131231915, 2131231916);
            case 24:
                return new Pair2(2131231916, 2131231917);
            case 25:
                return new Pair2(2131231917, 2131231918);
            case 26:
                return new Pair2(2131231918, 2131231919);
            case 27:
                return new Pair2(2131231919, 2131231920);
            case 28:
                return new Pair2(2131231920, 2131231921);
            case 29:
                return new Pair2(2131231921, 2131231923);
            case 30:
                return new Pair2(2131231923, 2131231924);
            case 31:
                return new Pair2(2131231924, 2131231925);
            case 32:
                return new Pair2(2131231925, 2131231926);
            case 33:
                return new Pair2(2131231926, 2131231927);
            case 34:
                return new Pair2(2131231927, 2131231928);
            case 35:
                return new Pair2(2131231928, 2131231929);
            case 36:
                return new Pair2(2131231929, 2131231930);
            case 37:
                return new Pair2(2131231930, 2131231931);
            case 38:
                return new Pair2(2131231931, 2131231932);
            case 39:
                return new Pair2(2131231932, 2131231934);
            case 40:
                return new Pair2(2131231934, 2131231935);
            case 41:
                return new Pair2(2131231935, 2131231936);
            case 42:
                return new Pair2(2131231936, 2131231937);
            case 43:
                return new Pair2(2131231937, 2131231938);
            case 44:
                return new Pair2(2131231938, 2131231939);
            case 45:
                return new Pair2(2131231939, 2131231940);
            case 46:
                return new Pair2(2131231940, 2131231941);
            case 47:
                return new Pair2(2131231941, 2131231942);
            case 48:
                return new Pair2(2131231942, 2131231943);
            case 49:
                return new Pair2(2131231943, 2131231945);
            case 50:
                return new Pair2(2131231945, 2131231946);
            case 51:
                return new Pair2(2131231946, 2131231947);
            case 52:
                return new Pair2(2131231947, 2131231948);
            case 53:
                return new Pair2(2131231948, 2131231949);
            case 54:
                return new Pair2(2131231949, 2131231950);
            case 55:
                return new Pair2(2131231950, 2131231951);
            case 56:
                return new Pair2(2131231951, 2131231952);
            case 57:
                return new Pair2(2131231952, 2131231953);
            case 58:
                return new Pair2(2131231953, 2131231954);
            case 59:
                return new Pair2(2131231954, 2131231956);
            case 60:
                return new Pair2(2131231956, 2131231957);
            case 61:
                return new Pair2(2131231957, 2131231958);
            case 62:
                return new Pair2(2131231958, 2131231959);
            case 63:
                return new Pair2(2131231959, 2131231960);
            case 64:
                return new Pair2(2131231960, 2131231961);
            case 65:
                return new Pair2(2131231961, 2131231962);
            case 66:
                return new Pair2(2131231962, 2131231963);
            case 67:
                return new Pair2(2131231963, 2131231964);
            case 68:
                return new Pair2(2131231964, 2131231965);
            case 69:
                return new Pair2(2131231965, 2131231967);
            case 70:
                return new Pair2(2131231967, 2131231968);
            case 71:
                return new Pair2(2131231968, 2131231969);
            case 72:
                return new Pair2(2131231969, 2131231970);
            case 73:
                return new Pair2(2131231970, 2131231971);
            case 74:
                return new Pair2(2131231971, 2131231972);
            case 75:
                return new Pair2(2131231972, 2131231973);
            case 76:
                return new Pair2(2131231973, 2131231974);
            case 77:
                return new Pair2(2131231974, 2131231975);
            case 78:
                return new Pair2(2131231975, 2131231976);
            case 79:
                return new Pair2(2131231976, 2131231978);
            case 80:
                return new Pair2(2131231978, 2131231979);
            case 81:
                return new Pair2(2131231979, 2131231980);
            case 82:
                return new Pair2(2131231980, 2131231981);
            case 83:
                return new Pair2(2131231981, 2131231982);
            case 84:
                return new Pair2(2131231982, 2131231983);
            case 85:
                return new Pair2(2131231983, 2131231984);
            case 86:
                return new Pair2(2131231984, 2131231985);
            case 87:
                return new Pair2(2131231985, 2131231986);
            case 88:
                return new Pair2(2131231986, 2131231987);
            case 89:
                return new Pair2(2131231987, 2131231989);
            case 90:
                return new Pair2(2131231989, 2131231990);
            case 91:
                return new Pair2(2131231990, 2131231991);
            case 92:
                return new Pair2(2131231991, 2131231992);
            case 93:
                return new Pair2(2131231992, 2131231993);
            case 94:
                return new Pair2(2131231993, 2131231994);
            case 95:
                return new Pair2(2131231994, 2131231995);
            case 96:
                return new Pair2(2131231995, 2131231996);
            case 97:
                return new Pair2(2131231996, 2131231997);
            case 98:
                return new Pair2(2131231997, 2131231998);
            case 99:
                return new Pair2(2131231998, 2131231901);
            case 100:
                // Level 100 returns the same pair as level 99, ending on the level-100 constant of
                // getExpLevelFrameRes.
                return new Pair2(2131231998, 2131231901);
            default:
                return new Pair2(0, 0);
        }
    }
    /**
     * Grades the value with getExpLevel and returns the level's fixed frame constant, 0 for level
     * 0. Each constant equals the first element of the same level's pair in getExpLevelFrameIcons.
     */
    public static int getExpLevelFrameRes(Long num) {
        int poc = getExpLevel(num);
        switch (poc) {
            case 1:
                return 2131231899;
            case 2:
                return 2131231911;
            case 3:
                return 2131231922;
            case 4:
                return 2131231933;
            case 5:
                return 2131231944;
            case 6:
                return 2131231955;
            case 7:
                return 2131231966;
            case 8:
                return 2131231977;
            case 9:
                return 2131231988;
            case 10:
                return 2131231900;
            case 11:
                return 2131231902;
            case 12:
                return 2131231903;
            case 13:
                return 2131231904;
            case 14:
                return 2131231905;
            case 15:
                return 2131231906;
            case 16:
                return 2131231907;
            case 17:
                return 2131231908;
            case 18:
                return 2131231909;
            case 19:
                return 2131231910;
            case 20:
                return 2131231912;
            case 21:
                return 2131231913;
            case 22:
                return 2131231914;
            case 23:
                return 2131231915;
            case 24:
                return 2131231916;
            case 25:
                return 2131231917;
            case 26:
                return 2131231918;
            case 27:
                return 2131231919;
            case 28:
                return 2131231920;
            case 29:
                return 2131231921;
            case 30:
                return 2131231923;
            case 31:
                return 2131231924;
            case 32:
                return 2131231925;
            case 33:
                return 2131231926;
            case 34:
                return 2131231927;
            case 35:
                return 2131231928;
            case 36:
                return 2131231929;
            case 37:
                return 2131231930;
            case 38:
                return 2131231931;
            case 39:
                return 2131231932;
            case 40:
                return 2131231934;
            case 41:
                return 2131231935;
            case 42:
                return 2131231936;
            case 43:
                return 2131231937;
            case 44:
                return 2131231938;
            case 45:
                return 2131231939;
            case 46:
                return 2131231940;
            case 47:
                return 2131231941;
            case 48:
                return 2131231942;
            case 49:
                return 2131231943;
            case 50:
                return 2131231945;
            case 51:
                return 2131231946;
            case 52:
                return 2131231947;
            case 53:
                return 2131231948;
            case 54:
                return 2131231949;
            case 55:
                return 2131231950;
            case 56:
                return 2131231951;
            case 57:
                return 2131231952;
            case 58:
                return 2131231953;
            case 59:
                return 2131231954;
            case 60:
                return 2131231956;
            case 61:
                return 2131231957;
            case 62:
                return 2131231958;
            case 63:
                return 2131231959;
            case 64:
                return 2131231960;
            case 65:
                return 2131231961;
            case 66:
                return 2131231962;
            case 67:
                return 2131231963;
            case 68:
                return 2131231964;
            case 69:
                return 2131231965;
            case 70:
                return 2131231967;
            case 71:
                return 2131231968;
            case 72:
                return 2131231969;
            case 73:
                return 2131231970;
            case 74:
                return 2131231971;
            case 75:
                return 2131231972;
            case 76:
                return 2131231973;
            case 77:
                return 2131231974;
            case 78:
                return 2131231975;
            case 79:
                return 2131231976;
            case 80:
                return 2131231978;
            case 81:
                return 2131231979;
            case 82:
                return 2131231980;
            case 83:
                return 2131231981;
            case 84:
                return 2131231982;
            case 85:
                return 2131231983;
            case 86:
                return 2131231984;
            case 87:
                return 2131231985;
            case 88:
                return 2131231986;
            case 89:
                return 2131231987;
            case 90:
                return 2131231989;
            case 91:
                return 2131231990;
            case 92:
                return 2131231991;
            case 93:
                return 2131231992;
            case 94:
                return 2131231993;
            case 95:
                return 2131231994;
            case 96:
                return 2131231995;
            case 97:
                return 2131231996;
            case 98:
                return 2131231997;
            case 99:
                return 2131231998;
            case 100:
                return 2131231901;
            default:
                return 0;
        }
    }
    /**
     * Returns the wealth level whose band holds the value, checking bands in the map's iteration
     * order; null or a value in no band gives 0. A value of 50 lies in level 1's band (0, 80),
     * while 80 itself is excluded from it and belongs to the next band.
     */
    public static int getWealthLevel(Integer value) {
        if (value == null) {
            return 0;
        }
        for (Map.Entry entry : wealthLevelRanges.entrySet()) {
            // RangesKt.until builds first to second - 1, so the stored upper bound stays exclusive
            // and a value on a shared boundary matches only the higher band.
            if (RangesKt.until(((Number) ((Pair2) entry.getValue()).first).intValue(), ((Number) ((Pair2) entry.getValue()).second).intValue()).contains(value)) {
                return ((Number) entry.getKey()).intValue();
            }
        }
        return 0;
    }
    /**
     * Login-user form of canShowAnimForRankUser: false for a null bean, a VIP level of 0 or below,
     * a missing config or a lookup that throws.
     */
    public static boolean canShowAnimForLoginUser(LoginUserBean loginUserBean) {
        LevelPrivilegeConfigBean levelPrivilegeConfig = getLevelPrivilegeConfig(loginUserBean != null ? Integer.valueOf(loginUserBean.getVip_level()) : null);
        return levelPrivilegeConfig != null && levelPrivilegeConfig.getCanShowAnimImage();
    }
    /**
     * Returns the charm level whose band holds the score, in the map's iteration order; null or an
     * unmatched score gives 0. A score of 60000000 lies in level 20's band (59813000,
     * Integer.MAX_VALUE), while 59812999 falls below it.
     */
    public static int getCharmLevel(Integer num) {
        if (num == null) {
            return 0;
        }
        for (Map.Entry entry : charmLevelRanges.entrySet()) {
            if (RangesKt.until(((Number) ((Pair2) entry.getValue()).first).intValue(), ((Number) ((Pair2) entry.getValue()).second).intValue()).contains(num)) {
                return ((Number) entry.getKey()).intValue();
            }
        }
        return 0;
    }
    /**
     * Grades the value with getWealthLevel and returns the level's fixed constant, 0 for level 0.
     * Each constant equals the first element of the same level's pair in getWealthLevelIcons, so
     * the two switches must be edited together.
     */
    public static int getWealthLevelIconRes(Integer num) {
        int level = getWealthLevel(num);
        switch (level) {
            case 1:
                return 2131232305;
            case 2:
                return 2131232317;
            case 3:
                return 2131232328;
            case 4:
                return 2131232339;
            case 5:
                return 2131232350;
            case 6:
                return 2131232361;
            case 7:
                return 2131232372;
            case 8:
                return 2131232383;
            case 9:
                return 2131232394;
            case 10:
                return 2131232306;
            case 11:
                return 2131232308;
            case 12:
                return 2131232309;
            case 13:
                return 2131232310;
            case 14:
                return 2131232311;
            case 15:
                return 2131232312;
            case 16:
                return 2131232313;
            case 17:
                return 2131232314;
            case 18:
                return 2131232315;
            case 19:
                return 2131232316;
            case 20:
                return 2131232318;
            case 21:
                return 2131232319;
            case 22:
                return 2131232320;
            case 23:
                return 2131232321;
            case 24:
                return 2131232322;
            case 25:
                return 2131232323;
            case 26:
                return 2131232324;
            case 27:
                return 2131232325;
            case 28:
                return 2131232326;
            case 29:
                return 2131232327;
            case 30:
                return 2131232329;
            case 31:
                return 2131232330;
            case 32:
                return 2131232331;
            case 33:
                return 2131232332;
            case 34:
                return 2131232333;
            case 35:
                return 2131232334;
            case 36:
                return 2131232335;
            case 37:
                return 2131232336;
            case 38:
                return 2131232337;
            case 39:
                return 2131232338;
            case 40:
                return 2131232340;
            case 41:
                return 2131232341;
            case 42:
                return 2131232342;
            case 43:
                return 2131232343;
            case 44:
                return 2131232344;
            case 45:
                return 2131232345;
            case 46:
                return 2131232346;
            case 47:
                return 2131232347;
            case 48:
                return 2131232348;
            case 49:
                return 2131232349;
            case 50:
                return 2131232351;
            case 51:
                return 2131232352;
            case 52:
                return 2131232353;
            case 53:
                return 2131232354;
            case 54:
                return 2131232355;
            case 55:
                return 2131232356;
            case 56:
                return 2131232357;
            case 57:
                return 2131232358;
            case 58:
                return 2131232359;
            case 59:
                return 2131232360;
            case 60:
                return 2131232362;
            case 61:
                return 2131232363;
            case 62:
                return 2131232364;
            case 63:
                return 2131232365;
            case 64:
                return 2131232366;
            case 65:
                return 2131232367;
            case 66:
                return 2131232368;
            case 67:
                return 2131232369;
            case 68:
                return 2131232370;
            case 69:
                return 2131232371;
            case 70:
                return 2131232373;
            case 71:
                return 2131232374;
            case 72:
                return 2131232375;
            case 73:
                return 2131232376;
            case 74:
                return 2131232377;
            case 75:
                return 2131232378;
            case 76:
                return 2131232379;
            case 77:
                return 2131232380;
            case 78:
                return 2131232381;
            case 79:
                return 2131232382;
            case 80:
                return 2131232384;
            case 81:
                return 2131232385;
            case 82:
                return 2131232386;
            case 83:
                return 2131232387;
            case 84:
                return 2131232388;
            case 85:
                return 2131232389;
            case 86:
                return 2131232390;
            case 87:
                return 2131232391;
            case 88:
                return 2131232392;
            case 89:
                return 2131232393;
            case 90:
                return 2131232395;
            case 91:
                return 2131232396;
            case 92:
                return 2131232397;
            case 93:
                return 2131232398;
            case 94:
                return 2131232399;
            case 95:
                return 2131232400;
            case 96:
                return 2131232401;
            case 97:
                return 2131232402;
            case 98:
                return 2131232403;
            case 99:
                return 2131232404;
            case 100:
                return 2131232307;
            default:
                return 0;
        }
    }
    /**
     * Lower bound of band num in the config-driven VIP point table. Without a config,
     * getRealVipPointStart(3) gives 200000; with config "0,20000,90000" level 1 gives 20000 and
     * level 3, having no entry, gives 0. The config is reparsed on every call.
     */
    public static int getRealVipPointStart(int num) {
        Pair2 pair = (Pair2) getRealVipPointRanges().get(num);
        return pair != null ? ((Number) pair.first).intValue() : 0;
    }
    /**
     * A login user counts as VIP only when its VIP level is above 0; a null bean is not VIP.
     */
    public static boolean isVip(LoginUserBean loginUserBean) {
        return loginUserBean != null && loginUserBean.getVip_level() > 0;
    }

    /** isVip for a rank list user. */
    public static boolean isVip(RanksBean.RankUser rankUser) {
        // A null rank user gives false rather than throwing.
        return rankUser != null && rankUser.getVip_level() > 0;
    }

    /** The cp level of a score (getCpLevel under the name FamilyPageLoader uses). */
    public static int levelOf(Integer num) {
        return getCpLevel(num);
    }

    /** getLevelPrivilegeConfig under the name RoomInfoAdapter uses. */
    public static LevelPrivilegeConfigBean getPrivilegeConfig(Integer num) {
        return getLevelPrivilegeConfig(num);
    }
    /**
     * Returns how far the value has got into its current exp band, the value minus the band's
     * lower bound; for a band stored as (3000, 7000) and a value of 4500 that is 1500. With
     * getExpLevelRange on the same value (4000 for that band) it gives progress through the level.
     * A level with no table entry returns 0.
     */
    public static long getExpLevelProgress(Long num) {
        Pair2 pair = (Pair2) expLevelRanges.get(getExpLevel(num));
        return pair != null ? num.longValue() - ((Number) pair.first).longValue() : 0L;
    }
    /**
     * Returns the wealth level's constant from getWealthLevelIconRes paired with the next level's;
     * level 1, for example, pairs the level-1 and level-2 constants. Level 0 from a null or
     * unmatched value gives (0, 0).
     */
    public static Pair2 getWealthLevelIcons(Integer num) {
        int poc = getWealthLevel(num);
        switch (poc) {
            case 1:
                return new Pair2(2131232305, 2131232317);
            case 2:
                return new Pair2(2131232317, 2131232328);
            case 3:
                return new Pair2(2131232328, 2131232339);
            case 4:
                return new Pair2(2131232339, 2131232350);
            case 5:
                return new Pair2(2131232350, 2131232361);
            case 6:
                return new Pair2(2131232361, 2131232372);
            case 7:
                return new Pair2(2131232372, 2131232383);
            case 8:
                return new Pair2(2131232383, 2131232394);
            case 9:
                return new Pair2(2131232394, 2131232306);
            case 10:
                return new Pair2(2131232306, 2131232308);
            case 11:
                return new Pair2(2131232308, 2131232309);
            case 12:
                return new Pair2(2131232309, 2131232310);
            case 13:
                return new Pair2(2131232310, 2131232311);
            case 14:
                return new Pair2(2131232311, 2131232312);
            case 15:
                return new Pair2(2131232312, 2131232313);
            case 16:
                return new Pair2(2131232313, 2131232314);
            case 17:
                return new Pair2(2131232314, 2131232315);
            case 18:
                return new Pair2(2131232315, 2131232316);
            case 19:
                return new Pair2(2131232316, 2131232318);
            case 20:
                return new Pair2(2131232318, 2131232319);
            case 21:
                return new Pair2(2131232319, 2131232320);
            case 22:
                return new Pair2(2131232320, 2131232321);
            case 23:
                return new Pair2(2131232321, 2131232322);
            case 24:
                return new Pair2(2131232322, 2131232323);
            case 25:
                return new Pair2(2131232323, 2131232324);
            case 26:
                return new Pair2(2131232324, 2131232325);
            case 27:
                return new Pair2(2131232325, 2131232326);
            case 28:
                return new Pair2(2131232326, 2131232327);
            case 29:
                return new Pair2(2131232327, 2131232329);
            case 30:
                return new Pair2(2131232329, 2131232330);
            case 31:
                return new Pair2(2131232330, 2131232331);
            case 32:
                return new Pair2(2131232331, 2131232332);
            case 33:
                return new Pair2(2131232332, 2131232333);
            case 34:
                return new Pair2(2131232333, 2131232334);
            case 35:
                return new Pair2(2131232334, 2131232335);
            case 36:
                return new Pair2(2131232335, 2131232336);
            case 37:
                return new Pair2(2131232336, 2131232337);
            case 38:
                return new Pair2(2131232337, 2131232338);
            case 39:
                return new Pair2(2131232338, 2131232340);
            case 40:
                return new Pair2(2131232340, 2131232341);
            case 41:
                return new Pair2(2131232341, 2131232342);
            case 42:
                return new Pair2(2131232342, 2131232343);
            case 43:
                return new Pair2(2131232343, 2131232344);
            case 44:
                return new Pair2(2131232344, 2131232345);
            case 45:
                return new Pair2(2131232345, 2131232346);
            case 46:
                return new Pair2(2131232346, 2131232347);
            case 47:
                return new Pair2(2131232347, 2131232348);
            case 48:
                return new Pair2(2131232348, 2131232349);
            case 49:
                return new Pair2(2131232349, 2131232351);
            case 50:
                return new Pair2(2131232351, 2131232352);
            case 51:
                return new Pair2(2131232352, 2131232353);
            case 52:
                return new Pair2(2131232353, 2131232354);
            case 53:
                return new Pair2(2131232354, 2131232355);
            case 54:
                return new Pair2(2131232355, 2131232356);
            case 55:
                return new Pair2(2131232356, 2131232357);
            case 56:
                return new Pair2(2131232357, 2131232358);
            case 57:
                return new Pair2(2131232358, 2131232359);
            case 58:
                return new Pair2(2131232359, 2131232360);
            case 59:
                return new Pair2(2131232360, 2131232362);
            case 60:
                return new Pair2(2131232362, 2131232363);
            case 61:
                return new Pair2(2131232363, 2131232364);
            case 62:
                return new Pair2(2131232364, 2131232365);
            case 63:
                return new Pair2(2131232365, 2131232366);
            case 64:
                return new Pair2(2131232366, 2131232367);
            case 65:
                return new Pair2(2131232367, 2131232368);
            case 66:
                return new Pair2(2131232368, 2131232369);
            case 67:
                return new Pair2(2131232369, 2131232370);
            case 68:
                return new Pair2(2131232370, 2131232371);
            case 69:
                return new Pair2(2131232371, 2131232373);
            case 70:
                return new Pair2(2131232373, 2131232374);
            case 71:
                return new Pair2(2131232374, 2131232375);
            case 72:
                return new Pair2(2131232375, 2131232376);
            case 73:
                return new Pair2(2131232376, 2131232377);
            case 74:
                return new Pair2(2131232377, 2131232378);
            case 75:
                return new Pair2(2131232378, 2131232379);
            case 76:
                return new Pair2(2131232379, 2131232380);
            case 77:
                return new Pair2(2131232380, 2131232381);
            case 78:
                return new Pair2(2131232381, 2131232382);
            case 79:
                return new Pair2(2131232382, 2131232384);
            case 80:
                return new Pair2(2131232384, 2131232385);
            case 81:
                return new Pair2(2131232385, 2131232386);
            case 82:
                return new Pair2(2131232386, 2131232387);
            case 83:
                return new Pair2(2131232387, 2131232388);
            case 84:
                return new Pair2(2131232388, 2131232389);
            case 85:
                return new Pair2(2131232389, 2131232390);
            case 86:
                return new Pair2(2131232390, 2131232391);
            case 87:
                return new Pair2(2131232391, 2131232392);
            case 88:
                return new Pair2(2131232392, 2131232393);
            case 89:
                return new Pair2(2131232393, 2131232395);
            case 90:
                return new Pair2(2131232395, 2131232396);
            case 91:
                return new Pair2(2131232396, 2131232397);
            case 92:
                return new Pair2(2131232397, 2131232398);
            case 93:
                return new Pair2(2131232398, 2131232399);
            case 94:
                return new Pair2(2131232399, 2131232400);
            case 95:
                return new Pair2(2131232400, 2131232401);
            case 96:
                return new Pair2(2131232401, 2131232402);
            case 97:
                return new Pair2(2131232402, 2131232403);
            case 98:
                return new Pair2(2131232403, 2131232404);
            case 99:
                return new Pair2(2131232404, 2131232307);
            case 100:
                // Level 100 repeats level 99's pair, ending on the level-100 constant of
                // getWealthLevelIconRes.
                return new Pair2(2131232404, 2131232307);
            default:
                return new Pair2(0, 0);
        }
    }
    /**
     * Width of the current exp band, upper bound minus lower bound, computed in long arithmetic;
     * for a band stored as (3000, 7000) it is 4000. A level with no table entry returns 0.
     */
    public static long getExpLevelRange(Long num) {
        Pair2 pair = (Pair2) expLevelRanges.get(getExpLevel(num));
        return pair != null ? ((Number) pair.second).longValue() - ((Number) pair.first).longValue() : 0L;
    }
    /**
     * UserBean form of canShowAnimForRankUser, with the same false results for a null bean, a
     * non-positive level, a missing config or a failed lookup.
     */
    public static boolean canShowAnimForUser(UserBean userBean) {
        LevelPrivilegeConfigBean levelPrivilegeConfig = getLevelPrivilegeConfig(userBean != null ? Integer.valueOf(userBean.getVip_level()) : null);
        return levelPrivilegeConfig != null && levelPrivilegeConfig.getCanShowAnimImage();
    }
    // Parses "a,b,c" into index -> Pair2(value, next value or Integer.MAX_VALUE)
    public static Map<Integer, Pair2> parseRanges(String str) {
        // Keys are positions counted from 0, and values are not checked for ascending order:
        // "500,100" gives band 0 as (500, 100), which until turns into an empty range that never
        // matches. "0,100,500" gives {0: (0, 100), 1: (100, 500), 2: (500, Integer.MAX_VALUE)}.
        if (str != null) {
            // A limit of 0 puts no cap on the number of parts, and false keeps the match
            // case-sensitive, which makes no difference for a comma.
            Iterable iterable = (Iterable) StringsKt.split(str, new String[]{","}, false, 0);
            ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
            for (String part : (Iterable<String>) iterable) {
                // Integer.parseInt does no trimming, so a space beside a comma, an empty part from
                // ",," or a trailing comma, or a number outside the int range throws
                // NumberFormatException, which nothing here catches.
                arrayList.add(Integer.valueOf(Integer.parseInt(part)));
            }
            // LinkedHashMap keeps insertion order, so iteration runs from key 0 upward and the
            // first-match scans check bands in config order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                int intValue = ((Number) arrayList.get(i)).intValue();
                // The last value has no successor, so its band stays open up to Integer.MAX_VALUE.
                int next = i + 1 < arrayList.size() ? ((Number) arrayList.get(i + 1)).intValue() : Integer.MAX_VALUE;
                linkedHashMap.put(Integer.valueOf(i), new Pair2(Integer.valueOf(intValue), Integer.valueOf(next)));
            }
            return linkedHashMap;
        }
        // A null string yields an empty map, over which any level scan matches nothing and returns
        // 0.
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Grades a cp score against the room config's cp_point_config when that string is non-empty,
     * otherwise against cpPointRanges; null gives 0. With the built-in table 500000 lies in level
     * 2's band (300000, 1000000). Levels parsed from the config are numbered from 0, so with
     * config "0,300000" the same score gives 1.
     */
    public static int getCpLevel(Integer num) {
        if (num == null) {
            return 0;
        }
        String str = ChatSession.currentGroupId;
        RoomConfig roomConfig = AppServiceLocator.getInstance().roomConfig;
        // The room config is read from the service locator on every call, so a config change
        // applies at the next call with nothing cached here.
        String cp_point_config = roomConfig != null ? roomConfig.getCp_point_config() : null;
        if (cp_point_config != null && cp_point_config.length() != 0) {
            // The config string is parsed on every call; an unparsable part throws
            // NumberFormatException out of getCpLevel.
            Map<Integer, Pair2> parseRanges = parseRanges(cp_point_config);
            for (Map.Entry entry : parseRanges.entrySet()) {
                if (RangesKt.until(((Number) ((Pair2) entry.getValue()).first).intValue(), ((Number) ((Pair2) entry.getValue()).second).intValue()).contains(num)) {
                    return ((Number) entry.getKey()).intValue();
                }
            }
            // Returns 0 here without trying cpPointRanges, so a present config string fully
            // replaces the built-in bands.
            return 0;
        }
        Map<Integer, Pair2> parseRanges2 = cpPointRanges;
        for (Map.Entry entry2 : parseRanges2.entrySet()) {
            if (RangesKt.until(((Number) ((Pair2) entry2.getValue()).first).intValue(), ((Number) ((Pair2) entry2.getValue()).second).intValue()).contains(num)) {
                return ((Number) entry2.getKey()).intValue();
            }
        }
        return 0;
    }

    /**
     * Returns the user level whose band holds the score, in the map's iteration order; null or a
     * score in no band gives 0. A score of 450000 lies in level 7's band (390000, 600000), and
     * 600000 moves on to level 8's band (600000, 1000000).
     */
    public static int getUserLevel(Integer num) {
        if (num == null) {
            return 0;
        }
        for (Map.Entry entry : userLevelRanges.entrySet()) {
            if (RangesKt.until(((Number) ((Pair2) entry.getValue()).first).intValue(), ((Number) ((Pair2) entry.getValue()).second).intValue()).contains(num)) {
                return ((Number) entry.getKey()).intValue();
            }
        }
        return 0;
    }
    /**
     * Labels user levels 1 to 10 as "Lv n" from getUserLevel's grading; level 0 from a null or
     * unmatched score gives an empty string rather than null.
     */
    public static String getUserLevelText(Integer num) {
        int level = getUserLevel(num);
        switch (level) {
            case 1:
                return "Lv 1";
            case 2:
                return "Lv 2";
            case 3:
                return "Lv 3";
            case 4:
                return "Lv 4";
            case 5:
                return "Lv 5";
            case 6:
                return "Lv 6";
            case 7:
                return "Lv 7";
            case 8:
                return "Lv 8";
            case 9:
                return "Lv 9";
            case 10:
                return "Lv 10";
            default:
                return "";
        }
    }
    /**
     * Looks the VIP level up in the service locator's vipPrivilegeConfigs, read afresh on each
     * call, and returns the stored config or null. Null, 0 and negative levels return null without
     * touching the map. Any Throwable from the lookup, for example a ClassCastException if the
     * stored value has another type, is caught and also ends in null.
     */
    public static LevelPrivilegeConfigBean getLevelPrivilegeConfig(Integer num) {
        if (num == null) {
            return null;
        }
        try {
            if (num.intValue() > 0) {
                String str = ChatSession.currentGroupId;
                // The boxed Integer is the lookup key, so a hit needs a key equal to it under
                // equals; a Long key with the same number would not match.
                return (LevelPrivilegeConfigBean) AppServiceLocator.getInstance().vipPrivilegeConfigs.get(num);
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return null;
    }
    /**
     * Grades the score with getCharmLevel and returns the level's fixed constant, 0 for level 0.
     * Each constant equals the first element of the same level's pair in getCharmLevelIcons, so
     * the two switches must change together.
     */
    public static int getCharmLevelIconRes(Integer num) {
        int level = getCharmLevel(num);
        switch (level) {
            case 1:
                return 2131232718;
            case 2:
                return 2131232729;
            case 3:
                return 2131232731;
            case 4:
                return 2131232732;
            case 5:
                return 2131232733;
            case 6:
                return 2131232734;
            case 7:
                return 2131232735;
            case 8:
                return 2131232736;
            case 9:
                return 2131232737;
            case 10:
                return 2131232719;
            case 11:
                return 2131232720;
            case 12:
                return 2131232721;
            case 13:
                return 2131232722;
            case 14:
                return 2131232723;
            case 15:
                return 2131232724;
            case 16:
                return 2131232725;
            case 17:
                return 2131232726;
            case 18:
                return 2131232727;
            case 19:
                return 2131232728;
            case 20:
                return 2131232730;
            default:
                return 0;
        }
    }

    static {
        // User level ranges
        userLevelRanges = MapsKt.mapOf(
                Tuples.to(1, Tuples.to(0, 15000)),
                RangeFactory.intRange(45000, 15000, 2),
                RangeFactory.intRange(90000, 45000, 3),
                RangeFactory.intRange(150000, 90000, 4),
                RangeFactory.intRange(240000, 150000, 5),
                RangeFactory.intRange(390000, 240000, 6),
                Tuples.to(7, Tuples.to(390000, 600000)),
                Tuples.to(8, Tuples.to(600000, 1000000)),
                Tuples.to(9, Tuples.to(1000000, 2000000)),
                Tuples.to(10, Tuples.to(2000000, Integer.MAX_VALUE)));
        // Wealth level ranges
        wealthLevelRanges = MapsKt.mapOf(
                Tuples.to(1, Tuples.to(0, 80)),
                RangeFactory.intRange(250, 80, 2),
                RangeFactory.intRange(510, 250, 3),
                RangeFactory.intRange(850, 510, 4),
                RangeFactory.intRange(1270, 850, 5),
                RangeFactory.intRange(1770, 1270, 6),
                RangeFactory.intRange(2370, 1770, 7),
                RangeFactory.intRange(3050, 2370, 8),
                RangeFactory.intRange(3820, 3050, 9),
                RangeFactory.intRange(4670, 3820, 10),
                RangeFactory.intRange(5610, 4670, 11),
                RangeFactory.intRange(6630, 5610, 12),
                RangeFactory.intRange(7730, 6630, 13),
                RangeFactory.intRange(8930, 7730, 14),
                RangeFactory.intRange(10210, 8930, 15),
                RangeFactory.intRange(11570, 10210, 16),
                RangeFactory.intRange(13020, 11570, 17),
                RangeFactory.intRange(14550, 13020, 18),
                RangeFactory.intRange(16170, 14550, 19),
                RangeFactory.intRange(17870, 16170, 20),
                RangeFactory.intRange(19660, 17870, 21),
                RangeFactory.intRange(21530, 19660, 22),
                RangeFactory.intRange(23490, 21530, 23),
                RangeFactory.intRange(25530, 23490, 24),
                RangeFactory.intRange(27660, 25530, 25),
                RangeFactory.intRange(29870, 27660, 26),
                RangeFactory.intRange(32170, 29870, 27),
                RangeFactory.intRange(34550, 32170, 28),
                RangeFactory.intRange(37020, 34550, 29),
                RangeFactory.intRange(39570, 37020, 30),
                RangeFactory.intRange(42210, 39570, 31),
                RangeFactory.intRange(44930, 42210, 32),
                RangeFactory.intRange(47730, 44930, 33),
                RangeFactory.intRange(50620, 47730, 34),
                RangeFactory.intRange(53600, 50620, 35),
                RangeFactory.intRange(56660, 53600, 36),
                RangeFactory.intRange(59810, 56660, 37),
                RangeFactory.intRange(63040, 59810, 38),
                RangeFactory.intRange(66360, 63040, 39),
                RangeFactory.intRange(69760, 66360, 40),
                RangeFactory.intRange(73330, 69760, 41),
                RangeFactory.intRange(77160, 73330, 42),
                RangeFactory.intRange(81240, 77160, 43),
                RangeFactory.intRange(85580, 81240, 44),
                RangeFactory.intRange(90260, 85580, 45),
                RangeFactory.intRange(95360, 90260, 46),
                RangeFactory.intRange(100890, 95360, 47),
                RangeFactory.intRange(106840, 100890, 48),
                RangeFactory.intRange(113220, 106840, 49),
                RangeFactory.intRange(120020, 113220, 50),
                RangeFactory.intRange(127250, 120020, 51),
                RangeFactory.intRange(134900, 127250, 52),
                RangeFactory.intRange(142980, 134900, 53),
                RangeFactory.intRange(151480, 142980, 54),
                RangeFactory.intRange(160410, 151480, 55),
                RangeFactory.intRange(169760, 160410, 56),
                RangeFactory.intRange(179540, 169760, 57),
                RangeFactory.intRange(189740, 179540, 58),
                RangeFactory.intRange(200370, 189740, 59),
                RangeFactory.intRange(211420, 200370, 60),
                RangeFactory.intRange(222900, 211420, 61),
                RangeFactory.intRange(234800, 222900, 62),
                RangeFactory.intRange(247130, 234800, 63),
                RangeFactory.intRange(259880, 247130, 64),
                RangeFactory.intRange(273060, 259880, 65),
                RangeFactory.intRange(286660, 273060, 66),
                RangeFactory.intRange(301540, 286660, 67),
                RangeFactory.intRange(316840, 301540, 68),
                RangeFactory.intRange(332570, 316840, 69),
                RangeFactory.intRange(348720, 332570, 70),
                RangeFactory.intRange(365720, 348720, 71),
                RangeFactory.intRange(383570, 365720, 72),
                RangeFactory.intRange(402270, 383570, 73),
                RangeFactory.intRange(421820, 402270, 74),
                RangeFactory.intRange(442220, 421820, 75),
                RangeFactory.intRange(463470, 442220, 76),
                RangeFactory.intRange(485570, 463470, 77),
                RangeFactory.intRange(508520, 485570, 78),
                RangeFactory.intRange(532320, 508520, 79),
                RangeFactory.intRange(556970, 532320, 80),
                RangeFactory.intRange(582470, 556970, 81),
                RangeFactory.intRange(608820, 582470, 82),
                RangeFactory.intRange(636020, 608820, 83),
                RangeFactory.intRange(664070, 636020, 84),
                RangeFactory.intRange(692970, 664070, 85),
                RangeFactory.intRange(722720, 692970, 86),
                RangeFactory.intRange(753320, 722720, 87),
                RangeFactory.intRange(784770, 753320, 88),
                RangeFactory.intRange(817070, 784770, 89),
                RangeFactory.intRange(850220, 817070, 90),
                RangeFactory.intRange(885920, 850220, 91),
                RangeFactory.intRange(922470, 885920, 92),
                RangeFactory.intRange(960720, 922470, 93),
                RangeFactory.intRange(999820, 960720, 94),
                RangeFactory.intRange(1040620, 999820, 95),
                RangeFactory.intRange(1082270, 1040620, 96),
                RangeFactory.intRange(1124770, 1082270, 97),
                RangeFactory.intRange(1168120, 1124770, 98),
                RangeFactory.intRange(1212320, 1168120, 99),
                Tuples.to(100, Tuples.to(1212320, Integer.MAX_VALUE)));
        // Exp level ranges
        expLevelRanges = MapsKt.mapOf(
                RangeFactory.longRange(3000L, 10L, 1),
                RangeFactory.longRange(7000L, 3000L, 2),
                RangeFactory.longRange(12000L, 7000L, 3),
                RangeFactory.longRange(18000L, 12000L, 4),
                RangeFactory.longRange(25000L, 18000L, 5),
                RangeFactory.longRange(33000L, 25000L, 6),
                RangeFactory.longRange(43000L, 33000L, 7),
                RangeFactory.longRange(55000L, 43000L, 8),
                RangeFactory.longRange(70000L, 55000L, 9),
                RangeFactory.longRange(90000L, 70000L, 10),
                RangeFactory.longRange(115000L, 90000L, 11),
                RangeFactory.longRange(145000L, 115000L, 12),
                RangeFactory.longRange(180000L, 145000L, 13),
                RangeFactory.longRange(220000L, 180000L, 14),
                RangeFactory.longRange(265000L, 220000L, 15),
                RangeFactory.longRange(315000L, 265000L, 16),
                RangeFactory.longRange(370000L, 315000L, 17),
                RangeFactory.longRange(430000L, 370000L, 18),
                RangeFactory.longRange(500000L, 430000L, 19),
                RangeFactory.longRange(580000L, 500000L, 20),
                RangeFactory.longRange(670000L, 580000L, 21),
                RangeFactory.longRange(770000L, 670000L, 22),
                RangeFactory.longRange(890000L, 770000L, 23),
                RangeFactory.longRange(1030000L, 890000L, 24),
                RangeFactory.longRange(1190000L, 1030000L, 25),
                RangeFactory.longRange(1370000L, 1190000L, 26),
                RangeFactory.longRange(1570000L, 1370000L, 27),
                RangeFactory.longRange(1790000L, 1570000L, 28),
                RangeFactory.longRange(2040000L, 1790000L, 29),
                RangeFactory.longRange(2340000L, 2040000L, 30),
                RangeFactory.longRange(2740000L, 2340000L, 31),
                RangeFactory.longRange(3240000L, 2740000L, 32),
                RangeFactory.longRange(3840000L, 3240000L, 33),
                RangeFactory.longRange(4540000L, 3840000L, 34),
                RangeFactory.longRange(5340000L, 4540000L, 35),
                RangeFactory.longRange(6240000L, 5340000L, 36),
                RangeFactory.longRange(7240000L, 6240000L, 37),
                RangeFactory.longRange(8340000L, 7240000L, 38),
                RangeFactory.longRange(9540000L, 8340000L, 39),
                RangeFactory.longRange(10940000L, 9540000L, 40),
                RangeFactory.longRange(12540000L, 10940000L, 41),
                RangeFactory.longRange(14340000L, 12540000L, 42),
                RangeFactory.longRange(16340000L, 14340000L, 43),
                RangeFactory.longRange(18540000L, 16340000L, 44),
                RangeFactory.longRange(20940000L, 18540000L, 45),
                RangeFactory.longRange(23540000L, 20940000L, 46),
                RangeFactory.longRange(26340000L, 23540000L, 47),
                RangeFactory.longRange(29340000L, 26340000L, 48),
                RangeFactory.longRange(32540000L, 29340000L, 49),
                RangeFactory.longRange(35940000L, 32540000L, 50),
                RangeFactory.longRange(39640000L, 35940000L, 51),
                RangeFactory.longRange(43640000L, 39640000L, 52),
                RangeFactory.longRange(48040000L, 43640000L, 53),
                RangeFactory.longRange(52840000L, 48040000L, 54),
                RangeFactory.longRange(58240000L, 52840000L, 55),
                RangeFactory.longRange(64440000L, 58240000L, 56),
                RangeFactory.longRange(71640000L, 64440000L, 57),
                RangeFactory.longRange(79840000L, 71640000L, 58),
                RangeFactory.longRange(89240000L, 79840000L, 59),
                RangeFactory.longRange(100240000L, 89240000L, 60),
                RangeFactory.longRange(115240000L, 100240000L, 61),
                RangeFactory.longRange(135240000L, 115240000L, 62),
                RangeFactory.longRange(160240000L, 135240000L, 63),
                RangeFactory.longRange(190240000L, 160240000L, 64),
                RangeFactory.longRange(225240000L, 190240000L, 65),
                RangeFactory.longRange(265240000L, 225240000L, 66),
                RangeFactory.longRange(310240000L, 265240000L, 67),
                RangeFactory.longRange(360240000L, 310240000L, 68),
                RangeFactory.longRange(420240000L, 360240000L, 69),
                RangeFactory.longRange(490240000L, 420240000L, 70),
                RangeFactory.longRange(570240000L, 490240000L, 71),
                RangeFactory.longRange(660240000L, 570240000L, 72),
                RangeFactory.longRange(760240000L, 660240000L, 73),
                RangeFactory.longRange(870240000L, 760240000L, 74),
                RangeFactory.longRange(990240000L, 870240000L, 75),
                RangeFactory.longRange(1120240000L, 990240000L, 76),
                RangeFactory.longRange(1260240000L, 1120240000L, 77),
                RangeFactory.longRange(1410240000L, 1260240000L, 78),
                RangeFactory.longRange(1570240000L, 1410240000L, 79),
                RangeFactory.longRange(1740240000L, 1570240000L, 80),
                RangeFactory.longRange(1930240000L, 1740240000L, 81),
                RangeFactory.longRange(2140240000L, 1930240000L, 82),
                RangeFactory.longRange(2370240000L, 2140240000L, 83),
                RangeFactory.longRange(2620240000L, 2370240000L, 84),
                RangeFactory.longRange(2890240000L, 2620240000L, 85),
                RangeFactory.longRange(3180240000L, 2890240000L, 86),
                RangeFactory.longRange(3490240000L, 3180240000L, 87),
                RangeFactory.longRange(3820240000L, 3490240000L, 88),
                RangeFactory.longRange(4180240000L, 3820240000L, 89),
                RangeFactory.longRange(4570240000L, 4180240000L, 90),
                RangeFactory.longRange(4990240000L, 4570240000L, 91),
                RangeFactory.longRange(5440240000L, 4990240000L, 92),
                RangeFactory.longRange(5920240000L, 5440240000L, 93),
                RangeFactory.longRange(6430240000L, 5920240000L, 94),
                RangeFactory.longRange(6970240000L, 6430240000L, 95),
                RangeFactory.longRange(7610240000L, 6970240000L, 96),
                RangeFactory.longRange(8320240000L, 7610240000L, 97),
                RangeFactory.longRange(9110240000L, 8320240000L, 98),
                RangeFactory.longRange(10000240000L, 9110240000L, 99),
                RangeFactory.longRange(Long.MAX_VALUE, 10000240000L, 100));
        // Default real vip point ranges, used when the room config has none
        defaultVipPointRanges = MapsKt.mapOf(
                RangeFactory.intRange(20000, 0, 0),
                RangeFactory.intRange(60000, 20000, 1),
                RangeFactory.intRange(200000, 60000, 2),
                Tuples.to(3, Tuples.to(200000, 600000)),
                Tuples.to(4, Tuples.to(600000, 2000000)),
                RangeFactory.intRange(6000000, 2000000, 5),
                RangeFactory.intRange(20000000, 6000000, 6),
                Tuples.to(7, Tuples.to(20000000, Integer.MAX_VALUE)));
        // Only getVipPointStart reads this table in the code here; level 7's band is open up to
        // Integer.MAX_VALUE.
        vipPointRanges = MapsKt.mapOf(
                RangeFactory.intRange(10000, 0, 0),
                RangeFactory.intRange(30000, 10000, 1),
                RangeFactory.intRange(100000, 30000, 2),
                Tuples.to(3, Tuples.to(100000, 300000)),
                Tuples.to(4, Tuples.to(300000, 1000000)),
                Tuples.to(5, Tuples.to(1000000, 3000000)),
                Tuples.to(6, Tuples.to(3000000, 10000000)),
                Tuples.to(7, Tuples.to(10000000, Integer.MAX_VALUE)));
        // Each getString call runs while the class initializes, so the list holds the strings
        // returned then and is not re-read later; the seventh string is the title getVipTitle
        // gives for level 7.
        vipTitles = CollectionsKt.arrayListOf(new String[]{ResourceUtils.getString(2131886476), ResourceUtils.getString(2131887905),
                ResourceUtils.getString(2131886753), ResourceUtils.getString(2131887144), ResourceUtils.getString(2131886750),
                ResourceUtils.getString(2131887074), ResourceUtils.getString(2131886771)});
        // Charm level ranges
        charmLevelRanges = MapsKt.mapOf(
                RangeFactory.intRange(2000, 0, 1),
                RangeFactory.intRange(11000, 2000, 2),
                RangeFactory.intRange(27000, 11000, 3),
                RangeFactory.intRange(87000, 27000, 4),
                RangeFactory.intRange(183000, 87000, 5),
                RangeFactory.intRange(333000, 183000, 6),
                RangeFactory.intRange(633000, 333000, 7),
                RangeFactory.intRange(1193000, 633000, 8),
                RangeFactory.intRange(1993000, 1193000, 9),
                RangeFactory.intRange(3253000, 1993000, 10),
                RangeFactory.intRange(4853000, 3253000, 11),
                RangeFactory.intRange(7013000, 4853000, 12),
                RangeFactory.intRange(11213000, 7013000, 13),
                RangeFactory.intRange(16013000, 11213000, 14),
                RangeFactory.intRange(21413000, 16013000, 15),
                RangeFactory.intRange(27413000, 21413000, 16),
                RangeFactory.intRange(37413000, 27413000, 17),
                RangeFactory.intRange(47813000, 37413000, 18),
                RangeFactory.intRange(59813000, 47813000, 19),
                Tuples.to(20, Tuples.to(59813000, Integer.MAX_VALUE)));
        // Default cp point ranges, used when the room config has none
        cpPointRanges = MapsKt.mapOf(
                Tuples.to(1, Tuples.to(0, 300000)),
                Tuples.to(2, Tuples.to(300000, 1000000)),
                Tuples.to(3, Tuples.to(1000000, 3000000)),
                Tuples.to(4, Tuples.to(3000000, 10000000)),
                RangeFactory.intRange(30000000, 10000000, 5),
                RangeFactory.intRange(100000000, 30000000, 6),
                Tuples.to(7, Tuples.to(100000000, Integer.MAX_VALUE)));
        // levelMap refers to the same map object as userLevelRanges, not a copy, so both names
        // always see the same bands.
        levelMap = userLevelRanges;
        // Captures the locator's vipPrivilegeConfigs reference once at class initialization, which
        // needs AppServiceLocator.getInstance() to work at that point. getLevelPrivilegeConfig
        // reads the locator's field on each call instead, so a map assigned to that field later is
        // seen by that method but not through privilegeConfigs.
        privilegeConfigs = AppServiceLocator.getInstance().vipPrivilegeConfigs;
    }
}
