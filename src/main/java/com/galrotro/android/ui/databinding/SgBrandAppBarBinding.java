/*
 * Gives typed access to the root of sg_brand_app_bar, either by inflating the layout or by
 * wrapping a view that already exists.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgBrandAppBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgBrandAppBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The caller must add the returned root to
   * a hierarchy.
   */
  @NonNull
  public static SgBrandAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgBrandAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, and the parent only supplies layout params. addView runs
    // separately and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.sg_brand_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgBrandAppBarBinding bind(@NonNull View rootView) {
    // A null view fails at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgBrandAppBarBinding((View) rootView);
  }
}
