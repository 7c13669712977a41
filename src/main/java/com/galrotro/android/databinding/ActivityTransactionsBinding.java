/*
 * Holds only a FrameLayout root; the private constructor means instances come only from inside
 * this class, and getRoot() is its one public method.
 */
package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTransactionsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
