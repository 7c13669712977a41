/*
 * Holds the remediation screen's ConstraintLayout root and its RecyclerView. It has no inflate or
 * bind, so callers construct it with views they have already found.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewListingRemediationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView remediationRecycler;

  public ViewListingRemediationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView remediationRecycler) {
    this.rootView = rootView;
    this.remediationRecycler = remediationRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
