/*
 * Binds view_discovery_list_horizontal_item_trending_event_vertical_group to its single Epoxy
 * recycler under a DiscoveryListHorizontalItemTrendingEventVerticalGroupView root. inflate
 * attaches the layout to parent and then binds parent. bind finds recycler among the root's
 * children and throws a NullPointerException naming it when it is absent.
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
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemTrendingEventVerticalGroupView;

public final class ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalItemTrendingEventVerticalGroupView rootView;

  @NonNull
  public final EpoxyRecyclerView recycler;

  public ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding(
      @NonNull DiscoveryListHorizontalItemTrendingEventVerticalGroupView rootView,
      @NonNull EpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalItemTrendingEventVerticalGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent receives the inflated views, bind searches and casts parent rather than a
    // newly created view. parent must therefore be of the group view type.
    inflater.inflate(R.layout.view_discovery_list_horizontal_item_trending_event_vertical_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // The found view is cast to EpoxyRecyclerView at this assignment. A plain RecyclerView with
      // this id would therefore throw ClassCastException rather than give null.
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding((DiscoveryListHorizontalItemTrendingEventVerticalGroupView) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
