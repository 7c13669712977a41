/*
 * Holds typed references to the child views of the event hybrid map screen, rooted in a
 * CoordinatorLayout. inflate creates the layout and hands its root to bind, which looks up eleven
 * children by id in a fixed order inside a labeled block. The first child not found breaks out of
 * the block, and its resource name goes into the thrown NullPointerException. When every lookup
 * succeeds, the fields are set once in the constructor and, being final, never change.
 */
package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.event.view.R;
import com.galrotro.android.event.ui.hybrid.ComposeEventBottomSheetContainer;
import com.galrotro.android.ui.views.listing.hybrid.toolbar.HybridUiToolbar;
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.maps.mapbox.hybrid.HybridMapView;

public final class FragmentMapboxEventHybridBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ComposeEventBottomSheetContainer bottomSheetController;

  @NonNull
  public final MultiStateView content;

  @NonNull
  public final HybridUiToolbar hybridUiToolbar;

  /**
   * This is the same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final FrameLayout listingListParent;

  @NonNull
  public final ConstraintLayout listingsAndMapError;

  @NonNull
  public final FloatingActionButton fabZoomReset;

  @NonNull
  public final GalroTroButton listingsAndMapFailedButton;

  @NonNull
  public final ExtendedFloatingActionButton mapModeButton;

  @NonNull
  public final HybridMapView galrotroMap;

  @NonNull
  public final HybridVerticalListingListView verticalListingsListView;

  @NonNull
  public final HybridVerticalListingListView verticalSelectedMarkerListingsListView;

  /**
   * Parameter order differs from field order: fabZoomReset comes fourth, before hybridUiToolbar,
   * so positional callers must follow this signature.
   */
  public FragmentMapboxEventHybridBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeEventBottomSheetContainer bottomSheetController,
      @NonNull MultiStateView content, @NonNull FloatingActionButton fabZoomReset,
      @NonNull HybridUiToolbar hybridUiToolbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull FrameLayout listingListParent,
      @NonNull ConstraintLayout listingsAndMapError,
      @NonNull GalroTroButton listingsAndMapFailedButton,
      @NonNull ExtendedFloatingActionButton mapModeButton, @NonNull HybridMapView galrotroMap,
      @NonNull HybridVerticalListingListView verticalListingsListView,
      @NonNull HybridVerticalListingListView verticalSelectedMarkerListingsListView) {
    this.rootView = rootView;
    this.bottomSheetController = bottomSheetController;
    this.content = content;
    this.fabZoomReset = fabZoomReset;
    this.hybridUiToolbar = hybridUiToolbar;
    this.layoutCoordinator = layoutCoordinator;
    this.listingListParent = listingListParent;
    this.listingsAndMapError = listingsAndMapError;
    this.listingsAndMapFailedButton = listingsAndMapFailedButton;
    this.mapModeButton = mapModeButton;
    this.galrotroMap = galrotroMap;
    this.verticalListingsListView = verticalListingsListView;
    this.verticalSelectedMarkerListingsListView = verticalSelectedMarkerListingsListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapboxEventHybridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapboxEventHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build the root's LayoutParams; if
    // attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mapbox_event_hybrid_compose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapboxEventHybridBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block straight to the exception below, skipping every
    // later lookup.
    missingId: {
      id = R.id.bottom_sheet_controller;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing matches.
      ComposeEventBottomSheetContainer bottomSheetController = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetController == null) {
        break missingId;
      }

      id = R.id.content;
      MultiStateView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fab_zoom_reset;
      FloatingActionButton fabZoomReset = ViewBindings.findChildViewById(rootView, id);
      if (fabZoomReset == null) {
        break missingId;
      }

      id = R.id.hybrid_ui_toolbar;
      HybridUiToolbar hybridUiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hybridUiToolbar == null) {
        break missingId;
      }

      // No lookup is needed here; the root is cast to CoordinatorLayout, which throws
      // ClassCastException if the layout's root is another type.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.listing_list_parent;
      FrameLayout listingListParent = ViewBindings.findChildViewById(rootView, id);
      if (listingListParent == null) {
        break missingId;
      }

      id = R.id.listings_and_map_error;
      ConstraintLayout listingsAndMapError = ViewBindings.findChildViewById(rootView, id);
      if (listingsAndMapError == null) {
        break missingId;
      }

      id = R.id.listings_and_map_failed_button;
      GalroTroButton listingsAndMapFailedButton = ViewBindings.findChildViewById(rootView, id);
      if (listingsAndMapFailedButton == null) {
        break missingId;
      }

      id = R.id.map_mode_button;
      ExtendedFloatingActionButton mapModeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapModeButton == null) {
        break missingId;
      }

      id = R.id.galrotro_map;
      HybridMapView galrotroMap = ViewBindings.findChildViewById(rootView, id);
      if (galrotroMap == null) {
        break missingId;
      }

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

      return new FragmentMapboxEventHybridBinding((CoordinatorLayout) rootView, bottomSheetController, content, fabZoomReset, hybridUiToolbar, layoutCoordinator, listingListParent, listingsAndMapError, listingsAndMapFailedButton, mapModeButton, galrotroMap, verticalListingsListView, verticalSelectedMarkerListingsListView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
