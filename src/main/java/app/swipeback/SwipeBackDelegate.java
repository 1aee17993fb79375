/*
 * Adds swipe-back to a fragment that implements DismissibleFragment by keeping one SwipeBackLayout
 * for it. init builds that layout full-size and transparent from the fragment's context.
 * attachToSwipeBack hands the fragment and its view to the layout and returns the layout as the
 * view to show. setNestedView gives the page background to the content view. init must run before
 * attachToSwipeBack, or swipeBackLayout is still null.
 */
package app.swipeback;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weikaiyun.fragmentation.ISupportFragment;
import com.weikaiyun.fragmentation.SwipeBackLayout;

/**
 * Swipe-back for a fragment that is not a SwipeBackFragment (BaseDialogFragment): init creates the
 * SwipeBackLayout, attachToSwipeBack wraps the fragment's view in it, setNestedView gives the view
 * the page background.
 */
public final class SwipeBackDelegate {
    private final Fragment fragment;
    private final ISupportFragment support;
    public SwipeBackLayout swipeBackLayout;

    /**
     * Both casts throw ClassCastException at construction unless the object is a Fragment and an
     * ISupportFragment as well.
     */
    public SwipeBackDelegate(DismissibleFragment fragment) {
        this.fragment = (Fragment) fragment;
        this.support = (ISupportFragment) fragment;
    }

    public void init() {
        // requireContext throws IllegalStateException if the fragment is not attached yet, so init
        // belongs in or after onAttach.
        swipeBackLayout = new SwipeBackLayout(fragment.requireContext());
        swipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        swipeBackLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public View attachToSwipeBack(View view) {
        swipeBackLayout.attachToFragment(support, view);
        return swipeBackLayout;
    }

    public void setNestedView(View view) {
        // Given the wrapper itself, the background goes to its first child, which is the
        // fragment's own view.
        View content = view instanceof SwipeBackLayout ? ((SwipeBackLayout) view).getChildAt(0) : view;
        support.getSupportDelegate().setBackground(content);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
