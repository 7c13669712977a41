package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.event.promotions.EventPromotionView;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.views.listing.filters.ListingFiltersView;
import com.galrotro.android.ui.views.listing.hybrid.horizontal.HybridHorizontalListingListView;
import com.galrotro.android.ui.views.listing.hybrid.toolbar.HybridUiToolbar;
import com.galrotro.android.ui.views.listing.hybrid.vertical.HybridVerticalListingListView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.maps.mapbox.hybrid.HybridMapView;

/**
 * Holds the views of the hybrid map-and-listings screen, so callers get typed fields instead of
 * looking views up by id. Every field is final and is set once, in the constructor.
 */
public final class FragmentMapboxEventHybridBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MultiStateView content;

  @NonNull
  public final ContentLoadingFrameLayout errorState;

  @NonNull
  public final EventPromotionView eventPromotionView;

  @NonNull
  public final FloatingActionButton horizontalListingsCloseSectionButton;

  @NonNull
  public final HybridHorizontalListingListView horizontalListingsListView;

  @NonNull
  public final HybridHorizontalListingListView horizontalSelectedMarkerListingsListView;

  @NonNull
  public final HybridUiToolbar hybridUiToolbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final ListingFiltersView listingFilters;

  @NonNull
  public final FrameLayout listingListParent;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final GalroTroButton mapRetryButton;

  @NonNull
  public final FrameLayout noMapSwitcher;

  @NonNull
  public final HybridMapView galrotroMap;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final HybridVerticalListingListView verticalListingsListView;

  @NonNull
  public final HybridVerticalListingListView verticalSelectedMarkerListingsListView;

  @NonNull
  public final View viewFiltersBackgroundOverlay;

  public FragmentMapboxEventHybridBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MultiStateView content, @NonNull ContentLoadingFrameLayout errorState,
      @NonNull EventPromotionView eventPromotionView,
      @NonNull FloatingActionButton horizontalListingsCloseSectionButton,
      @NonNull HybridHorizontalListingListView horizontalListingsListView,
      @NonNull HybridHorizontalListingListView horizontalSelectedMarkerListingsListView,
      @NonNull HybridUiToolbar hybridUiToolbar, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull ListingFiltersView listingFilters, @NonNull FrameLayout listingListParent,
      @NonNull FrameLayout mapContainer, @NonNull GalroTroButton mapRetryButton,
      @NonNull FrameLayout noMapSwitcher, @NonNull HybridMapView galrotroMap,
      @NonNull FrameLayout stateContainer, @NonNull NoMapBinding textNoMap,
      @NonNull HybridVerticalListingListView verticalListingsListView,
      @NonNull HybridVerticalListingListView verticalSelectedMarkerListingsListView,
      @NonNull View viewFiltersBackgroundOverlay) {
    this.rootView = rootView;
    this.content = content;
    this.errorState = errorState;
    this.eventPromotionView = eventPromotionView;
    this.horizontalListingsCloseSectionButton = horizontalListingsCloseSectionButton;
    this.horizontalListingsListView = horizontalListingsListView;
    this.horizontalSelectedMarkerListingsListView = horizontalSelectedMarkerListingsListView;
    this.hybridUiToolbar = hybridUiToolbar;
    this.layoutCoordinator = layoutCoordinator;
    this.listingFilters = listingFilters;
    this.listingListParent = listingListParent;
    this.mapContainer = mapContainer;
    this.mapRetryButton = mapRetryButton;
    this.noMapSwitcher = noMapSwitcher;
    this.galrotroMap = galrotroMap;
    this.stateContainer = stateContainer;
    this.verticalListingsListView = verticalListingsListView;
    this.verticalSelectedMarkerListingsListView = verticalSelectedMarkerListingsListView;
    this.viewFiltersBackgroundOverlay = viewFiltersBackgroundOverlay;
  }

  /**
   * Always returns the rootView given to the constructor, not layoutCoordinator, even though both
   * are CoordinatorLayouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
