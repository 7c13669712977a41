/*
 * Inflates sg_view_auth_error or wraps an existing view, then resolves the required error view in
 * bind. Both inflate overloads end in bind, so a layout lacking that view fails when the binding
 * is created.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for the auth error view layout; it exposes the error text view.
 */
public final class SgViewAuthErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView error;

  public SgViewAuthErrorBinding(@NonNull View rootView, @NonNull GalroTroTextView error) {
    this.rootView = rootView;
    this.error = error;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, returning a detached root.
   */
  @NonNull
  public static SgViewAuthErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewAuthErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false while inflating. addView runs afterwards only on request and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.sg_view_auth_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewAuthErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // findViewById searches the root and everything below it, so the root itself would match if it
    // carried this id.
    GalroTroTextView error = rootView.findViewById(R.id.error);
    if (error == null) {
      // The message is a fixed string and does not use a resource name looked up at runtime.
      throw new NullPointerException("Missing required view with ID: error");
    }
    return new SgViewAuthErrorBinding((View) rootView, error);
  }
}
