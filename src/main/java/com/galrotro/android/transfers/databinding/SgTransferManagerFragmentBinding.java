/*
 * Holds a ConstraintLayout root and one SgComposeView as final public fields, both set once by the
 * constructor, with no inflation or lookup logic.
 */
package com.galrotro.android.transfers.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.compose.view.core.SgComposeView;

public final class SgTransferManagerFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SgComposeView composeEntrypoint;

  public SgTransferManagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SgComposeView composeEntrypoint) {
    this.rootView = rootView;
    this.composeEntrypoint = composeEntrypoint;
  }
}
