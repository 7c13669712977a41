/*
 * Binds a trending-event list row: it puts a layout into a DiscoveryListItemTrendingEventView and
 * exposes five of its child views as public final fields. inflate adds the layout's views straight
 * into the given parent and then passes that same parent to bind, so the parent becomes the root.
 * bind looks up each child by ID in a fixed order. It then either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemTrendingEventView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListItemTrendingEventBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListItemTrendingEventView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final GalroTroTextView rank;

  @NonNull
  public final GalroTroTextView rankChange;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  public ViewDiscoveryListItemTrendingEventBinding(
      @NonNull DiscoveryListItemTrendingEventView rootView, @NonNull View divider,
      @NonNull GalroTroTextView rank, @NonNull GalroTroTextView rankChange,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.rank = rank;
    this.rankChange = rankChange;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public DiscoveryListItemTrendingEventView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListItemTrendingEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with a NullPointerException named "parent"
    // before any inflation happens; the annotation on its own does not enforce this.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind receives parent and not a
    // fresh view; parent must therefore be a DiscoveryListItemTrendingEventView, or the cast in
    // bind fails.
    inflater.inflate(R.layout.view_discovery_list_item_trending_event, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListItemTrendingEventBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break leaves it on the first missing view; if
    // divider and rank exist but rank_change does not, id ends as R.id.rank_change and the later
    // lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rank;
      GalroTroTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_change;
      GalroTroTextView rankChange = ViewBindings.findChildViewById(rootView, id);
      if (rankChange == null) {
        break missingId;
      }

      id = R.id.subtitle;
      GalroTroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewDiscoveryListItemTrendingEventBinding((DiscoveryListItemTrendingEventView) rootView, divider, rank, rankChange, subtitle, title);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
