package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.compose.view.core.SgComposeView;

/**
 * Holds a single final reference, set once in the constructor.
 */
public final class SgDayOfEventActivityBinding {
  @NonNull
  public final SgComposeView composeNavigationOverlay;

  public SgDayOfEventActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SgComposeView composeNavigationOverlay) {
    this.composeNavigationOverlay = composeNavigationOverlay;
  }
}
