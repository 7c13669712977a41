/*
 * Binds the trending-events section: it fills a DiscoveryListTrendingEventsView with a layout
 * holding an EpoxyRecyclerView, a name label, a button and a bottom divider, and exposes each as a
 * public final field. inflate attaches the layout to the given parent and then binds that parent
 * as the root. bind checks the four children in a fixed order and builds the binding only when all
 * four are found; otherwise it throws, naming the first missing ID.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListTrendingEventsView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListTrendingEventsBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListTrendingEventsView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final GalroTroButton button;

  @NonNull
  public final View viewDividerBottom;

  public ViewDiscoveryListTrendingEventsBinding(@NonNull DiscoveryListTrendingEventsView rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull GalroTroTextView textName,
      @NonNull GalroTroButton button, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textName = textName;
    this.button = button;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public DiscoveryListTrendingEventsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListTrendingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children become children of parent, so the following bind treats parent as the
    // root and casts it to DiscoveryListTrendingEventsView; any other parent type throws a
    // ClassCastException there.
    inflater.inflate(R.layout.view_discovery_list_trending_events, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListTrendingEventsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup; the order is recycler_view,
    // text_name, button, view_divider_bottom, so if both button and the divider are missing, only
    // button is reported.
    missingId: {
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_name;
      GalroTroTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.button;
      GalroTroButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // The cast is reached only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ViewDiscoveryListTrendingEventsBinding((DiscoveryListTrendingEventsView) rootView, recyclerView, textName, button, viewDividerBottom);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
