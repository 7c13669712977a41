/*
 * Binds the views of the fragment_tabbed_tracking layout. inflate builds the view tree and hands
 * it to bind. bind looks up the app bar, floating action button, tabs, toolbar and pager by ID and
 * passes them to the constructor, while the CoordinatorLayout root is stored for getRoot. A
 * missing child stops binding with a NullPointerException naming that view's resource.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galrotro.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;

/** A view binding class for the fragment layout file {@code fragment_tabbed_tracking}. */
public final class FragmentTabbedTrackingBinding implements ViewBinding {
  /** The view to wrap everything in. */
  public final CoordinatorLayout rootView;

  /** The app bar holding the toolbar and the tabs. */
  public final HalfOutlineAppBarLayout appBarLayout;

  /** A floating action button. */
  public final FloatingActionButton fab;

  /** Tabs for switching between the tracking pages. */
  public final TabLayout tabLayout;

  /** The toolbar. */
  public final Toolbar toolbar;

  /** A view pager holding the tracking pages. */
  public final ViewPager trackingPager;

  /**
   * Stores the views as given, without checks, and the appbarLayout argument fills the
   * appBarLayout field; bind only calls this after every view has been found.
   */
  public FragmentTabbedTrackingBinding(
      CoordinatorLayout rootView,
      HalfOutlineAppBarLayout appbarLayout,
      FloatingActionButton fab,
      TabLayout tabLayout,
      Toolbar toolbar,
      ViewPager trackingPager) {
    this.rootView = rootView;
    this.appBarLayout = appbarLayout;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.trackingPager = trackingPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout parameters from parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.fragment_tabbed_tracking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedTrackingBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so after a break it names the first view not found,
    // checked in the order app bar, fab, tabs, toolbar, pager.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      HalfOutlineAppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracking_pager;
      ViewPager trackingPager = ViewBindings.findChildViewById(rootView, id);
      if (trackingPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // with ClassCastException.
      return new FragmentTabbedTrackingBinding((CoordinatorLayout) rootView, appbarLayout, fab, tabLayout, toolbar, trackingPager);
    }
    // Reached only through a break: for example, if only the toolbar is missing, id is
    // R.id.toolbar and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
