package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Same fields as the Epoxy-based horizontal list, but here the recycler is a plain RecyclerView.
 */
public final class ViewDiscoveryListHorizontalTallBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Fields keep the exact views passed in, and all arguments are annotated non-null.
   */
  public ViewDiscoveryListHorizontalTallBinding(@NonNull DiscoveryListHorizontalTallView rootView,
      @NonNull RecyclerView recycler, @NonNull GalroTroTextView textName,
      @NonNull GalroTroButton textSeeAll, @NonNull View viewDividerBottom) {
    this.recycler = recycler;
    this.textName = textName;
    this.viewDividerBottom = viewDividerBottom;
  }
}
