package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarView;

/**
 * Wraps the plain RecyclerView of a horizontal bar list. It is final after construction.
 */
public final class ViewDiscoveryListHorizontalBarBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recycler;

  public ViewDiscoveryListHorizontalBarBinding(@NonNull DiscoveryListHorizontalBarView rootView,
      @NonNull RecyclerView recycler) {
    this.recycler = recycler;
  }
}
