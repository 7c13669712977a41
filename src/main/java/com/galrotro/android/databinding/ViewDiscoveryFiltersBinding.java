/*
 * Binds view_discovery_filters under a DiscoveryFiltersView root. bind requires four ids: the
 * filter list layout, a holder frame, the scroll container and a background view. It stops at the
 * first one absent and names it in a NullPointerException. inflate attaches the layout to parent
 * first, so parent becomes the root that bind searches.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView;

public final class ViewDiscoveryFiltersBinding implements ViewBinding {
  @NonNull
  private final DiscoveryFiltersView rootView;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View viewBackground;

  public ViewDiscoveryFiltersBinding(@NonNull DiscoveryFiltersView rootView,
      @NonNull LinearLayout layoutFilters, @NonNull FrameLayout holder,
      @NonNull NestedScrollView scrollContainer, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.layoutFilters = layoutFilters;
    this.scrollContainer = scrollContainer;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public DiscoveryFiltersView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent. parent has to be a DiscoveryFiltersView
    // for the cast in bind to succeed.
    inflater.inflate(R.layout.view_discovery_filters, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryFiltersBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id of the lookup that failed. For example, if layout_filters is
    // found and holder is missing, the message names holder.
    missingId: {
      id = R.id.layout_filters;
      LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilters == null) {
        break missingId;
      }

      // holder is checked like the others, so a layout without it fails here even if the scroll
      // container and background exist.
      id = R.id.holder;
      FrameLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ViewDiscoveryFiltersBinding((DiscoveryFiltersView) rootView, layoutFilters, holder, scrollContainer, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
