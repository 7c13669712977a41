/*
 * Binds the contact-method item layout, whose only bound child is an action button. inflate adds
 * the inflated views to the layout it is given and then searches that layout for the button, so
 * the layout passed in becomes the binding's root. When the button cannot be found, inflation
 * fails with an exception instead of returning a partial binding.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgSupportContactMethodItemViewBinding implements ViewBinding {
  /**
   * Public and typed as ViewGroup, while getRoot exposes the same object as a plain View.
   */
  public final ViewGroup rootView;

  public final GalroTroButton buttonAction;

  public SgSupportContactMethodItemViewBinding(ViewGroup rootView, GalroTroButton buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // Inflates the item layout into the given layout and binds its action button.
  public static SgSupportContactMethodItemViewBinding inflate(LayoutInflater inflater,
      ConstraintLayout layout) {
    // With a non-null parent and the two-argument overload, the inflated views are attached to
    // that parent, which is why the lookup below searches the parent itself.
    inflater.inflate(2131558711, layout);
    GalroTroButton buttonAction = ViewBindings.findChildViewById(layout, 2131362002);
    // The exception message is built from the resource name of the missing ID, so it identifies
    // which view was absent.
    if (buttonAction == null) {
      String missingId = layout.getResources().getResourceName(2131362002);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgSupportContactMethodItemViewBinding(layout, buttonAction);
  }
}
