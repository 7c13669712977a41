/*
 * Inflates or binds the listing list layout and gathers its views into one object with final
 * fields. bind looks up each required child by id in a fixed order. For each of the four included
 * sub-layouts (expired, error, loading and no tickets) it passes the found view to that layout's
 * own bind, so their inner checks run as part of this one. inflate creates the root, optionally
 * attaches it, and then hands it to bind, so both ways in share the same checks and the same
 * missing-view exception.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.listing.ListingHeaderView;

public final class ViewListingListBinding implements ViewBinding {
  @NonNull
  public final ViewListingEventExpiredBinding eventExpiredError;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewListingErrorBinding listingError;

  /**
   * Its rootView and listingLoading fields hold the same object: the view found under
   * listing_loading, cast to ContentLoadingFrameLayout by the nested bind.
   */
  @NonNull
  public final ViewListingLoadingBinding listingLoading;

  @NonNull
  public final ListingHeaderView listingsHeader;

  @NonNull
  public final RecyclerView listingsList;

  /**
   * As with listingLoading, the nested binding's rootView and noTicketsWrap are both the view
   * found under no_tickets_wrap.
   */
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
    this.eventExpiredError = eventExpiredError;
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

  @NonNull
  public static ViewListingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view, so the binding's root is the inflated view itself.
    View root = inflater.inflate(R.layout.view_listing_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    // The view is added before bind runs, so a missing child still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListingListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.content_container;
      // findChildViewById is generic and the cast happens at this assignment, so a view of another
      // class under this id throws ClassCastException rather than the missing-view exception.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.event_expired_error;
      View eventExpiredError = ViewBindings.findChildViewById(rootView, id);
      if (eventExpiredError == null) {
        break missingId;
      }
      ViewListingEventExpiredBinding binding_eventExpiredError = ViewListingEventExpiredBinding.bind(eventExpiredError);

      id = R.id.listing_error;
      View listingError = ViewBindings.findChildViewById(rootView, id);
      if (listingError == null) {
        break missingId;
      }
      ViewListingErrorBinding binding_listingError = ViewListingErrorBinding.bind(listingError);

      id = R.id.listing_loading;
      View listingLoading = ViewBindings.findChildViewById(rootView, id);
      if (listingLoading == null) {
        break missingId;
      }
      // Example: if listing_loading exists but lacks listing_progress_bar,
      // ViewListingLoadingBinding.bind throws naming listing_progress_bar, and listings_header and
      // the later ids are never checked.
      ViewListingLoadingBinding binding_listingLoading = ViewListingLoadingBinding.bind(listingLoading);

      id = R.id.listings_header;
      ListingHeaderView listingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (listingsHeader == null) {
        break missingId;
      }

      id = R.id.listings_list;
      RecyclerView listingsList = ViewBindings.findChildViewById(rootView, id);
      if (listingsList == null) {
        break missingId;
      }

      id = R.id.no_tickets_wrap;
      View noTicketsWrap = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsWrap == null) {
        break missingId;
      }
      ViewListingNoTicketsBinding binding_noTicketsWrap = ViewListingNoTicketsBinding.bind(noTicketsWrap);

      id = R.id.state_parent;
      FrameLayout stateParent = ViewBindings.findChildViewById(rootView, id);
      if (stateParent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every lookup above succeeded.
      return new ViewListingListBinding((LinearLayout) rootView, contentContainer, binding_eventExpiredError, binding_listingError, binding_listingLoading, listingsHeader, listingsList, binding_noTicketsWrap, stateParent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so if only state_parent is absent the message ends in
    // id/state_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
