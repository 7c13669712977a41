package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemTrendingEventVerticalGroupView;

/**
 * Wraps the EpoxyRecyclerView that lays out a vertical group of trending events inside a
 * horizontal list.
 */
public final class ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView recycler;

  public ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding(
      @NonNull DiscoveryListHorizontalItemTrendingEventVerticalGroupView rootView,
      @NonNull EpoxyRecyclerView recycler) {
    this.recycler = recycler;
  }
}
