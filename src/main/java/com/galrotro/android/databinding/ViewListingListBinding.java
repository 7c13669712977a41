package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.listing.ListingHeaderView;

/**
 * Holds the views of the listing list layout. Every field is final, so a binding always points at
 * the one view tree it was built from.
 */
public final class ViewListingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The error, loading and no-tickets entries are nested bindings, not views. Reach each one's
   * view in this tree through its getRoot().
   */
  @NonNull
  public final ViewListingErrorBinding listingError;

  @NonNull
  public final ViewListingLoadingBinding listingLoading;

  @NonNull
  public final ListingHeaderView listingsHeader;

  @NonNull
  public final RecyclerView listingsList;

  @NonNull
  public final ViewListingNoTicketsBinding noTicketsWrap;

  @NonNull
  public final FrameLayout stateParent;

  public ViewListingListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull ViewListingEventExpiredBinding eventExpiredError,
      @NonNull ViewListingErrorBinding listingError,
      @NonNull ViewListingLoadingBinding listingLoading, @NonNull ListingHeaderView listingsHeader,
      @NonNull RecyclerView listingsList, @NonNull ViewListingNoTicketsBinding noTicketsWrap,
      @NonNull FrameLayout stateParent) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.listingError = listingError;
    this.listingLoading = listingLoading;
    this.listingsHeader = listingsHeader;
    this.listingsList = listingsList;
    this.noTicketsWrap = noTicketsWrap;
    this.stateParent = stateParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
