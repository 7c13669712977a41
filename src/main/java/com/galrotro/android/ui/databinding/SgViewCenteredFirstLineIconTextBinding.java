/*
 * Wraps the root view of sg_view_centered_first_line_icon_text. It can inflate the layout or bind
 * an existing view, and both routes keep only the root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgViewCenteredFirstLineIconTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgViewCenteredFirstLineIconTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the result is detached and its layout params were
   * not resolved against a container.
   */
  @NonNull
  public static SgViewCenteredFirstLineIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewCenteredFirstLineIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. With attachToParent true, addView runs next and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.sg_view_centered_first_line_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewCenteredFirstLineIconTextBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message "rootView"; no other checks follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgViewCenteredFirstLineIconTextBinding((View) rootView);
  }
}
