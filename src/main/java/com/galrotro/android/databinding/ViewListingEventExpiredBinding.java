package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Exposes only the root. The expired button, the inner frame and the error text are passed in but
 * not stored, so none of them can be reached through this binding.
 */
public final class ViewListingEventExpiredBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingFrameLayout rootView;

  public ViewListingEventExpiredBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull GalroTroButton eventExpiredButton,
      @NonNull ContentLoadingFrameLayout eventExpiredError,
      @NonNull GalroTroTextView eventExpiredErrorText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
