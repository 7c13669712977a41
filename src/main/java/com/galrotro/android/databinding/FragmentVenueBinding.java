/*
 * Binds the fragment_venue layout, rooted in a CoordinatorLayout, to its app bar, events
 * RecyclerView, rounded overlay toolbar and two venue header views. inflate() creates the tree and
 * defers to bind(), which looks up the five children by id and throws a NullPointerException
 * naming the first one it cannot find. Both header views are required, so a layout missing either
 * the short or the long header fails to bind.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar;
import com.galrotro.android.ui.views.venue.VenueHeaderView;
import com.galrotro.android.ui.views.venue.VenueLongHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;

public final class FragmentVenueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HalfOutlineAppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView eventsListView;

  @NonNull
  public final BrandRoundedButtonOverlayToolbar toolbarRounded;

  /**
   * Short header at view_header; viewHeaderLong below is a separate view of a different type, and
   * both are held at once.
   */
  @NonNull
  public final VenueHeaderView viewHeader;

  @NonNull
  public final VenueLongHeaderView viewHeaderLong;

  public FragmentVenueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HalfOutlineAppBarLayout appBarLayout, @NonNull RecyclerView eventsListView,
      @NonNull BrandRoundedButtonOverlayToolbar toolbarRounded,
      @NonNull VenueHeaderView viewHeader, @NonNull VenueLongHeaderView viewHeaderLong) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.eventsListView = eventsListView;
    this.toolbarRounded = toolbarRounded;
    this.viewHeader = viewHeader;
    this.viewHeaderLong = viewHeaderLong;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent, if any, only shapes layout params, and attaching is
    // done by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.app_bar_layout;
      HalfOutlineAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.events_list_view;
      RecyclerView eventsListView = ViewBindings.findChildViewById(rootView, id);
      if (eventsListView == null) {
        break missingId;
      }

      id = R.id.toolbar_rounded;
      BrandRoundedButtonOverlayToolbar toolbarRounded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRounded == null) {
        break missingId;
      }

      id = R.id.view_header;
      VenueHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_header_long;
      VenueLongHeaderView viewHeaderLong = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderLong == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; children are passed in lookup order,
      // which matches the constructor's parameters.
      return new FragmentVenueBinding((CoordinatorLayout) rootView, appBarLayout, eventsListView, toolbarRounded, viewHeader, viewHeaderLong);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
