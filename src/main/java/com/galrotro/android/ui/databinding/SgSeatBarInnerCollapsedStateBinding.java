/*
 * Wraps the root view of sg_seat_bar_inner_collapsed_state. Both inflate overloads route through
 * bind, which stores the view after a null check.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgSeatBarInnerCollapsedStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgSeatBarInnerCollapsedStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. The returned root is not in any hierarchy and its XML
   * layout params were not resolved against a container.
   */
  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the new root. With attachToParent
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_seat_bar_inner_collapsed_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There is nothing to look up, so any non-null view is accepted.
    return new SgSeatBarInnerCollapsedStateBinding((View) rootView);
  }
}
