/*
 * Immutable value describing one queued animation: the animation URL, a type code, a nickname and
 * avatar, and a flag that skips playback. RideAnimQueue holds these in order, picks the player
 * from animUrl, and passes the same instance to its onStart and onEnd callbacks. Equality and
 * hashing cover all five fields.
 */
package app.gift;

import kotlin.jvm.internal.Intrinsics;

public final class AnimData {
    public final String animUrl;
    public final int animType;
    public final String nickname;
    public final String avatar;
    public final boolean skipAnim;

    public AnimData(String animUrl, int animType, String nickname, String avatar, boolean skipAnim) {
        this.animUrl = animUrl;
        this.animType = animType;
        this.nickname = nickname;
        this.avatar = avatar;
        this.skipAnim = skipAnim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimData)) {
            return false;
        }
        AnimData animData = (AnimData) other;
        // Fields are compared in declaration order. The strings go through a null-tolerant
        // equality, so two null nicknames or two null avatars count as equal.
        if (!Intrinsics.areEqual(this.animUrl, animData.animUrl) || this.animType != animData.animType || !Intrinsics.areEqual(this.nickname, animData.nickname) || !Intrinsics.areEqual(this.avatar, animData.avatar) || this.skipAnim != animData.skipAnim) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // animUrl is dereferenced directly, so hashing needs a non-null URL. A null nickname or
        // avatar contributes 0.
        int hashCode = ((this.animUrl.hashCode() * 31) + this.animType) * 31;
        int avatarHash = 0;
        String nick = this.nickname;
        int withNickname = hashCode + (nick == null ? 0 : nick.hashCode());
        String avatarUrl = this.avatar;
        if (avatarUrl != null) {
            avatarHash = avatarUrl.hashCode();
        }
        // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        return ((withNickname * 31) + avatarHash) * 31 + (this.skipAnim ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AnimData(animUrl=" + this.animUrl + ", animType=" + this.animType + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ", skipAnim=" + this.skipAnim + ")";
    }
}
