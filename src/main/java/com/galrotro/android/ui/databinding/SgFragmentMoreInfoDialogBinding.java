/*
 * Wraps the root view of sg_fragment_more_info_dialog. Both inflate overloads end in bind, which
 * only checks that the view is not null.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgFragmentMoreInfoDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgFragmentMoreInfoDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the root outside any hierarchy for the
   * caller to place.
   */
  @NonNull
  public static SgFragmentMoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentMoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given. addView follows only on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sg_fragment_more_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentMoreInfoDialogBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" on null input; nothing else is validated.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgFragmentMoreInfoDialogBinding((View) rootView);
  }
}
