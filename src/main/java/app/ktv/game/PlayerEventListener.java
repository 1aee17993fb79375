package app.ktv.game;

import player.MediaState;
import player.PlaybackSettings;
import player.PlayerCommands;
import youtube.PlayerError;
import player.PlayerEvents;
import player.PlayerListener;
import player.PlayerMediaItem;
import player.PlayerMetadata;
import player.PlayerPosition;
import player.PlayerTracks;
import player.PlaylistMetadata;
import player.VideoSizeInfo;

import subtitles.SubtitleCues;

import maps.MapBuilder;

import util.Logger2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player callbacks that are ignored, apart from errors, play-when-ready changes and playback-state
 * changes, which are only logged.
 */
public final class PlayerEventListener implements PlayerListener {
    @Override
    public final void onListChanged(List list) {
    }

    @Override
    public final void onFlagChanged(int i, boolean z) {
    }

    @Override
    public final void onMetadataChanged(PlayerMetadata metadata) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onEvents(PlayerEvents events) {
    }

    @Override
    public final void onCommandsChanged(PlayerCommands commands) {
    }

    @Override
    public final void onPlayingChanged(boolean z) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        // The error is only logged; playback is not stopped or retried here.
        Intrinsics.checkNotNullParameter(error, "error");
        StringBuilder sb = new StringBuilder("onPlayerError:");
        sb.append(error);
        Logger2.log(sb.toString());
    }

    @Override
    public final void onPositionJump(int i, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    @Override
    public final void onPlayerErrorChanged(PlayerError error) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        // The reason code is logged next to the flag so the cause of a pause or resume can be
        // traced.
        Logger2.log("onPlayWhenReadyChanged->playWhenReady:" + z + "|reason:" + i);
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onPlaybackSettingsChanged(PlaybackSettings settings) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Logs the raw state int; nothing else in this class acts on the state.
        Logger2.log(MapBuilder.concat(i, "onPlaybackStateChanged:"));
    }

    @Override
    public final void onCues(SubtitleCues cues) {
    }

    @Override
    public final void onShuffleChanged(boolean z) {
    }

    @Override
    public final void onMediaStateChanged(MediaState mediaState) {
    }

    @Override
    public final void onSuppressionChanged(int i) {
    }

    @Override
    public final void onPlaylistMetadataChanged(PlaylistMetadata metadata) {
    }

    @Override
    public final void onMediaItemTransition(PlayerMediaItem mediaItem, int i) {
    }

    @Override
    public final void onAudioSessionChanged(int i) {
    }

    @Override
    public final void onTracksChanged(PlayerTracks tracks) {
    }

    @Override
    public final void onFirstFrameRendered() {
    }

    @Override
    public final void onSkipSilenceChanged(boolean z) {
    }
}
