package com.galrotro.event.view.databinding;

import android.view.View;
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

/**
 * Holds the child views of a GAListingFiltersView: sort and seller-type dropdowns, quantity header
 * and list, price view, filter list, progress bar and bottom buttons. All fields are final and set
 * once in the constructor.
 */
public final class ViewListingFiltersBinding {
  public final SgComposeView bottomButtons;

  public final ConstraintLayout filtersContent;

  public final RecyclerView filtersRecycler;

  public final ListingFiltersPriceView listingFiltersPriceView;

  public final NestedScrollView listingFiltersScroll;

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
   * Arguments are positional. Three share the type SgComposeView (bottomButtons, composeView,
   * quantityHeader), and four are plain Views (quantityKeyline, sortDivider, spinnerKeyline,
   * statusBarScrim). Swapping any two of the same type compiles but binds the wrong view, so
   * callers must keep this exact order. No null checks are made; a missing view only fails when
   * its field is used.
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
}
