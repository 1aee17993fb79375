// Stand-in for media3's MediaCodecAudioRenderer (served, but its eventDispatcher is private there), as the app's
// merged copy of its audio sink listener reads it (app.game.StageHolder.onAudioSinkError).
package N0;

public class MediaCodecAudioRenderer {
    public EventDispatcher eventDispatcher;
}
