// Stand-in for firebase-auth's background-state listener of its token refresher (not served), merged by the shrinker
// under com.google.android.gms.common.api.internal.D_2 (kind 1: app.dispatch2.DispatchHandler kind 16 adds it to
// BackgroundDetector). The stand-in refresher (d7.h_2) never schedules a refresh, so there is nothing to pause or resume.
package com.google.android.gms.common.api.internal;

public final class D_2 implements BackgroundDetector.BackgroundStateChangeListener {
    public final Object a;
    public final int b;

    public D_2(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
    }
}
