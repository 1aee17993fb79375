/*
 * Rebuilds app data beans and Google location objects from Android Parcels, with a single
 * Parcelable.Creator class serving every type. The int passed to the constructor, stored in kind,
 * picks the type: createFromParcel and newArray both switch on it, so for each kind the object
 * returned and the array element type match. Kinds 0 to 24 read a fixed sequence of values with no
 * tags, so the read order is the only thing tying each field to its value. Nested beans are read
 * through their own CREATOR fields, and kind 28 and the default case scan tagged fields with
 * ParcelReader.
 */
package app.parcel;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.lifecycle.ParcelReader;
import app.location.StringTripleBean;

import com.prilevio.common.net.bean.BackpackBean;
import com.prilevio.common.net.bean.BoxGiftReward;
import com.prilevio.common.net.bean.CpApplyBean;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.Crystal;
import com.prilevio.common.net.bean.CrystalInfoBean;
import com.prilevio.common.net.bean.CrystalReward;
import com.prilevio.common.net.bean.EventBean;
import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.Group;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.LudoPlayMode;
import com.prilevio.common.net.bean.MedalBean;
import com.prilevio.common.net.bean.PrizeListBean;
import com.prilevio.common.net.bean.PropBean;
import com.prilevio.common.net.bean.RewardBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomInfoBean;
import com.prilevio.common.net.bean.RoomMicCmd;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.net.bean.VideoBean;
import com.prilevio.common.net.bean.VipLevelBean;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * T is not checked against kind anywhere. A creator built with the wrong kind for its declared
 * type fails only later, at the caller's cast.
 */
public final class TypedParcelCreator<T> implements Parcelable.Creator<T> {

    /**
     * Values 0 to 28 select one case in each switch, and any other value, including negatives,
     * falls to the default. It is final, so one instance always produces the same type.
     */
    public final int kind;

    /**
     * Any int is accepted, and no range check happens here. An out-of-range kind silently reads
     * the StringTripleBean format.
     */
    public TypedParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * The cast is unchecked because of erasure, so it cannot fail here. A mismatch surfaces as a
     * ClassCastException where the caller uses the result as T.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        return (T) create(parcel);
    }

    /**
     * Java evaluates constructor arguments left to right, so the order of the read calls inside
     * each new expression is the wire order. Swapping two arguments of the same type, for example
     * two readString calls, changes which value lands in which field without any error.
     */
    private Object create(Parcel parcel) {
        switch (kind) {
            case 0:
                // Reads twelve values: an int, five strings, two ints, two longs, then two ints.
                // Writers must emit exactly this sequence.
                return new BackpackBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
            case 1:
                return new BoxGiftReward(parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
            case 2:
                return new CpApplyBean(parcel.readLong(), parcel.readInt());
            case 3:
                return new CpInfoBean(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt());
            // Lists use a presence int, where 0 means a null list. Any other value is followed by
            // a count and then that many CrystalReward records back to back, each with no
            // per-element flag. For example, 1, 2, rec, rec gives a two-element list, and the
            // following int is read afterwards.
            case 4: {
                ArrayList rewards;
                if (parcel.readInt() == 0) {
                    rewards = null;
                } else {
                    int rewardCount = parcel.readInt();
                    // A count of 0 gives an empty list, which is distinct from the null list. A
                    // negative count makes the ArrayList constructor throw
                    // IllegalArgumentException before the loop is reached.
                    rewards = new ArrayList<>(rewardCount);
                    for (int i = 0; i != rewardCount; i++) {
                        rewards.add(CrystalReward.CREATOR.createFromParcel(parcel));
                    }
                }
                // The rewards list has already been consumed, so this readInt takes the value
                // written after the list.
                return new Crystal(rewards, parcel.readInt());
            }
            // Same presence-flag list format as kind 4, but each element is decoded by
            // Crystal.CREATOR, followed by one trailing int.
            case 5: {
                ArrayList crystals;
                if (parcel.readInt() == 0) {
                    crystals = null;
                } else {
                    int crystalCount = parcel.readInt();
                    crystals = new ArrayList<>(crystalCount);
                    for (int i = 0; i != crystalCount; i++) {
                        crystals.add(Crystal.CREATOR.createFromParcel(parcel));
                    }
                }
                return new CrystalInfoBean(crystals, parcel.readInt());
            }
            case 6:
                return new CrystalReward(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString());
            case 7:
                // The two booleans are stored as ints, and any nonzero value reads as true.
                // createStringArrayList reads an inline string list, while a plain sequence of 17
                // values fills the rest.
                return new EventBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.createStringArrayList(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            case 8:
                // Of the twenty values here, the twelfth is the only float, so it must be written
                // with writeFloat.
                return new GameBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readFloat(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 9:
                return new GiftBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
            case 10:
                return new Group(parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readInt());
            case 11:
                return new HeadgearBean(parcel.readString(), parcel.readString());
            case 12:
                return new LudoPlayMode(parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 13:
                return new MedalBean(parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            // The three strings are read into locals first because in the stream they come before
            // the reward list. The list uses the same presence flag and count as kind 4, with
            // RewardBean records.
            case 14: {
                String name = parcel.readString();
                String disc = parcel.readString();
                String folder = parcel.readString();
                ArrayList rewards;
                if (parcel.readInt() == 0) {
                    rewards = null;
                } else {
                    int rewardCount = parcel.readInt();
                    rewards = new ArrayList<>(rewardCount);
                    for (int i = 0; i != rewardCount; i++) {
                        rewards.add(RewardBean.CREATOR.createFromParcel(parcel));
                    }
                }
                PrizeListBean csPrizeListBean = new PrizeListBean(name, disc, folder, rewards);
                return csPrizeListBean;
            }
            case 15:
                // The seventh value is an int flag turned into a boolean, where nonzero means
                // true.
                return new PropBean(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
            case 16:
                return new RewardBean(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString());
            // Every value is held in a local in stream order, because two of the lists sit in the
            // middle of the sequence. The values after photoFrames are read inline in the
            // constructor call.
            case 17: {
                int botLimit = parcel.readInt();
                boolean isLock = parcel.readInt() != 0;
                boolean defaultTop = parcel.readInt() != 0;
                boolean isStatsOrOpen = parcel.readInt() != 0;
                ArrayList micSeats;
                if (parcel.readInt() == 0) {
                    micSeats = null;
                } else {
                    int micSeatCount = parcel.readInt();
                    micSeats = new ArrayList<>(micSeatCount);
                    for (int i = 0; i != micSeatCount; i++) {
                        // Unlike kinds 4, 5 and 14, each element here has its own int flag. A 0
                        // flag yields a null entry with no RoomMicCmd data following it.
                        micSeats.add(parcel.readInt() == 0 ? null : RoomMicCmd.CREATOR.createFromParcel(parcel));
                    }
                }
                int roomPsdModifyEnable = parcel.readInt();
                String limitNum = parcel.readString();
                int defaultBg = parcel.readInt();
                int micMode = parcel.readInt();
                String botNum = parcel.readString();
                String roomMode = parcel.readString();
                int micModel = parcel.readInt();
                int micSeatType = parcel.readInt();
                ArrayList roomAdmins;
                if (parcel.readInt() == 0) {
                    roomAdmins = null;
                } else {
                    int adminCount = parcel.readInt();
                    roomAdmins = new ArrayList<>(adminCount);
                    for (int i = 0; i != adminCount; i++) {
                        // Admins use the same per-element null flag as micSeats, so the list can
                        // hold null entries.
                        roomAdmins.add(parcel.readInt() == 0 ? null : UserBean.CREATOR.createFromParcel(parcel));
                    }
                }
                String limitIdentity = parcel.readString();
                int uploadFile = parcel.readInt();
                int category = parcel.readInt();
                int roomPsdEnable = parcel.readInt();
                String roomCloseText = parcel.readString();
                int parentRoomId = parcel.readInt();
                String filterMode = parcel.readString();
                long createTime = parcel.readLong();
                int top = parcel.readInt();
                int maxMic = parcel.readInt();
                int recSort = parcel.readInt();
                int identity = parcel.readInt();
                int roomLevel = parcel.readInt();
                int roomStatus = parcel.readInt();
                ArrayList<Integer> photoFrames;
                // Frame ids are stored as plain ints after a presence flag and count, and are
                // boxed into Integer objects one by one.
                if (parcel.readInt() == 0) {
                    photoFrames = null;
                } else {
                    int photoFrameCount = parcel.readInt();
                    photoFrames = new ArrayList<>(photoFrameCount);
                    for (int i = 0; i != photoFrameCount; i++) {
                        photoFrames.add(Integer.valueOf(parcel.readInt()));
                    }
                }
                // After the 29 locals, seven more values follow in this order: int, string, int,
                // int, int, string, string.
                return new RoomDetailBean(botLimit, isLock, defaultTop, isStatsOrOpen, micSeats, roomPsdModifyEnable, limitNum, defaultBg, micMode, botNum, roomMode, micModel, micSeatType, roomAdmins, limitIdentity, uploadFile, category, roomPsdEnable, roomCloseText, parentRoomId, filterMode, createTime, top, maxMic, recSort, identity, roomLevel, roomStatus, photoFrames, parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
            }
            case 18:
                return new RoomInfoBean(parcel.readString(), parcel.readInt(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt());
            case 19:
                // Left-to-right evaluation makes the headgear presence flag the first int read,
                // followed by five ints, then a presence flag for the UserBean. The two ternaries
                // are written in opposite forms but both mean that 0 gives null.
                return new RoomMicCmd((HeadgearBean) (parcel.readInt() == 0 ? null : HeadgearBean.CREATOR.createFromParcel(parcel)), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (UserBean) (parcel.readInt() != 0 ? UserBean.CREATOR.createFromParcel(parcel) : null));
            case 20: {
                // The tribe info is optional via its flag. After it come four presence-flagged
                // lists, of groups, users, rooms and medals, whose elements have no per-element
                // null flag.
                TribeInfoBean tribeInfoBean = (TribeInfoBean) (parcel.readInt() == 0 ? null : TribeInfoBean.CREATOR.createFromParcel(parcel));
                ArrayList groups;
                if (parcel.readInt() == 0) {
                    groups = null;
                } else {
                    int groupCount = parcel.readInt();
                    groups = new ArrayList<>(groupCount);
                    for (int i = 0; i != groupCount; i++) {
                        groups.add(Group.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList users;
                if (parcel.readInt() == 0) {
                    users = null;
                } else {
                    int userCount = parcel.readInt();
                    users = new ArrayList<>(userCount);
                    for (int i = 0; i != userCount; i++) {
                        users.add(UserBean.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList rooms;
                if (parcel.readInt() == 0) {
                    rooms = null;
                } else {
                    int roomCount = parcel.readInt();
                    rooms = new ArrayList<>(roomCount);
                    for (int i = 0; i != roomCount; i++) {
                        rooms.add(RoomInfoBean.CREATOR.createFromParcel(parcel));
                    }
                }
                // Starting at null and assigning only on a nonzero flag gives the same result as
                // the if/else form used for the other lists.
                ArrayList medals = null;
                if (parcel.readInt() != 0) {
                    int medalCount = parcel.readInt();
                    medals = new ArrayList<>(medalCount);
                    for (int i = 0; i != medalCount; i++) {
                        medals.add(MedalBean.CREATOR.createFromParcel(parcel));
                    }
                }
                TribeDetailBean tribeDetailBean = new TribeDetailBean(tribeInfoBean, groups, users, rooms, medals);
                return tribeDetailBean;
            }
            // Reads 19 scalar fields, then a presence-flagged Group list, then one trailing int
            // taken inline in the constructor call.
            case 21: {
                String name = parcel.readString();
                String icon = parcel.readString();
                int tribeId = parcel.readInt();
                String notice = parcel.readString();
                String ownerName = parcel.readString();
                int level = parcel.readInt();
                int memberCount = parcel.readInt();
                int memberLimit = parcel.readInt();
                int ownerId = parcel.readInt();
                long createTime = parcel.readLong();
                int exp = parcel.readInt();
                int rank = parcel.readInt();
                int joinType = parcel.readInt();
                int status = parcel.readInt();
                int weekRank = parcel.readInt();
                int totalRank = parcel.readInt();
                int activeValue = parcel.readInt();
                int role = parcel.readInt();
                String slogan = parcel.readString();
                ArrayList groups;
                if (parcel.readInt() == 0) {
                    groups = null;
                } else {
                    int groupCount = parcel.readInt();
                    groups = new ArrayList<>(groupCount);
                    for (int i = 0; i != groupCount; i++) {
                        groups.add(Group.CREATOR.createFromParcel(parcel));
                    }
                }
                return new TribeInfoBean(name, icon, tribeId, notice, ownerName, level, memberCount, memberLimit, ownerId, createTime, exp, rank, joinType, status, weekRank, totalRank, activeValue, role, slogan, groups, parcel.readInt());
            }
            case 22: {
                // The optional headgear comes first, behind its own presence flag. The four
                // boolean flags further down are ints where nonzero means true.
                HeadgearBean headgear = (HeadgearBean) (parcel.readInt() == 0 ? null : HeadgearBean.CREATOR.createFromParcel(parcel));
                String birthday = parcel.readString();
                String testFlag = parcel.readString();
                String email = parcel.readString();
                int defaultRoom = parcel.readInt();
                int groupIdentity = parcel.readInt();
                int recommendExp = parcel.readInt();
                String avatar = parcel.readString();
                String bid = parcel.readString();
                long lock = parcel.readLong();
                long appUid = parcel.readLong();
                int uid = parcel.readInt();
                boolean manager = parcel.readInt() != 0;
                boolean vip = parcel.readInt() != 0;
                boolean ref = parcel.readInt() != 0;
                boolean bind = parcel.readInt() != 0;
                String forbid = parcel.readString();
                int contaminateDeviceId = parcel.readInt();
                long expiredTime = parcel.readLong();
                long medalTime = parcel.readLong();
                long headgearTime = parcel.readLong();
                String givenName = parcel.readString();
                long gangId = parcel.readLong();
                long gangRole = parcel.readLong();
                // Medals sit between the long fields and the border sizes. They must be fully
                // consumed before floatBorderWidth is read.
                ArrayList medals;
                if (parcel.readInt() == 0) {
                    medals = null;
                } else {
                    int medalCount = parcel.readInt();
                    medals = new ArrayList<>(medalCount);
                    for (int i = 0; i != medalCount; i++) {
                        medals.add(MedalBean.CREATOR.createFromParcel(parcel));
                    }
                }
                int floatBorderWidth = parcel.readInt();
                int floatBorderHeight = parcel.readInt();
                String phone = parcel.readString();
                String username = parcel.readString();
                String realName = parcel.readString();
                String settingBid = parcel.readString();
                String firm = parcel.readString();
                int label = parcel.readInt();
                // The CP list is presence-flagged with no per-element flag. The two settings ints
                // after it are the final values of a UserBean record.
                ArrayList cps;
                if (parcel.readInt() == 0) {
                    cps = null;
                } else {
                    int cpCount = parcel.readInt();
                    cps = new ArrayList<>(cpCount);
                    for (int i = 0; i != cpCount; i++) {
                        cps.add(CpInfoBean.CREATOR.createFromParcel(parcel));
                    }
                }
                int settingsSound = parcel.readInt();
                int settingsMute = parcel.readInt();
                // The 36 arguments follow the stream order read above. Nested headgear, medals and
                // cps are already decoded.
                return new UserBean(headgear, birthday, testFlag, email, defaultRoom, groupIdentity, recommendExp, avatar, bid, lock, appUid, uid, manager, vip, ref, bind, forbid, contaminateDeviceId, expiredTime, medalTime, headgearTime, givenName, gangId, gangRole, medals, floatBorderWidth, floatBorderHeight, phone, username, realName, settingBid, firm, label, cps, settingsSound, settingsMute);
            }
            case 23:
                return new VideoBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt());
            case 24:
                // Three longs followed by two ints.
                return new VipLevelBean(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
            case 25: {
                // Kinds 25 to 28 and the default use a tagged format instead: readHeader returns
                // the end position of the object, and each field starts with a header int whose
                // low 16 bits are the field id, so fields may come in any order.
                // Kinds 25 to 27 are play-services-location's own objects, whose fields and
                // constructors only the library reaches: its creators read them.
                return GeofencingRequest.CREATOR.createFromParcel(parcel);
            }
            case 26: {
                return LocationAvailability.CREATOR.createFromParcel(parcel);
            }
            case 27: {
                return LocationRequest.CREATOR.createFromParcel(parcel);
            }
            // LocationResult is built through its static create factory from the decoded list.
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                // The list starts empty (LocationResult's default) and is replaced only if field 1 is present.
                List locations = Collections.emptyList();
                // Reads header/value pairs until the position reaches end. The last field may
                // leave the position past end, and that state is passed to checkEnd.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, so a header of 0x00080001 still
                    // counts as field 1. Any other id is handed to skipUnknownField instead of
                    // ending the read.
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // If field 1 appears more than once, the last list read replaces the
                        // earlier ones.
                        locations = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                // Runs only after the loop, so it sees the final position relative to the object's
                // declared end.
                ParcelReader.checkEnd(end, parcel);
                return LocationResult.create(locations);
            }
            // Handles every kind outside 0 to 28. Field ids 1, 2 and 5 are read as strings, and
            // every other id is skipped. A field missing from the stream keeps its initial value.
            default: {
                int end = ParcelReader.readHeader(parcel);
                String fieldFive = "";
                String fieldOne = "";
                String fieldTwo = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // The nested ifs route ids 1, 2 and 5 to their own variable. For example, an
                    // id of 5 passes the first two tests and reaches readString.
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 5) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                fieldFive = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            fieldTwo = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        fieldOne = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The constructor takes field 5 first, then field 1, then field 2, not in id
                // order. Keep this mapping when the bean changes.
                return new StringTripleBean(fieldFive, fieldOne, fieldTwo);
            }
        }
    }

    /**
     * Parcel uses this when it reads a typed array, so the array type must match what
     * createFromParcel returns for the same kind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int i) {
        return (T[]) createArray(i);
    }

    /**
     * Each case mirrors the case with the same number in create, including the default returning
     * StringTripleBean. A new kind needs an entry in both switches. A negative size throws
     * NegativeArraySizeException.
     */
    private Object[] createArray(int i) {
        switch (kind) {
            case 0: return new BackpackBean[i];
            case 1: return new BoxGiftReward[i];
            case 2: return new CpApplyBean[i];
            case 3: return new CpInfoBean[i];
            case 4: return new Crystal[i];
            case 5: return new CrystalInfoBean[i];
            case 6: return new CrystalReward[i];
            case 7: return new EventBean[i];
            case 8: return new GameBean[i];
            case 9: return new GiftBean[i];
            case 10: return new Group[i];
            case 11: return new HeadgearBean[i];
            case 12: return new LudoPlayMode[i];
            case 13: return new MedalBean[i];
            case 14: return new PrizeListBean[i];
            case 15: return new PropBean[i];
            case 16: return new RewardBean[i];
            case 17: return new RoomDetailBean[i];
            case 18: return new RoomInfoBean[i];
            case 19: return new RoomMicCmd[i];
            case 20: return new TribeDetailBean[i];
            case 21: return new TribeInfoBean[i];
            case 22: return new UserBean[i];
            case 23: return new VideoBean[i];
            case 24: return new VipLevelBean[i];
            case 25: return new GeofencingRequest[i];
            case 26: return new LocationAvailability[i];
            case 27: return new LocationRequest[i];
            case 28: return new LocationResult[i];
            default: return new StringTripleBean[i];
        }
    }
}
