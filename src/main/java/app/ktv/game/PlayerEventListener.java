/*
 * Media3 player listener that only logs. Play-when-ready changes with their reason, playback state
 * changes and player errors go to Logger2, and every other callback is accepted and ignored. It
 * keeps no state and never calls the player, so attaching it does not change playback.
 */
package app.ktv.game;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.common.text.CueGroup;

import maps.MapBuilder;

import util.Logger2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {
    /**
     * Both onCues overloads, the List one and the CueGroup one, are overridden as no-ops, so
     * subtitle cues are dropped here.
     */
    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    /**
     * The detail comes from the error's own toString. The error is not rethrown or shown to the
     * user, so playback failures appear only in the log.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        StringBuilder sb = new StringBuilder("onPlayerError:");
        sb.append(error);
        Logger2.log(sb.toString());
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    /**
     * Only onPlayerError logs; this callback, which Media3 also fires with null when an error
     * clears, is ignored.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        // Example: playWhenReady true with reason 1 logs
        // "onPlayWhenReadyChanged->playWhenReady:true|reason:1". The reason is logged as its raw
        // number.
        Logger2.log("onPlayWhenReadyChanged->playWhenReady:" + z + "|reason:" + i);
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters settings) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // The state is logged as its raw integer, not as a name, joined to the prefix by
        // MapBuilder.concat.
        Logger2.log(MapBuilder.concat(i, "onPlaybackStateChanged:"));
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes mediaState) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }
}
