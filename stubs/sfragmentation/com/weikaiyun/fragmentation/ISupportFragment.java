// Stand-in for SFragmentation's ISupportFragment (com.github.weikaiyun:SFragmentation, JitPack only: not served by the registry).
// A small replacement on androidx FragmentManager; only the members the app calls.
package com.weikaiyun.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    SupportFragmentDelegate getSupportDelegate();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    boolean onBackPressedSupport();

    default void post(Runnable runnable) {
        getSupportDelegate().post(runnable);
    }

    default void setFragmentResult(int resultCode, Bundle bundle) {
        getSupportDelegate().setFragmentResult(resultCode, bundle);
    }

    default void putNewBundle(Bundle newBundle) {
        getSupportDelegate().putNewBundle(newBundle);
    }

    default void lazyInit() {
    }
}
