// Stand-in for SFragmentation's SupportFragmentDelegate (not served by the registry): the fragment-side calls of the
// replacement, carried out by TransactionDelegate on the fragment's own and child FragmentManagers.
package com.weikaiyun.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    protected FragmentActivity _mActivity;

    Bundle newBundle;
    TransactionDelegate.ResultRecord resultRecord;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public FragmentActivity getActivity() {
        return _mActivity;
    }

    public void onAttach(Context context) {
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    /**
     * Nothing is read back from savedInstanceState in this stub, so the flags written by
     * onSaveInstanceState are never used when the fragment is recreated. The library's delegate
     * restores its saved state at this point.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(Bundle savedInstanceState) {
        View view = fragment.getView();
        if (view != null) {
            setBackground(view);
        }
    }

    /** Saves whether the fragment was started by start(), has a pending pop, and is visible. */
    public void onSaveInstanceState(Bundle outState) {
        Bundle args = fragment.getArguments();
        outState.putBoolean("s_fragmentation_fragment_start_prop", args != null && args.containsKey(TransactionDelegate.ARG_CONTAINER));
        outState.putBoolean("s_fragmentation_fragment_pop_prop", false);
        outState.putBoolean("s_fragmentation_fragment_visible_prop", !fragment.isHidden());
    }

    /** Gives a view without a background the window background of the activity's theme. */
    public void setBackground(View view) {
        if (view.getBackground() != null || _mActivity == null) {
            return;
        }
        TypedArray a = _mActivity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        if (background != 0) {
            view.setBackgroundResource(background);
        }
    }

    /** Hands the answer of a fragment started for result to the fragment that started it, once it is popped. */
    public void onDestroy() {
        TransactionDelegate.ResultRecord record = resultRecord;
        resultRecord = null;
        if (record == null || record.from == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        final TransactionDelegate.ResultRecord r = record;
        TransactionDelegate.post(() -> r.from.onFragmentResult(r.requestCode, r.resultCode, r.resultBundle));
    }

    public void post(Runnable runnable) {
        TransactionDelegate.post(runnable);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        if (resultRecord != null) {
            resultRecord.resultCode = resultCode;
            resultRecord.resultBundle = bundle;
        }
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void hideSoftInput() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack) {
        TransactionDelegate.loadRoot(fragment.getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(fragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(fragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(fragment.getParentFragmentManager(), support, toFragment, 0, launchMode, false);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(fragment.getParentFragmentManager(), support, toFragment, requestCode,
                ISupportFragment.STANDARD, true);
    }

    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(fragment.getParentFragmentManager(), support, toFragment);
    }

    public void pop() {
        TransactionDelegate.pop(fragment.getParentFragmentManager());
    }

    public void popChild() {
        TransactionDelegate.pop(fragment.getChildFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(fragment.getParentFragmentManager(), targetFragmentClass.getName(),
                includeTargetFragment, afterPopTransactionRunnable);
    }
}
