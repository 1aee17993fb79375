/*
 * Holds one immutable set of app and measurement values and writes them to a Parcel as id-tagged
 * fields. The first constructor builds a record from caller input, checking the name and
 * normalizing origin, while the second copies every value as given, including duration and extra.
 * writeToParcel emits the fields in a fixed order between a begin marker and an end marker, and
 * CREATOR supplies the reverse direction for Parcelable.
 */
package analytics.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcelwriter.DrawableLoader;
import safeparcel.BaseParcelable;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementRecord extends BaseParcelable {
    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<MeasurementRecord> CREATOR = new FollowPageFragment(5);
    public final int code;
    public final String token;
    public final boolean active;
    public final long sequence;
    public final String campaign;
    public final List items;
    public final String channel;
    public final long delay;
    public final long size;
    public final String medium;
    public final String origin;
    public final boolean enabled;
    public final String source;
    public final long count;
    public final String label;
    public final long timestamp;
    public final String detail;
    public final long endTime;
    public final int level;
    public final String name;

    public final String summary;
    public final String category;
    public final String tag;
    public final String extra;
    public final long startTime;
    public final boolean verified;

    public final int retries;
    public final Boolean flagObject;
    public final long duration;
    public final boolean flagA;
    public final boolean flagB;

    /**
     * Throws through Preconditions.checkNotEmpty when name is null or empty. duration always
     * starts at 0 and extra always starts as null because neither is a parameter here; every other
     * argument is stored unchanged.
     */
    public MeasurementRecord(String name, String origin, String token, long timestamp, String source, long startTime, long endTime, String category, boolean enabled, boolean active, String label, long count, int level, boolean flagA, boolean flagB, String tag, Boolean flagObject, long sequence, List items, String channel, String medium, String campaign, boolean verified, long delay, int retries, String detail, int code, long size, String summary) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        this.name = name;
        // TextUtils.isEmpty treats null and "" alike, so both are stored as null.
        this.origin = TextUtils.isEmpty(origin) ? null : origin;
        this.token = token;
        this.timestamp = timestamp;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.category = category;
        this.enabled = enabled;
        this.active = active;
        this.label = label;
        this.duration = 0L;
        this.count = count;
        this.level = level;
        this.flagA = flagA;
        this.flagB = flagB;
        this.tag = tag;
        this.flagObject = flagObject;
        this.sequence = sequence;
        this.items = items;
        this.extra = null;
        this.channel = channel;
        this.medium = medium;
        this.campaign = campaign;
        this.verified = verified;
        this.delay = delay;
        this.retries = retries;
        this.detail = detail;
        this.code = code;
        this.size = size;
        this.summary = summary;
    }

    /**
     * Takes every field as an argument and skips the name check and origin normalization of the
     * other constructor, so an empty name or origin is stored as it is.
     */
    public MeasurementRecord(String name, String origin, String token, String source, long startTime, long endTime, String category, boolean enabled, boolean active, long timestamp, String label, long duration, long count, int level, boolean flagA, boolean flagB, String tag, Boolean flagObject, long sequence, ArrayList items, String extra, String channel, String medium, String campaign, boolean verified, long delay, int retries, String detail, int code, long size, String summary) {
        this.name = name;
        this.origin = origin;
        this.token = token;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.category = category;
        this.enabled = enabled;
        this.active = active;
        this.timestamp = timestamp;
        this.label = label;
        this.duration = duration;
        this.count = count;
        this.level = level;
        this.flagA = flagA;
        this.flagB = flagB;
        this.tag = tag;
        this.flagObject = flagObject;
        this.sequence = sequence;
        this.items = items;
        this.extra = extra;
        this.channel = channel;
        this.medium = medium;
        this.campaign = campaign;
        this.verified = verified;
        this.delay = delay;
        this.retries = retries;
        this.detail = detail;
        this.code = code;
        this.size = size;
        this.summary = summary;
    }

    /**
     * Writes each field after a header that names its id. Fixed-size values declare 8 bytes for a
     * long and 4 for an int, and booleans go out as the int 1 or 0. Ids 17, 20 and 33 are not
     * written.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a position that endObject needs at the close, so every write below
        // must sit between those two calls.
        int start = DrawableLoader.beginObject(20293, parcel);
        DrawableLoader.writeString(parcel, 2, this.name, false);
        DrawableLoader.writeString(parcel, 3, this.origin, false);
        DrawableLoader.writeString(parcel, 4, this.token, false);
        DrawableLoader.writeString(parcel, 5, this.source, false);
        DrawableLoader.writeFieldHeader(parcel, 6, 8);
        parcel.writeLong(this.startTime);
        DrawableLoader.writeFieldHeader(parcel, 7, 8);
        parcel.writeLong(this.endTime);
        DrawableLoader.writeString(parcel, 8, this.category, false);
        DrawableLoader.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        DrawableLoader.writeFieldHeader(parcel, 10, 4);
        parcel.writeInt(this.active ? 1 : 0);
        DrawableLoader.writeFieldHeader(parcel, 11, 8);
        parcel.writeLong(this.timestamp);
        DrawableLoader.writeString(parcel, 12, this.label, false);
        DrawableLoader.writeFieldHeader(parcel, 13, 8);
        // duration is written even though the first constructor always sets it to 0.
        parcel.writeLong(this.duration);
        DrawableLoader.writeFieldHeader(parcel, 14, 8);
        parcel.writeLong(this.count);
        DrawableLoader.writeFieldHeader(parcel, 15, 4);
        parcel.writeInt(this.level);
        DrawableLoader.writeFieldHeader(parcel, 16, 4);
        parcel.writeInt(this.flagA ? 1 : 0);
        DrawableLoader.writeFieldHeader(parcel, 18, 4);
        parcel.writeInt(this.flagB ? 1 : 0);
        DrawableLoader.writeString(parcel, 19, this.tag, false);
        // flagObject is a nullable Boolean, so it goes through writeBoolean rather than a header
        // and an int like the primitive flags.
        DrawableLoader.writeBoolean(parcel, 21, this.flagObject);
        DrawableLoader.writeFieldHeader(parcel, 22, 8);
        parcel.writeLong(this.sequence);
        // items is written as a list under id 23; the first constructor stores the caller's list
        // reference as it is.
        DrawableLoader.writeList(parcel, 23, this.items);
        DrawableLoader.writeString(parcel, 24, this.extra, false);
        DrawableLoader.writeString(parcel, 25, this.channel, false);
        DrawableLoader.writeString(parcel, 26, this.medium, false);
        DrawableLoader.writeString(parcel, 27, this.campaign, false);
        DrawableLoader.writeFieldHeader(parcel, 28, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        DrawableLoader.writeFieldHeader(parcel, 29, 8);
        parcel.writeLong(this.delay);
        DrawableLoader.writeFieldHeader(parcel, 30, 4);
        parcel.writeInt(this.retries);
        DrawableLoader.writeString(parcel, 31, this.detail, false);
        DrawableLoader.writeFieldHeader(parcel, 32, 4);
        parcel.writeInt(this.code);
        // The id skips 33 and goes to 34 for size.
        DrawableLoader.writeFieldHeader(parcel, 34, 8);
        parcel.writeLong(this.size);
        DrawableLoader.writeString(parcel, 35, this.summary, false);
        // Closes the object opened at start.
        DrawableLoader.endObject(start, parcel);
    }
}
