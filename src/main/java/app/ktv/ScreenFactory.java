/*
 * A no-argument function for MusicSearchFragment whose variant chooses the result. Variant 0
 * pushes an AudioSelectFragment and returns Unit, while any other variant returns a new
 * LocalMediaAdapter on each call.
 */
package app.ktv;

import app.room.AudioSelectFragment;

import app.level.CallbackDispatcher;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * variant 0 打开 AudioSelectFragment 并设置其回调，其余创建 {@link LocalMediaAdapter}
 */
public final class ScreenFactory implements Function0 {
    public final MusicSearchFragment host;
    public final int variant;

    public ScreenFactory(MusicSearchFragment host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                AudioSelectFragment audioSelectFragment = new AudioSelectFragment();
                Bundle bundle = new Bundle();
                audioSelectFragment.setArguments(bundle);
                // The loader is assigned before rootStart, so the callback is in place when the
                // screen opens.
                audioSelectFragment.loader = new CallbackDispatcher(host, 23);
                host.rootStart(audioSelectFragment);
                return Unit.INSTANCE;
            default:
                return new LocalMediaAdapter(host);
        }
    }
}
