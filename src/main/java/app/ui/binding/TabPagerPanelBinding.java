package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common.base.ViewProvider;

import com.google.android.material.tabs.TabLayout;

import util.ViewFinder;

/**
 * Binds a RelativeLayout root to a tab strip and a ViewPager2. Linking the tabs to the pager is
 * left to the caller. Views are stored as passed.
 * Same views as TabPagerBinding, but this class also inflates its own layout.
 * (inflate gives a LinearLayout root.)
 */
public final class TabPagerPanelBinding implements ViewProvider {
    public final ViewGroup rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabPagerPanelBinding(RelativeLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public TabPagerPanelBinding(LinearLayout rootView, TabLayout tabLayout,
        ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }

  /**
   * Inflates detached from any parent and looks up the tab strip, then the pager. The first one
   * missing ends the search and is reported by resource name.
   */
  public static TabPagerPanelBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558703, null, false);
    int id;
    missingId: {
      // The tab strip is checked first, so if both are missing only its ID appears in the error.
      id = 2131363628;
      TabLayout tabLayout = (TabLayout) ViewFinder.findView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }
      id = 2131364155;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(id, rootView);
      if (viewPager == null) {
        break missingId;
      }
      return new TabPagerPanelBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // getResourceName resolves the ID that failed into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
