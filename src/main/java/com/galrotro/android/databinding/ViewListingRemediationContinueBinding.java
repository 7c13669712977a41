package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * remediationContinueText holds a GalroTroButton, not a plain text view. Attach click handling to
 * it as to any button.
 */
public final class ViewListingRemediationContinueBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton remediationContinueText;

  public ViewListingRemediationContinueBinding(@NonNull View rootView,
      @NonNull GalroTroButton remediationContinueText) {
    this.rootView = rootView;
    this.remediationContinueText = remediationContinueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
