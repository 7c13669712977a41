/*
 * Binds a layout whose root is itself the text item: no child lookup is done, and the root is cast
 * and stored in both fields. Both inflate overloads end in bind.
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
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Drop-down row binding. Both the root and textItem are typed GalroTroTextView.
 */
public final class SgItemSpinnerDropDownBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView textItem;

  public SgItemSpinnerDropDownBinding(@NonNull GalroTroTextView rootView, @NonNull GalroTroTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgItemSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgItemSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.sg_item_spinner_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgItemSpinnerDropDownBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // with two null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // textItem and rootView are the same object; if the inflated root is not a GalroTroTextView,
    // this cast throws ClassCastException.
    GalroTroTextView textItem = (GalroTroTextView) rootView;
    return new SgItemSpinnerDropDownBinding((GalroTroTextView) rootView, textItem);
  }
}
