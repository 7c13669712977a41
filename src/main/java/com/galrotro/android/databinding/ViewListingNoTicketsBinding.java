package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for the no-tickets state. rootView and noTicketsWrap share a type but are set from
 * separate arguments, so they need not be the same object.
 */
public final class ViewListingNoTicketsBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingFrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout noTicketsWrap;

  public ViewListingNoTicketsBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull GalroTroTextView noTicketsEmptyText,
      @NonNull ContentLoadingFrameLayout noTicketsWrap) {
    this.rootView = rootView;
    this.noTicketsWrap = noTicketsWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
