/*
 * Holds the views of the event listings content: two seat bars, error and loading frames, listing
 * filters, the compose list and its error view, an empty-state container and a filter background
 * overlay. Both inflate overloads lead to bind, which looks up all nine children in a fixed order
 * and throws a NullPointerException naming the first missing id. The root is kept as a plain view
 * with no cast, so any root view type is accepted and getRoot returns it unchanged.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.ga.filters.GAListingFiltersView;
import com.galrotro.android.ui.seatbar.SgSeatBar;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;

public final class ViewGaEventContentBinding implements ViewBinding {
  /**
   * Typed as a plain view, so the layout's root can change type without breaking bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SgSeatBar accessCodeSeatbar;

  /**
   * The error and loading frames share one type, so each field depends on the id it was found
   * under, not its class.
   */
  @NonNull
  public final ContentLoadingFrameLayout errorView;

  @NonNull
  public final GAListingFiltersView listingFilters;

  @NonNull
  public final SgComposeView listingsError;

  /**
   * Both the list and its error view are compose views; bind keeps them apart only by id.
   */
  @NonNull
  public final SgComposeView listingsList;

  @NonNull
  public final ContentLoadingFrameLayout loadingView;

  /**
   * Found by id below the root, so this empty-state container is a child view, separate from
   * rootView.
   */
  @NonNull
  public final MultiStateView noTicketsEmptyState;

  @NonNull
  public final SgSeatBar packagesSeatbar;

  /**
   * Declared as a plain view, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewFiltersBackgroundOverlay;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGaEventContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied and the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGaEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added only by the addView below; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ga_event_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGaEventContentBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine steps sets id before looking up, so a break leaves id at the first missing
    // view and skips every later lookup.
    missingId: {
      id = R.id.access_code_seatbar;
      // A view with this id whose class is not a seat bar throws ClassCastException at this
      // assignment rather than returning null.
      SgSeatBar accessCodeSeatbar = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeSeatbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      ContentLoadingFrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.listing_filters;
      GAListingFiltersView listingFilters = ViewBindings.findChildViewById(rootView, id);
      if (listingFilters == null) {
        break missingId;
      }

      id = R.id.listings_error;
      SgComposeView listingsError = ViewBindings.findChildViewById(rootView, id);
      if (listingsError == null) {
        break missingId;
      }

      id = R.id.listings_list;
      SgComposeView listingsList = ViewBindings.findChildViewById(rootView, id);
      if (listingsList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ContentLoadingFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_tickets_empty_state;
      MultiStateView noTicketsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsEmptyState == null) {
        break missingId;
      }

      id = R.id.packages_seatbar;
      SgSeatBar packagesSeatbar = ViewBindings.findChildViewById(rootView, id);
      if (packagesSeatbar == null) {
        break missingId;
      }

      id = R.id.view_filters_background_overlay;
      View viewFiltersBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewFiltersBackgroundOverlay == null) {
        break missingId;
      }

      // rootView is passed as given, with no cast, so unlike the other lookups this step can never
      // throw.
      return new ViewGaEventContentBinding(rootView, accessCodeSeatbar, errorView, listingFilters, listingsError, listingsList, loadingView, noTicketsEmptyState, packagesSeatbar, viewFiltersBackgroundOverlay);
    }
    // The full resource name identifies which of the nine ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
