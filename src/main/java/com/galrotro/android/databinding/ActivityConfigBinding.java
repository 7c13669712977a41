package com.galrotro.android.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps only the tab layout and the pager. The root CoordinatorLayout is accepted but not
 * retained.
 */
public final class ActivityConfigBinding {
  public final TabLayout debugTabLayout;

  public final ViewPager debugViewPager;

  public ActivityConfigBinding(CoordinatorLayout rootView, TabLayout debugTabLayout, ViewPager
      debugViewPager) {
    this.debugTabLayout = debugTabLayout;
    this.debugViewPager = debugViewPager;
  }
}
