// Stand-in for SFragmentation's ISupportActivity (not served by the registry): the activity side of the replacement.
package com.weikaiyun.fragmentation;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    void onBackPressedSupport();

    void post(Runnable runnable);
}
