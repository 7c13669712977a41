/*
 * View binding for the listing list. Its LinearLayout root holds the listings header, the
 * RecyclerView of listings, and two frame layouts. It also nests bindings for the expired-event,
 * error, loading and no-tickets states. Callers reach each state's own views through the nested
 * binding objects, so a new view in a state layout appears on that nested class and not here.
 */
package com.galrotro.event.view.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.ui.hybrid.listing.ListingHeaderView;

public final class ViewListingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The four state fields are bindings, not views. Their widgets are read through them, for
   * example listingError.listingErrorButton, and their roots through getRoot.
   */
  @NonNull
  public final ViewListingEventExpiredBinding eventExpiredError;

  @NonNull
  public final ViewListingErrorBinding listingError;

  @NonNull
  public final ViewListingLoadingBinding listingLoading;

  /**
   * The same ListingHeaderView type that the best-deal header view fills through
   * setTitleForDealQualityABTest.
   */
  @NonNull
  public final ListingHeaderView listingsHeader;

  @NonNull
  public final RecyclerView listingsList;

  @NonNull
  public final ViewListingNoTicketsBinding noTicketsWrap;

  @NonNull
  public final FrameLayout stateParent;

  public ViewListingListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ViewListingEventExpiredBinding eventExpiredError,
      @NonNull ViewListingErrorBinding listingError, @NonNull ViewListingLoadingBinding listingLoading,
      @NonNull ListingHeaderView listingsHeader, @NonNull RecyclerView listingsList,
      @NonNull ViewListingNoTicketsBinding noTicketsWrap, @NonNull FrameLayout stateParent) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.eventExpiredError = eventExpiredError;
    this.listingError = listingError;
    this.listingLoading = listingLoading;
    this.listingsHeader = listingsHeader;
    this.listingsList = listingsList;
    this.noTicketsWrap = noTicketsWrap;
    this.stateParent = stateParent;
  }

  /**
   * The narrowed return type gives callers the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
