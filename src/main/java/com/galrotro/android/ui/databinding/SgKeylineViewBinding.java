/*
 * Binds the required sort_divider view under a KeylineView. inflate puts the sg_keyline_view
 * content directly into the parent and binds that parent, so the parent must be a KeylineView.
 * bind finds the child before casting the root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.KeylineView;

public final class SgKeylineViewBinding implements ViewBinding {
  @NonNull
  private final KeylineView rootView;

  @NonNull
  public final View sortDivider;

  public SgKeylineViewBinding(@NonNull KeylineView rootView, @NonNull View sortDivider) {
    this.rootView = rootView;
    this.sortDivider = sortDivider;
  }

  @Override
  @NonNull
  public KeylineView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgKeylineViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null because the content is inflated into it and the parent then becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the content, so the parent is passed to bind.
    inflater.inflate(R.layout.sg_keyline_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgKeylineViewBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control breaks out with id still holding R.id.sort_divider, which the
    // message then names.
    missingId: {
      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      // The cast to KeylineView runs only after sort_divider is found. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing id.
      return new SgKeylineViewBinding((KeylineView) rootView, sortDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
