package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;

/**
 * View binding for the add-ticket layout. It holds a FrameLayout root and three SgComposeView
 * buttons.
 */
public final class ActivityAddTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SgComposeView addBarcodeButton;

  @NonNull
  public final SgComposeView cancelButton;

  @NonNull
  public final SgComposeView linkMlbAccountButton;

  public ActivityAddTicketBinding(@NonNull FrameLayout rootView,
      @NonNull SgComposeView addBarcodeButton, @NonNull SgComposeView cancelButton,
      @NonNull SgComposeView linkMlbAccountButton) {
    this.rootView = rootView;
    this.addBarcodeButton = addBarcodeButton;
    this.cancelButton = cancelButton;
    this.linkMlbAccountButton = linkMlbAccountButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
