// Stand-in for the shrunk lambda class (N0.o_2) of media3's AudioRendererEventListener.EventDispatcher that runs one
// audio event on the handler's thread; kind 1 is audioSinkError (app.game.StageHolder.onAudioSinkError).
package N0;

public final class o_2 implements Runnable {
    private final EventDispatcher dispatcher;
    private final Exception error;
    private final int kind;

    public o_2(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && dispatcher.listener != null) {
            dispatcher.listener.onAudioSinkError(error);
        }
    }
}
