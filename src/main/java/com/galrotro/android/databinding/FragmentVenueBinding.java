package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar;
import com.galrotro.android.ui.views.venue.VenueHeaderView;
import com.galrotro.android.ui.views.venue.VenueLongHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;

/**
 * View binding for the venue fragment. It holds a CoordinatorLayout root with the app bar,
 * toolbar, the two header views and the events RecyclerView.
 */
public final class FragmentVenueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HalfOutlineAppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView eventsListView;

  @NonNull
  public final BrandRoundedButtonOverlayToolbar toolbarRounded;

  @NonNull
  public final VenueHeaderView viewHeader;

  @NonNull
  public final VenueLongHeaderView viewHeaderLong;

  /**
   * Each argument has a distinct type, so a wrong order fails to compile rather than binding the
   * wrong view.
   */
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
}
