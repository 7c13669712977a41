package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView;

/**
 * Wraps the plain RecyclerView of the featured horizontal list. It is final after construction.
 */
public final class ViewDiscoveryListHorizontalFeaturedBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recycler;

  public ViewDiscoveryListHorizontalFeaturedBinding(
      @NonNull DiscoveryListHorizontalFeaturedView rootView, @NonNull RecyclerView recycler) {
    this.recycler = recycler;
  }
}
