package anim.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.Logger2;
import util.ResourceUtils;

/**
 * The two ends of an animation prefetch (MediaLoader.downloadFile started by AnimPlayer.prefetch): kind 0 takes the
 * saved file's path and stores it for the url, where AnimPlayer.getCachedFile looks; any other kind takes the
 * download's error and logs it.
 */
public final class ObserverWrapper implements Function1 {
    public final String url;
    public final int kind;

    public ObserverWrapper(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            ResourceUtils.putString(url, (String) value);
        } else {
            Logger2.e(url + " download failed: " + value);
        }
        return Unit.INSTANCE;
    }
}
