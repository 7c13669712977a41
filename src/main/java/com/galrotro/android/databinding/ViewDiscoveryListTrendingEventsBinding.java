package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListTrendingEventsView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Exposes the section's name text and bottom divider as final, non-null fields.
 */
public final class ViewDiscoveryListTrendingEventsBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Arguments are positional: the recycler view comes before the name text, and the button before
   * the bottom divider.
   */
  public ViewDiscoveryListTrendingEventsBinding(@NonNull DiscoveryListTrendingEventsView rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull GalroTroTextView textName,
      @NonNull GalroTroButton button, @NonNull View viewDividerBottom) {
    this.textName = textName;
    this.viewDividerBottom = viewDividerBottom;
  }
}
