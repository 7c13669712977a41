package com.galrotro.android.transfers.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

/**
 * View references for choosing a transfer recipient: the query input, the permission request
 * button, the empty-state scroll layout with its divider, and the Compose view.
 */
public final class SgTransferRecipientFragmentBinding {
  @NonNull
  public final NestedScrollView emptyLayout;

  @NonNull
  public final View emptySuggestionsDivider;

  @NonNull
  public final GalroTroButton permissionRequestButton;

  @NonNull
  public final GalroTroEditText queryEditText;

  @NonNull
  public final SgComposeView sgComposeView;

  public SgTransferRecipientFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView emptyLayout, @NonNull View emptySuggestionsDivider,
      @NonNull GalroTroButton permissionRequestButton, @NonNull GalroTroEditText queryEditText,
      @NonNull SgComposeView sgComposeView) {
    // Each argument is stored unchanged in the field of the same name.
    this.emptyLayout = emptyLayout;
    this.emptySuggestionsDivider = emptySuggestionsDivider;
    this.permissionRequestButton = permissionRequestButton;
    this.queryEditText = queryEditText;
    this.sgComposeView = sgComposeView;
  }
}
