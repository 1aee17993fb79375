// Stand-in for a class the shrinker merged from several library callbacks (its callers use it as androidx.core's
// FontsContractCompat.FontRequestCallback, as the SUD engine loaders' game adapter, and elsewhere as an OkHttp
// callback, a MediaCodec bridge and a refresh kernel; those roles are not written here): the object it serves and
// its kind.
package app.game;

import androidx.core.provider.FontsContractCompat;

public class MultiTypeAdapter extends FontsContractCompat.FontRequestCallback implements codec.CodecBridge {
    public final Object target;
    public final int kind;
    /** The SUD core install stage a download adapter serves (core/download/GameCoreManagerBase.onInstallSuccess). */
    public Object owner;

    public MultiTypeAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
