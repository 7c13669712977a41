package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds the applied-code row, which has a title and a body text. Nothing here sets their text;
 * callers fill both.
 */
public final class ViewListingRemediationAppliedCodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView appliedCodeBody;

  @NonNull
  public final GalroTroTextView appliedCodeTitle;

  public ViewListingRemediationAppliedCodeBinding(@NonNull View rootView,
      @NonNull GalroTroTextView appliedCodeBody, @NonNull GalroTroTextView appliedCodeTitle) {
    this.rootView = rootView;
    this.appliedCodeBody = appliedCodeBody;
    this.appliedCodeTitle = appliedCodeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
