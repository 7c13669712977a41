package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Continue row for the code path. It keeps only its root and remediationContinueButton, and both
 * are fixed at construction.
 */
public final class ViewListingRemediationContinueWithCodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton remediationContinueButton;

  public ViewListingRemediationContinueWithCodeBinding(@NonNull View rootView,
      @NonNull GalroTroButton remediationContinueButton) {
    this.rootView = rootView;
    this.remediationContinueButton = remediationContinueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
