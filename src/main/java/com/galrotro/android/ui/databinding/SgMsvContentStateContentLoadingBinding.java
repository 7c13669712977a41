/*
 * Wraps the root view of sg_msv_content_state_content_loading. It supports inflating a new copy or
 * binding an existing view, and resolves no child views.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgMsvContentStateContentLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgMsvContentStateContentLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller receives a detached root.
   */
  @NonNull
  public static SgMsvContentStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater. If attachToParent is true, the explicit addView
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.sg_msv_content_state_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Wraps the view as is; the cast to View does nothing.
    return new SgMsvContentStateContentLoadingBinding((View) rootView);
  }
}
