package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as plain View, so callers must cast before using anything beyond View's methods.
   */
  @NonNull
  public final View pager;

  /**
   * content and rootView share a type, so swapping them compiles without error.
   */
  public ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View pager) {
    this.rootView = rootView;
    this.content = content;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
