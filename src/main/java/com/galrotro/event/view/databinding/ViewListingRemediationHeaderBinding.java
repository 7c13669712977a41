/*
 * Holds a RemediationHeaderModelView root and its RoundedCornerImageView, both set once by the
 * constructor; getRoot returns the root with its own type.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationHeaderModelView;
import com.galrotro.android.ui.view.RoundedCornerImageView;

public final class ViewListingRemediationHeaderBinding implements ViewBinding {
  @NonNull
  private final RemediationHeaderModelView rootView;

  /**
   * The header image is the only child view this binding exposes.
   */
  @NonNull
  public final RoundedCornerImageView imageRemediation;

  public ViewListingRemediationHeaderBinding(@NonNull RemediationHeaderModelView rootView,
      @NonNull RoundedCornerImageView imageRemediation) {
    this.rootView = rootView;
    this.imageRemediation = imageRemediation;
  }

  @Override
  @NonNull
  public RemediationHeaderModelView getRoot() {
    return rootView;
  }
}
