package com.galrotro.event.view.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.event.ui.hybrid.ComposeEventBottomSheetContainer;
import com.galrotro.android.ui.views.listing.hybrid.toolbar.HybridUiToolbar;
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.maps.mapbox.hybrid.HybridMapView;

/**
 * View binding for the Mapbox hybrid event layout. Every field is final and set once in the
 * constructor.
 */
public final class FragmentMapboxEventHybridBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ComposeEventBottomSheetContainer bottomSheetController;

  @NonNull
  public final MultiStateView content;

  @NonNull
  public final HybridUiToolbar hybridUiToolbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final FrameLayout listingListParent;

  @NonNull
  public final ConstraintLayout listingsAndMapError;

  @NonNull
  public final GalroTroButton listingsAndMapFailedButton;

  @NonNull
  public final ExtendedFloatingActionButton mapModeButton;

  @NonNull
  public final HybridMapView galrotroMap;

  @NonNull
  public final HybridVerticalListingListView verticalListingsListView;

  @NonNull
  public final HybridVerticalListingListView verticalSelectedMarkerListingsListView;

  /**
   * Arguments are positional. rootView and layoutCoordinator share a type, as do the two list
   * views, so a swapped order still compiles but binds the wrong views.
   */
  public FragmentMapboxEventHybridBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeEventBottomSheetContainer bottomSheetController,
      @NonNull MultiStateView content, @NonNull HybridUiToolbar hybridUiToolbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull FrameLayout listingListParent,
      @NonNull ConstraintLayout listingsAndMapError,
      @NonNull GalroTroButton listingsAndMapFailedButton,
      @NonNull ExtendedFloatingActionButton mapModeButton, @NonNull HybridMapView galrotroMap,
      @NonNull HybridVerticalListingListView verticalListingsListView,
      @NonNull HybridVerticalListingListView verticalSelectedMarkerListingsListView) {
    this.rootView = rootView;
    this.bottomSheetController = bottomSheetController;
    this.content = content;
    this.hybridUiToolbar = hybridUiToolbar;
    this.layoutCoordinator = layoutCoordinator;
    this.listingListParent = listingListParent;
    this.listingsAndMapError = listingsAndMapError;
    this.listingsAndMapFailedButton = listingsAndMapFailedButton;
    this.mapModeButton = mapModeButton;
    this.galrotroMap = galrotroMap;
    this.verticalListingsListView = verticalListingsListView;
    this.verticalSelectedMarkerListingsListView = verticalSelectedMarkerListingsListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is the CoordinatorLayout passed first, not layoutCoordinator.
    return rootView;
  }

}
