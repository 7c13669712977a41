package com.galrotro.android.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;

/** A view binding class for the fragment layout file {@code fragment_tabbed_tracking}. */
public final class FragmentTabbedTrackingBinding {
  /** The view to wrap everything in. */
  public final CoordinatorLayout rootView;

  /** A floating action button. */
  public final FloatingActionButton fab;

  /** Tabs for switching between the tracking pages. */
  public final TabLayout tabLayout;

  /** The toolbar. */
  public final Toolbar toolbar;

  /** A view pager holding the tracking pages. */
  public final ViewPager trackingPager;

  /**
   * appbarLayout is accepted but not stored, so the app bar cannot be reached through this
   * binding.
   */
  public FragmentTabbedTrackingBinding(
      CoordinatorLayout rootView,
      HalfOutlineAppBarLayout appbarLayout,
      FloatingActionButton fab,
      TabLayout tabLayout,
      Toolbar toolbar,
      ViewPager trackingPager) {
    // Fields hold the passed instances unchanged, with no null checks.
    this.rootView = rootView;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.trackingPager = trackingPager;
  }

}
