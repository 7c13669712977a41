/*
 * Wraps the root view of sg_view_negative_button. Both inflate overloads end in bind, which stores
 * the view after a null check.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgViewNegativeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgViewNegativeButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root is not in any hierarchy and its layout
   * params were not resolved against a container.
   */
  @NonNull
  public static SgViewNegativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewNegativeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. With attachToParent true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sg_view_negative_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewNegativeButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are looked up; the given view becomes the root.
    return new SgViewNegativeButtonBinding((View) rootView);
  }
}
