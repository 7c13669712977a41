package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.ga.filters.ListingFilterHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds a ListingFilterHeaderView root to its header text and keyline view; all fields are final.
 */
public final class ViewListingFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final ListingFilterHeaderView rootView;

  @NonNull
  public final GalroTroTextView headerText;

  @NonNull
  public final View keyline;

  public ViewListingFilterHeaderBinding(@NonNull ListingFilterHeaderView rootView,
      @NonNull GalroTroTextView headerText, @NonNull View keyline) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.keyline = keyline;
  }

  /**
   * Covariant return gives callers the ListingFilterHeaderView type without a cast.
   */
  @Override
  @NonNull
  public ListingFilterHeaderView getRoot() {
    return rootView;
  }
}
