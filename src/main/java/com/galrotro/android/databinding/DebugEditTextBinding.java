/*
 * Binds the debug_edit_text layout by inflating it straight into a required parent and wrapping
 * that parent as the binding's root; no child views are exposed.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;

public final class DebugEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DebugEditTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so bind
    // receives the parent, not a new root.
    inflater.inflate(R.layout.debug_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static DebugEditTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DebugEditTextBinding(rootView);
  }
}
