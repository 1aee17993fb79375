/*
 * Plain holder for a track's title, artist and duration in seconds, with value equality over all
 * three fields in the style of a Kotlin data class. The fields are public and mutable, so an
 * instance used as a hash key must not be changed afterwards.
 */
package app.ktv.game;

import strings.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo {
    public String artist;
    public long durationInSeconds;
    public String title;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaInfo)) {
            return false;
        }
        MediaInfo mediaInfo = (MediaInfo) obj;
        // Intrinsics.areEqual treats two null titles as equal, and the same goes for artists.
        if (!Intrinsics.areEqual(this.title, mediaInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, mediaInfo.artist)) {
            return false;
        }
        return this.durationInSeconds == mediaInfo.durationInSeconds;
    }

    public final int hashCode() {
        int durationHash;
        String str = this.title;
        int i = 0;
        // Combines the fields with the usual multiplier of 31, and a null string contributes 0.
        // Example: both strings null with duration 5 gives (0*31 + 0)*31 + 5 = 5.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.artist;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        // Folds the upper 32 bits into the lower ones, as Long.hashCode does, so durations that
        // differ only in their high bits still hash differently.
        durationHash = (int) (this.durationInSeconds ^ (this.durationInSeconds >>> 32));
        return i2 + durationHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaInfo(title=");
        sb.append(this.title);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", durationInSeconds=");
        return StringBuilderUtils.appendAndBuild(sb, this.durationInSeconds, ")");
    }
}
