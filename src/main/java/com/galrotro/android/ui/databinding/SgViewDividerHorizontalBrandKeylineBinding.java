/*
 * Wraps the root view of sg_view_divider_horizontal_brand_keyline. It supports fresh inflation or
 * binding an existing view, and holds no child references.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgViewDividerHorizontalBrandKeylineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgViewDividerHorizontalBrandKeylineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params have no
   * container to be resolved against.
   */
  @NonNull
  public static SgViewDividerHorizontalBrandKeylineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDividerHorizontalBrandKeylineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The optional addView afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.sg_view_divider_horizontal_brand_keyline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDividerHorizontalBrandKeylineBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgViewDividerHorizontalBrandKeylineBinding((View) rootView);
  }
}
