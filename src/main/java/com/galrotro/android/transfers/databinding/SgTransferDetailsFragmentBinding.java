/*
 * Holds two view references, a CoordinatorLayout and an SgComposeView, set once by the constructor
 * and kept as final public fields; nothing here inflates a layout or looks views up by id.
 */
package com.galrotro.android.transfers.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrotro.android.compose.view.core.SgComposeView;

public final class SgTransferDetailsFragmentBinding {
  @NonNull
  public final CoordinatorLayout snackbarLayout;

  @NonNull
  public final SgComposeView transferDetailsCompose;

  public SgTransferDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout snackbarLayout, @NonNull SgComposeView transferDetailsCompose) {
    this.snackbarLayout = snackbarLayout;
    this.transferDetailsCompose = transferDetailsCompose;
  }
}
