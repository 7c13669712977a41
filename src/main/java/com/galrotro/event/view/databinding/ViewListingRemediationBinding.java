/*
 * Keeps one View from its constructor's three arguments as a final public field; nothing here
 * inflates or looks up views.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.compose.view.core.SgComposeView;

public final class ViewListingRemediationBinding {
  @NonNull
  public final View statusBarScrim;

  public ViewListingRemediationBinding(@NonNull FrameLayout rootView,
      @NonNull SgComposeView compose, @NonNull View statusBarScrim) {
    this.statusBarScrim = statusBarScrim;
  }
}
