/*
 * Every call to getRoot on this view binding throws IllegalStateException, so it never yields a
 * root view.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDealScoreHelpBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    throw new IllegalStateException("Stub for deleted binding.");
  }
}
