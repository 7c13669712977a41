/*
 * Wraps the root view of sg_dialog_ambiguous_section. It can inflate a new copy or bind an
 * existing view, and either way only the root is kept.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgDialogAmbiguousSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgDialogAmbiguousSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Layout params from the root's XML therefore have
   * no parent to be built for.
   */
  @NonNull
  public static SgDialogAmbiguousSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgDialogAmbiguousSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching is a separate, optional step. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sg_dialog_ambiguous_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgDialogAmbiguousSectionBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message "rootView" on null input; otherwise no checks are
    // made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgDialogAmbiguousSectionBinding((View) rootView);
  }
}
