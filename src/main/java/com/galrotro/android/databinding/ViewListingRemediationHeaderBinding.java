package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;

/**
 * Header row of the remediation list. Its one child reference is the rounded-corner image
 * imageRemediation.
 */
public final class ViewListingRemediationHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedCornerImageView imageRemediation;

  public ViewListingRemediationHeaderBinding(@NonNull View rootView,
      @NonNull RoundedCornerImageView imageRemediation) {
    this.rootView = rootView;
    this.imageRemediation = imageRemediation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
