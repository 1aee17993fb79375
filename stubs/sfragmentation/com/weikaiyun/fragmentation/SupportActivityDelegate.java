// Stand-in for SFragmentation's SupportActivityDelegate (not served by the registry): back-press dispatch to the
// visible fragments, then pop or finish.
package com.weikaiyun.fragmentation;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivityDelegate {
    private final FragmentActivity activity;
    private final ISupportActivity support;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    /** The visible fragments answer first (child before parent); if none takes it, onBackPressedSupport. */
    public void onBackPressed() {
        ISupportFragment active = TransactionDelegate.getActiveFragment(fm());
        if (!TransactionDelegate.dispatchBackPressed(active)) {
            support.onBackPressedSupport();
        }
    }

    /** Pops the last started fragment; with none left, finishes the activity. */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 0) {
            TransactionDelegate.pop(fm());
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void post(Runnable runnable) {
        TransactionDelegate.post(runnable);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack) {
        TransactionDelegate.loadRoot(fm(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(fm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(fm(), null, toFragment, 0, launchMode, false);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(fm(), null, toFragment, requestCode, ISupportFragment.STANDARD, true);
    }

    public void startWithPop(ISupportFragment toFragment) {
        ISupportFragment top = TransactionDelegate.getTopFragment(fm());
        if (top == null) {
            TransactionDelegate.start(fm(), null, toFragment, 0, ISupportFragment.STANDARD, false);
        } else {
            TransactionDelegate.startWithPop(fm(), top, toFragment);
        }
    }

    public void pop() {
        TransactionDelegate.pop(fm());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(fm(), targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable);
    }
}
