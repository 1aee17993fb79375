package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common.base.ViewProvider;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip plus pager in a LinearLayout. Linking the two is left to whoever uses this binding.
 */
public final class TabPagerBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
