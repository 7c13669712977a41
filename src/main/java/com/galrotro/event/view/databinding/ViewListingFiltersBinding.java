/*
 * Gives typed access to the seventeen child views of a listing filters layout whose root is a
 * GAListingFiltersView. bind looks up each child by id in a fixed order and either passes all of
 * them to the constructor or throws, naming the first id it could not find. The constructor stores
 * the children in public final fields for callers to read.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.ga.filters.GAListingFiltersView;
import com.galrotro.android.event.ui.listing.ListingFiltersPriceView;
import com.galrotro.android.ui.view.ListenerHorizontalScrollView;
import com.galrotro.android.ui.view.ListingSellerTypeDropdown;
import com.galrotro.android.ui.view.GalroTroListingSortDropdown;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public final class ViewListingFiltersBinding {
  public final SgComposeView bottomButtons;

  public final ConstraintLayout filtersContent;

  public final RecyclerView filtersRecycler;

  public final ListingFiltersPriceView listingFiltersPriceView;

  public final NestedScrollView listingFiltersScroll;

  /**
   * Filled from the constructor parameter named composeView, the seventh argument, which bind
   * supplies from the more_filters lookup.
   */
  public final SgComposeView moreFilters;

  public final GalroTroProgressBar progress;

  public final SgComposeView quantityHeader;

  public final View quantityKeyline;

  public final AdapterLinearLayout quantityList;

  public final ListenerHorizontalScrollView quantityScroll;

  public final ListingSellerTypeDropdown sellerTypeSpinner;

  public final View sortDivider;

  public final GalroTroListingSortDropdown sortSpinner;

  public final View spinnerKeyline;

  public final View statusBarScrim;

  public final LinearLayout topContent;

  /**
   * Arguments are positional and types repeat: three SgComposeView and four plain View parameters
   * can be swapped without a compile error, binding the wrong field.
   */
  public ViewListingFiltersBinding(GAListingFiltersView rootView,
      SgComposeView bottomButtons, ConstraintLayout filtersContent,
      RecyclerView filtersRecycler, ListingFiltersPriceView listingFiltersPriceView,
      NestedScrollView listingFiltersScroll, SgComposeView composeView,
      GalroTroProgressBar progress, SgComposeView quantityHeader,
      View quantityKeyline, AdapterLinearLayout quantityList,
      ListenerHorizontalScrollView quantityScroll,
      ListingSellerTypeDropdown sellerTypeSpinner, View sortDivider,
      GalroTroListingSortDropdown sortSpinner, View spinnerKeyline,
      View statusBarScrim, LinearLayout topContent) {
    this.bottomButtons = bottomButtons;
    this.filtersContent = filtersContent;
    this.filtersRecycler = filtersRecycler;
    this.listingFiltersPriceView = listingFiltersPriceView;
    this.listingFiltersScroll = listingFiltersScroll;
    this.moreFilters = composeView;
    this.progress = progress;
    this.quantityHeader = quantityHeader;
    this.quantityKeyline = quantityKeyline;
    this.quantityList = quantityList;
    this.quantityScroll = quantityScroll;
    this.sellerTypeSpinner = sellerTypeSpinner;
    this.sortDivider = sortDivider;
    this.sortSpinner = sortSpinner;
    this.spinnerKeyline = spinnerKeyline;
    this.statusBarScrim = statusBarScrim;
    this.topContent = topContent;
  }
  /**
   * Looks up every child view of an inflated GA listing filters layout under [rootView], which
   * must be the GAListingFiltersView itself. A missing view throws, naming its id.
   */
  @NonNull
  public static ViewListingFiltersBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path, so
    // no flag or nested if chain is needed.
    missingId: {
      // Each id is set before its lookup, so the order of these steps decides which id is reported
      // when several views are absent, with bottom_buttons checked first.
      id = R.id.bottom_buttons;
      // ViewBindings.findChildViewById returns null when no child with this id is found, and that
      // null leaves the block through the break below.
      SgComposeView bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.filters_content;
      ConstraintLayout filtersContent = ViewBindings.findChildViewById(rootView, id);
      if (filtersContent == null) {
        break missingId;
      }

      id = R.id.filters_recycler;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.listing_filters_price_view;
      ListingFiltersPriceView listingFiltersPriceView = ViewBindings.findChildViewById(rootView, id);
      if (listingFiltersPriceView == null) {
        break missingId;
      }

      id = R.id.listing_filters_scroll;
      NestedScrollView listingFiltersScroll = ViewBindings.findChildViewById(rootView, id);
      if (listingFiltersScroll == null) {
        break missingId;
      }

      id = R.id.more_filters;
      // Also an SgComposeView, like bottom_buttons and quantity_header, so only its position tells
      // it apart in the constructor call.
      SgComposeView moreFilters = ViewBindings.findChildViewById(rootView, id);
      if (moreFilters == null) {
        break missingId;
      }

      id = R.id.progress;
      GalroTroProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quantity_header;
      SgComposeView quantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (quantityHeader == null) {
        break missingId;
      }

      id = R.id.quantity_keyline;
      // A plain View target accepts any view class, so this lookup checks only that the id is
      // present.
      View quantityKeyline = ViewBindings.findChildViewById(rootView, id);
      if (quantityKeyline == null) {
        break missingId;
      }

      id = R.id.quantity_list;
      AdapterLinearLayout quantityList = ViewBindings.findChildViewById(rootView, id);
      if (quantityList == null) {
        break missingId;
      }

      id = R.id.quantity_scroll;
      // The target type is inferred from the declared variable, so a view of a different class
      // under this id throws ClassCastException at the assignment instead of breaking out.
      ListenerHorizontalScrollView quantityScroll = ViewBindings.findChildViewById(rootView, id);
      if (quantityScroll == null) {
        break missingId;
      }

      id = R.id.seller_type_spinner;
      ListingSellerTypeDropdown sellerTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sellerTypeSpinner == null) {
        break missingId;
      }

      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      GalroTroListingSortDropdown sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_keyline;
      View spinnerKeyline = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKeyline == null) {
        break missingId;
      }

      id = R.id.status_bar_scrim;
      View statusBarScrim = ViewBindings.findChildViewById(rootView, id);
      if (statusBarScrim == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, and it throws ClassCastException
      // if rootView is not a GAListingFiltersView.
      return new ViewListingFiltersBinding((GAListingFiltersView) rootView, bottomButtons,
          filtersContent, filtersRecycler, listingFiltersPriceView, listingFiltersScroll,
          moreFilters, progress, quantityHeader, quantityKeyline, quantityList, quantityScroll,
          sellerTypeSpinner, sortDivider, sortSpinner, spinnerKeyline, statusBarScrim,
          topContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
