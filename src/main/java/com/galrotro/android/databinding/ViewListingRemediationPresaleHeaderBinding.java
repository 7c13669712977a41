package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Presale section header. remediationPresaleHeaderText is the only child kept, and getRoot()
 * returns the root typed as a plain View.
 */
public final class ViewListingRemediationPresaleHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView remediationPresaleHeaderText;

  public ViewListingRemediationPresaleHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView remediationPresaleHeaderText) {
    this.rootView = rootView;
    this.remediationPresaleHeaderText = remediationPresaleHeaderText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
