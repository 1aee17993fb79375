// Stand-in for media3's AudioRendererEventListener.EventDispatcher (served, but its handler and listener are private
// there): the handler the audio events are posted on and the listener they go to.
package N0;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public class EventDispatcher {
    public Handler handler;
    public AudioRendererEventListener listener;

    public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
