/*
 * Wraps the root view of sg_brand_toolbar_rounded_buttons. Both inflate overloads end in bind,
 * which only checks for null before storing the view.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgBrandToolbarRoundedButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgBrandToolbarRoundedButtonsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so the result is a detached view with no
   * parent-derived layout params.
   */
  @NonNull
  public static SgBrandToolbarRoundedButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgBrandToolbarRoundedButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Adding to parent happens in the following lines, and
    // only when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.sg_brand_toolbar_rounded_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgBrandToolbarRoundedButtonsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast to View has no effect; there are no child views to resolve.
    return new SgBrandToolbarRoundedButtonsBinding((View) rootView);
  }
}
