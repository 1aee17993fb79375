// Stand-in for SFragmentation's TransactionDelegate (not served by the registry): the fragment transactions behind
// start/pop/loadRootFragment, done with androidx FragmentManager. A started fragment is added over the one that starts
// it (which is hidden and held at STARTED, so it gets onPause/onInvisible) and recorded on the back stack under a
// name of its own; pop takes the last record off.
package com.weikaiyun.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;

public final class TransactionDelegate {
    static final String ARG_CONTAINER = "fragmentation_arg_container";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TransactionDelegate() {
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static String entryName(Object fragment) {
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    private static void putContainer(Fragment fragment, int containerId) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ARG_CONTAINER, containerId);
    }

    private static int containerOf(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey(ARG_CONTAINER)) {
            return args.getInt(ARG_CONTAINER);
        }
        return fragment.getId();
    }

    private static FragmentTransaction begin(FragmentManager fm, boolean animate) {
        FragmentTransaction ft = fm.beginTransaction();
        if (animate) {
            Fragmentation f = Fragmentation.getDefault();
            ft.setCustomAnimations(f.getEnter(), f.getExit(), f.getPopEnter(), f.getPopExit());
        }
        return ft;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment fragment = (Fragment) to;
        putContainer(fragment, containerId);
        FragmentTransaction ft = begin(fm, false).add(containerId, fragment, to.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(entryName(to));
        }
        ft.commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = begin(fm, false);
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            putContainer(fragment, containerId);
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        Fragment showFragment = (Fragment) show;
        FragmentTransaction ft = begin(fm, false).show(showFragment).setMaxLifecycle(showFragment, Lifecycle.State.RESUMED);
        if (hide == null) {
            for (Fragment other : fm.getFragments()) {
                if (other != showFragment && other instanceof ISupportFragment && !(other instanceof DialogFragment)
                        && other.getId() == showFragment.getId()) {
                    ft.hide(other).setMaxLifecycle(other, Lifecycle.State.STARTED);
                }
            }
        } else if (hide != show) {
            Fragment hideFragment = (Fragment) hide;
            ft.hide(hideFragment).setMaxLifecycle(hideFragment, Lifecycle.State.STARTED);
        }
        ft.commitAllowingStateLoss();
    }

    /** Starts {@code to} over {@code from} (the top fragment of fm when from is null). */
    static void start(FragmentManager fm, ISupportFragment from, ISupportFragment to, int requestCode, int launchMode,
                      boolean forResult) {
        if (from == null) {
            from = getTopFragment(fm);
        }
        Fragment fromFragment = (Fragment) from;
        Fragment toFragment = (Fragment) to;
        if (launchMode != ISupportFragment.STANDARD) {
            ISupportFragment existing = findFragment(fm, to.getClass());
            ISupportFragment top = getTopFragment(fm);
            if (existing != null && (launchMode == ISupportFragment.SINGLETASK || existing == top)) {
                Bundle newBundle = to.getSupportDelegate().newBundle;
                if (newBundle == null) {
                    newBundle = toFragment.getArguments();
                }
                if (existing != top) {
                    popTo(fm, existing.getClass().getName(), false, null);
                }
                existing.onNewBundle(newBundle);
                return;
            }
        }
        int containerId = fromFragment != null ? containerOf(fromFragment) : 0;
        if (containerId == 0) {
            containerId = android.R.id.content;
        }
        putContainer(toFragment, containerId);
        if (forResult) {
            to.getSupportDelegate().resultRecord = new ResultRecord(requestCode, from);
        }
        FragmentTransaction ft = begin(fm, true).add(containerId, toFragment, to.getClass().getName());
        if (fromFragment != null) {
            ft.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
        }
        ft.addToBackStack(entryName(to));
        ft.commitAllowingStateLoss();
    }

    static void startWithPop(FragmentManager fm, ISupportFragment from, ISupportFragment to) {
        Fragment fromFragment = (Fragment) from;
        int count = fm.getBackStackEntryCount();
        if (count > 0 && entryName(from).equals(fm.getBackStackEntryAt(count - 1).getName())) {
            fm.popBackStackImmediate();
            start(fm, getTopFragment(fm), to, 0, ISupportFragment.STANDARD, false);
            return;
        }
        int containerId = containerOf(fromFragment);
        putContainer((Fragment) to, containerId);
        begin(fm, true).remove(fromFragment).add(containerId, (Fragment) to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    static void popTo(FragmentManager fm, String targetClassName, boolean includeTarget, Runnable afterPop) {
        int count = fm.getBackStackEntryCount();
        String prefix = targetClassName + "@";
        String popName = null;
        int flags = 0;
        for (int i = count - 1; i >= 0; i--) {
            String name = fm.getBackStackEntryAt(i).getName();
            if (name != null && name.startsWith(prefix)) {
                popName = name;
                flags = includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
                break;
            }
        }
        if (popName == null && !includeTarget && count > 0 && findFragment(fm, targetClassName) != null) {
            // the target is a root fragment: everything above it goes
            popName = fm.getBackStackEntryAt(0).getName();
            flags = FragmentManager.POP_BACK_STACK_INCLUSIVE;
        }
        if (popName != null && !fm.isStateSaved()) {
            fm.popBackStackImmediate(popName, flags);
        }
        if (afterPop != null) {
            afterPop.run();
        }
    }

    static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !(f instanceof DialogFragment) && f.isAdded() && !f.isHidden()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** The deepest visible fragment: the top of fm, then the top of its children, and so on. */
    static ISupportFragment getActiveFragment(FragmentManager fm) {
        ISupportFragment top = getTopFragment(fm);
        while (top != null) {
            ISupportFragment child = getTopFragment(((Fragment) top).getChildFragmentManager());
            if (child == null) {
                break;
            }
            top = child;
        }
        return top;
    }

    /** The active fragment first, then its parents; true when one of them handled the back press. */
    static boolean dispatchBackPressed(ISupportFragment fragment) {
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) {
                return true;
            }
            Fragment parent = ((Fragment) fragment).getParentFragment();
            fragment = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> cls) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (cls.isInstance(f) && !f.isRemoving()) {
                return (T) f;
            }
        }
        return null;
    }

    private static Fragment findFragment(FragmentManager fm, String className) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getName().equals(className)) {
                return f;
            }
        }
        return null;
    }

    /** What startForResult leaves on the started fragment: who asked, and the answer set by setFragmentResult. */
    static final class ResultRecord {
        final int requestCode;
        final ISupportFragment from;
        int resultCode = ISupportFragment.RESULT_CANCELED;
        Bundle resultBundle;

        ResultRecord(int requestCode, ISupportFragment from) {
            this.requestCode = requestCode;
            this.from = from;
        }
    }
}
