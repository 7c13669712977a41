/*
 * Gives typed access to the views of the fragment's event layout, whose root must be a
 * CoordinatorLayout. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up every required child by id, stops at the first one not found and throws a
 * NullPointerException naming it. On success bind hands all the views to the constructor, which
 * only stores them in final fields. The instance keeps no other state, so each inflate or bind
 * call yields a separate binding over the tree it was given.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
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

public final class FragmentMapboxEventHybridBinding implements ViewBinding {
  /**
   * The root of the bound tree and the view getRoot returns; when built by bind it is the same
   * object as layoutCoordinator, because bind passes the cast root for both.
   */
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

  /**
   * Not a child of the root: bind takes it from rootView itself by cast, so it is never found by
   * id.
   */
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

  /**
   * Holds a nested binding rather than a view: bind finds the text_no_map child as a plain View
   * and passes it to NoMapBinding.bind.
   */
  @NonNull
  public final NoMapBinding textNoMap;

  @NonNull
  public final HybridVerticalListingListView verticalListingsListView;

  @NonNull
  public final HybridVerticalListingListView verticalSelectedMarkerListingsListView;

  /**
   * Typed as plain View, so a view of any class that carries the view_filters_background_overlay
   * id satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View viewFiltersBackgroundOverlay;

  /**
   * Stores each argument in the field of the same name with no checks. Several arguments share a
   * type, such as the two horizontal list views, the two vertical ones, several FrameLayouts and
   * the two CoordinatorLayouts, so swapping them still compiles; bind's argument order must match
   * this parameter list.
   */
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
    this.textNoMap = textNoMap;
    this.verticalListingsListView = verticalListingsListView;
    this.verticalSelectedMarkerListingsListView = verticalSelectedMarkerListingsListView;
    this.viewFiltersBackgroundOverlay = viewFiltersBackgroundOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; with no parent, the layout_ attributes
   * on the root are not turned into container-specific layout params.
   */
  @NonNull
  public static FragmentMapboxEventHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapboxEventHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies layout params;
    // with true, inflate would return parent instead of the layout root, and bind would then cast
    // and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mapbox_event_hybrid, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with a
    // null parent this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapboxEventHybridBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it still names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any break skips the return and lands on the
    // error code after the closing brace, so reaching the return is the only success path.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing has the id; the result is cast to the declared type
      // at this assignment, so a view of another class throws ClassCastException instead of
      // breaking.
      MultiStateView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_state;
      ContentLoadingFrameLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.event_promotion_view;
      EventPromotionView eventPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (eventPromotionView == null) {
        break missingId;
      }

      id = R.id.horizontal_listings_close_section_button;
      FloatingActionButton horizontalListingsCloseSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListingsCloseSectionButton == null) {
        break missingId;
      }

      id = R.id.horizontal_listings_list_view;
      HybridHorizontalListingListView horizontalListingsListView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListingsListView == null) {
        break missingId;
      }

      id = R.id.horizontal_selected_marker_listings_list_view;
      HybridHorizontalListingListView horizontalSelectedMarkerListingsListView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSelectedMarkerListingsListView == null) {
        break missingId;
      }

      id = R.id.hybrid_ui_toolbar;
      HybridUiToolbar hybridUiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hybridUiToolbar == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because the child search never matches
      // rootView itself; a root that is not a CoordinatorLayout throws ClassCastException here,
      // after the earlier lookups have passed.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.listing_filters;
      ListingFiltersView listingFilters = ViewBindings.findChildViewById(rootView, id);
      if (listingFilters == null) {
        break missingId;
      }

      id = R.id.listing_list_parent;
      FrameLayout listingListParent = ViewBindings.findChildViewById(rootView, id);
      if (listingListParent == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_retry_button;
      GalroTroButton mapRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (mapRetryButton == null) {
        break missingId;
      }

      id = R.id.no_map_switcher;
      FrameLayout noMapSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noMapSwitcher == null) {
        break missingId;
      }

      id = R.id.galrotro_map;
      HybridMapView galrotroMap = ViewBindings.findChildViewById(rootView, id);
      if (galrotroMap == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.text_no_map;
      // Kept as a plain View because it is handed to NoMapBinding.bind below; a null result breaks
      // out first, so that nested bind only receives a view that was found.
      View textNoMap = ViewBindings.findChildViewById(rootView, id);
      if (textNoMap == null) {
        break missingId;
      }
      NoMapBinding binding_textNoMap = NoMapBinding.bind(textNoMap);

      id = R.id.vertical_listings_list_view;
      HybridVerticalListingListView verticalListingsListView = ViewBindings.findChildViewById(rootView, id);
      if (verticalListingsListView == null) {
        break missingId;
      }

      id = R.id.vertical_selected_marker_listings_list_view;
      HybridVerticalListingListView verticalSelectedMarkerListingsListView = ViewBindings.findChildViewById(rootView, id);
      if (verticalSelectedMarkerListingsListView == null) {
        break missingId;
      }

      id = R.id.view_filters_background_overlay;
      View viewFiltersBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewFiltersBackgroundOverlay == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout again for the first argument and also passed as
      // layoutCoordinator, so both fields hold one object; every argument is non-null here because
      // each null result broke out earlier.
      return new FragmentMapboxEventHybridBinding((CoordinatorLayout) rootView, content, errorState, eventPromotionView, horizontalListingsCloseSectionButton, horizontalListingsListView, horizontalSelectedMarkerListingsListView, hybridUiToolbar, layoutCoordinator, listingFilters, listingListParent, mapContainer, mapRetryButton, noMapSwitcher, galrotroMap, stateContainer, binding_textNoMap, verticalListingsListView, verticalSelectedMarkerListingsListView, viewFiltersBackgroundOverlay);
    }
    // Reached only through a break. For example, if content and error_state are found but
    // event_promotion_view is not, id still holds event_promotion_view's id, and getResourceName
    // turns it into a name of the form package:id/event_promotion_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because no later id is searched once a break is
    // taken.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
