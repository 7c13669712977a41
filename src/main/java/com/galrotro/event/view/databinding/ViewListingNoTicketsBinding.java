/*
 * View binding for the listing state with no tickets. It exposes a ContentLoadingFrameLayout root
 * and the noTicketsWrap frame layout.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;

public final class ViewListingNoTicketsBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingFrameLayout rootView;

  /**
   * ViewListingListBinding uses the same name for the field that holds this whole binding.
   */
  @NonNull
  public final ContentLoadingFrameLayout noTicketsWrap;

  public ViewListingNoTicketsBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull ContentLoadingFrameLayout noTicketsWrap) {
    this.rootView = rootView;
    this.noTicketsWrap = noTicketsWrap;
  }

  @Override
  @NonNull
  public ContentLoadingFrameLayout getRoot() {
    return rootView;
  }
}
