/*
 * Holds direct references to eleven views of one screen so callers can use them without id
 * lookups. The constructor takes a CoordinatorLayout root plus ten child views and stores each in
 * a public final field, and getRoot returns that root typed as plain View. The class does no
 * lookup or inflation of its own, so whoever calls the constructor must already hold every view.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.event.ga.filters.GAListingFiltersView;
import com.galrotro.android.ui.seatbar.SgSeatBar;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ActivityGaEventContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SgSeatBar accessCodeSeatbar;

  @NonNull
  public final ContentLoadingFrameLayout errorView;

  @NonNull
  public final GAListingFiltersView listingFilters;

  @NonNull
  public final RecyclerView listingsList;

  @NonNull
  public final ContentLoadingFrameLayout loadingView;

  @NonNull
  public final MultiStateView noTicketsEmptyState;

  @NonNull
  public final SgSeatBar packagesSeatbar;

  @NonNull
  public final GalroTroButton retryButton;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final View viewFiltersBackgroundOverlay;

  /**
   * Arguments are positional and some share a type, two SgSeatBar and two
   * ContentLoadingFrameLayout, so swapping errorView with loadingView, or accessCodeSeatbar with
   * packagesSeatbar, still compiles and binds the wrong view without any error.
   */
  public ActivityGaEventContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SgSeatBar accessCodeSeatbar, @NonNull ContentLoadingFrameLayout errorView,
      @NonNull GAListingFiltersView listingFilters, @NonNull RecyclerView listingsList,
      @NonNull ContentLoadingFrameLayout loadingView,
      @NonNull MultiStateView noTicketsEmptyState, @NonNull SgSeatBar packagesSeatbar,
      @NonNull GalroTroButton retryButton, @NonNull FrameLayout stateContainer,
      @NonNull View viewFiltersBackgroundOverlay) {
    this.rootView = rootView;
    this.accessCodeSeatbar = accessCodeSeatbar;
    this.errorView = errorView;
    this.listingFilters = listingFilters;
    this.listingsList = listingsList;
    this.loadingView = loadingView;
    this.noTicketsEmptyState = noTicketsEmptyState;
    this.packagesSeatbar = packagesSeatbar;
    this.retryButton = retryButton;
    this.stateContainer = stateContainer;
    this.viewFiltersBackgroundOverlay = viewFiltersBackgroundOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
