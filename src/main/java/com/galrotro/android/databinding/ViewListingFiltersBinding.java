/*
 * Binds the listing filters views after the layout has been inflated into a caller's parent:
 * texts, buttons, a recycler list, a price view, scroll containers, a progress bar, a sort
 * dropdown, divider views and layout groups. inflate rejects a null parent, attaches the views to
 * it and binds the parent, so the binding's root is that container. bind looks up seventeen ids in
 * a fixed order and throws a NullPointerException naming the first one missing. If all of them
 * exist, it passes them in the same order to the constructor, which only stores them.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.GalroTroListingSortDropdown;
import com.galrotro.android.event.ui.listing.ListingFiltersPriceView;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.view.ListenerHorizontalScrollView;

public final class ViewListingFiltersBinding implements ViewBinding {
  /**
   * The view bind received; when built through inflate it is the parent container, so getRoot does
   * not return a view created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView accessCode;

  @NonNull
  public final LinearLayout accessWrap;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final GalroTroButton buttonDone;

  @NonNull
  public final GalroTroButton buttonReset;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final ListingFiltersPriceView listingFiltersPriceView;

  @NonNull
  public final NestedScrollView listingFiltersScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final GalroTroTextView quantityHeader;

  /**
   * quantityKeyline, sortDivider and spinnerKeyline are typed as plain View, so a view of any
   * class with those ids satisfies the lookup; the other fields need their exact class or a
   * subclass.
   */
  @NonNull
  public final View quantityKeyline;

  @NonNull
  public final AdapterLinearLayout quantityList;

  @NonNull
  public final ListenerHorizontalScrollView quantityScroll;

  @NonNull
  public final View sortDivider;

  @NonNull
  public final GalroTroListingSortDropdown spinner;

  @NonNull
  public final View spinnerKeyline;

  @NonNull
  public final LinearLayout topContent;

  /**
   * Assigns every argument to the field of the same name without checks; adjacent arguments of
   * equal type, such as buttonDone and buttonReset or the plain View arguments, can be swapped
   * without a compile error, so bind's argument list must keep this order.
   */
  public ViewListingFiltersBinding(@NonNull View rootView, @NonNull GalroTroTextView accessCode,
      @NonNull LinearLayout accessWrap, @NonNull LinearLayout bottomButtons,
      @NonNull GalroTroButton buttonDone, @NonNull GalroTroButton buttonReset,
      @NonNull RecyclerView filtersRecycler,
      @NonNull ListingFiltersPriceView listingFiltersPriceView,
      @NonNull NestedScrollView listingFiltersScroll, @NonNull ProgressBar progress,
      @NonNull GalroTroTextView quantityHeader, @NonNull View quantityKeyline,
      @NonNull AdapterLinearLayout quantityList,
      @NonNull ListenerHorizontalScrollView quantityScroll, @NonNull View sortDivider,
      @NonNull GalroTroListingSortDropdown spinner, @NonNull View spinnerKeyline,
      @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.accessWrap = accessWrap;
    this.bottomButtons = bottomButtons;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.filtersRecycler = filtersRecycler;
    this.listingFiltersPriceView = listingFiltersPriceView;
    this.listingFiltersScroll = listingFiltersScroll;
    this.progress = progress;
    this.quantityHeader = quantityHeader;
    this.quantityKeyline = quantityKeyline;
    this.quantityList = quantityList;
    this.quantityScroll = quantityScroll;
    this.sortDivider = sortDivider;
    this.spinner = spinner;
    this.spinnerKeyline = spinnerKeyline;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent, rather than leaving the
    // inflated views unattached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and then binds parent itself; the search walks parent's children in
    // order, so an earlier child sharing one of these ids would be found first.
    inflater.inflate(R.layout.view_listing_filters, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListingFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from access_code through top_content; a null result at any step breaks out with
      // id still naming that step.
      id = R.id.access_code;
      GalroTroTextView accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.access_wrap;
      LinearLayout accessWrap = ViewBindings.findChildViewById(rootView, id);
      if (accessWrap == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.button_done;
      GalroTroButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      // buttonDone and buttonReset are found by their own ids, so a layout that swaps those two
      // ids also swaps the fields, with no error.
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_reset;
      GalroTroButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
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

      id = R.id.progress;
      // The progress id must hold a ProgressBar or a subclass; a view of another class throws
      // ClassCastException here instead of reaching the missing-view message.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quantity_header;
      GalroTroTextView quantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (quantityHeader == null) {
        break missingId;
      }

      id = R.id.quantity_keyline;
      // Declared as View, so this lookup can fail only by returning null, never by a cast.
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
      ListenerHorizontalScrollView quantityScroll = ViewBindings.findChildViewById(rootView, id);
      if (quantityScroll == null) {
        break missingId;
      }

      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      id = R.id.spinner;
      GalroTroListingSortDropdown spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_keyline;
      View spinnerKeyline = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKeyline == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // All seventeen found views go in constructor order; rootView is passed as given, without a
      // cast, so its type is whatever the caller supplied.
      return new ViewListingFiltersBinding(rootView, accessCode, accessWrap, bottomButtons, buttonDone, buttonReset, filtersRecycler, listingFiltersPriceView, listingFiltersScroll, progress, quantityHeader, quantityKeyline, quantityList, quantityScroll, sortDivider, spinner, spinnerKeyline, topContent);
    }
    // For example, if every id up to spinner is found but spinner_keyline is not, id holds
    // spinner_keyline's id and the message names it; top_content is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
