package com.galrotro.android.transfers.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * View references for the transfer initiation screen. It has separate loading, failure and success
 * groups, plus done, retry and skip buttons.
 */
public final class SgTransferInitiationFragmentBinding {
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final View buttonLayoutDivider;

  @NonNull
  public final SgComposeView composeContent;

  @NonNull
  public final GalroTroButton doneButton;

  @NonNull
  public final FrameLayout failureGroup;

  @NonNull
  public final FrameLayout loadingGroup;

  @NonNull
  public final GalroTroButton retryButton;

  @NonNull
  public final GalroTroButton skipButton;

  @NonNull
  public final FrameLayout successGroup;

  /**
   * Every argument must be non-null. Four FrameLayout and three GalroTroButton parameters share a
   * type, so argument order alone decides which field gets which view.
   */
  public SgTransferInitiationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull View buttonLayoutDivider,
      @NonNull SgComposeView composeContent, @NonNull GalroTroButton doneButton,
      @NonNull FrameLayout failureGroup, @NonNull FrameLayout loadingGroup,
      @NonNull GalroTroButton retryButton, @NonNull GalroTroButton skipButton,
      @NonNull FrameLayout successGroup) {
    this.buttonLayout = buttonLayout;
    this.buttonLayoutDivider = buttonLayoutDivider;
    this.composeContent = composeContent;
    this.doneButton = doneButton;
    this.failureGroup = failureGroup;
    this.loadingGroup = loadingGroup;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
    this.successGroup = successGroup;
  }
}
