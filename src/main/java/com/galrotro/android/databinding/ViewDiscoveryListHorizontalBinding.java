package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * The recycler here is an EpoxyRecyclerView, unlike the tall and bar variants, whose recycler is a
 * plain RecyclerView.
 */
public final class ViewDiscoveryListHorizontalBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Fields keep the exact views passed in, and all arguments are annotated non-null.
   */
  public ViewDiscoveryListHorizontalBinding(@NonNull DiscoveryListHorizontalView rootView,
      @NonNull EpoxyRecyclerView recycler, @NonNull GalroTroTextView textName,
      @NonNull GalroTroButton textSeeAll, @NonNull View viewDividerBottom) {
    this.recycler = recycler;
    this.textName = textName;
    this.viewDividerBottom = viewDividerBottom;
  }
}
