/*
 * Supplies one of two lazy results for a MusicPickerFragment, by type: 0 builds its
 * MediaListAdapter, and any other value opens an AudioSelectFragment for a result and returns
 * Unit.
 */
package app.room;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentFactory implements Function0 {
    public final int type;
    public final MusicPickerFragment host;
    public FragmentFactory(MusicPickerFragment host, int type){
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch(type){
            case 0:
                return new MediaListAdapter(this.host);
            default:
                AudioSelectFragment fragment = new AudioSelectFragment();
                fragment.setArguments(new Bundle());
                // Request code 1 identifies this picker's result.
                host.startForResult(fragment, 1);
                return Unit.INSTANCE;
        }
    }
}
