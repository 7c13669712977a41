package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.ga.filters.GAListingFiltersView;
import com.galrotro.android.ui.seatbar.SgSeatBar;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;

/**
 * noTicketsEmptyState is the older MultiStateView class, while other bindings here use
 * MultiStateViewV2. The two are distinct types, so one cannot be assigned to the other.
 */
public final class ViewGaEventContentBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SgSeatBar accessCodeSeatbar;

  @NonNull
  public final ContentLoadingFrameLayout errorView;

  @NonNull
  public final GAListingFiltersView listingFilters;

  @NonNull
  public final SgComposeView listingsError;

  @NonNull
  public final SgComposeView listingsList;

  @NonNull
  public final ContentLoadingFrameLayout loadingView;

  @NonNull
  public final MultiStateView noTicketsEmptyState;

  @NonNull
  public final SgSeatBar packagesSeatbar;

  @NonNull
  public final View viewFiltersBackgroundOverlay;

  /**
   * Two SgSeatBar, two ContentLoadingFrameLayout, two SgComposeView and two View parameters share
   * types. A swapped pair compiles silently, so call sites must keep this order.
   */
  public ViewGaEventContentBinding(@NonNull View rootView, @NonNull SgSeatBar accessCodeSeatbar,
      @NonNull ContentLoadingFrameLayout errorView, @NonNull GAListingFiltersView listingFilters,
      @NonNull SgComposeView listingsError, @NonNull SgComposeView listingsList,
      @NonNull ContentLoadingFrameLayout loadingView, @NonNull MultiStateView noTicketsEmptyState,
      @NonNull SgSeatBar packagesSeatbar, @NonNull View viewFiltersBackgroundOverlay) {
    this.rootView = rootView;
    this.accessCodeSeatbar = accessCodeSeatbar;
    this.errorView = errorView;
    this.listingFilters = listingFilters;
    this.listingsError = listingsError;
    this.listingsList = listingsList;
    this.loadingView = loadingView;
    this.noTicketsEmptyState = noTicketsEmptyState;
    this.packagesSeatbar = packagesSeatbar;
    this.viewFiltersBackgroundOverlay = viewFiltersBackgroundOverlay;
  }
}
