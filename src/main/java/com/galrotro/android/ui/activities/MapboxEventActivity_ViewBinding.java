/*
 * Butter Knife binding for MapboxEventActivity. After the base binding has run, the constructor
 * looks up six views in source by id and stores them on the activity. unbind calls the base unbind
 * and then clears the same six fields.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.meetme.android.multistateview.MultiStateView;
import com.meetme.android.multistateview.R;
import com.galrotro.android.ui.views.ListingListView;
import com.galrotro.maps.mapbox.GalroTroMapView;

public class MapboxEventActivity_ViewBinding<T extends MapboxEventActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public MapboxEventActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.noMapSwitcher = Utils.findRequiredViewAsType(source, com.galrotro.android.R.id.no_map_and_listings_switcher, "field 'noMapSwitcher'", ViewSwitcher.class);
    target.galroTroMapView = Utils.findRequiredViewAsType(source, com.galrotro.android.R.id.seat_geek_map_view, "field 'galroTroMapView'", GalroTroMapView.class);
    target.noMapText = Utils.findRequiredViewAsType(source, com.galrotro.android.R.id.no_map_message, "field 'noMapText'", TextView.class);
    target.listingListView = Utils.findRequiredViewAsType(source, com.galrotro.android.R.id.alternatives, "field 'listingListView'", ListingListView.class);
    target.selectedMarkerListingsView = Utils.findRequiredViewAsType(source, com.galrotro.android.R.id.selected_marker_listings, "field 'selectedMarkerListingsView'", ListingListView.class);
    // This id comes from the MultiStateView library's R class that is imported here, which is why
    // the other lookups spell out com.galrotro.android.R in full.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.content, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind, so the local still points at the activity whatever the base
    // unbind does to this.target.
    T target = this.target;

    super.unbind();

    target.noMapSwitcher = null;
    target.galroTroMapView = null;
    target.noMapText = null;
    target.listingListView = null;
    target.selectedMarkerListingsView = null;
    target.multiStateView = null;
  }
}
