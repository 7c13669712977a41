/*
 * Gives typed access to the two buttons of the auxiliary button layout. inflate attaches the
 * layout to a required parent and then binds against that parent, so the parent becomes the root.
 * bind looks up both buttons under the root and throws with the missing view's resource name if
 * either one is absent.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroButton button1;

  public final GalroTroButton button2;

  public SgGenericContentAuxiliaryButtonBinding(View rootView,
      GalroTroButton button1, GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws at once, because the layout is attached to it and the parent is then used
   * as the root.
   */
  public static SgGenericContentAuxiliaryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, which is why parent, not a
    // new view, is passed to bind.
    inflater.inflate(R.layout.sg_generic_content_auxiliary_button, parent);
    return bind(parent);
  }

  public static SgGenericContentAuxiliaryButtonBinding bind(View rootView) {
    GalroTroButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
    // button1 is checked before button2, so when both are missing the message names button1.
    if (button1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    GalroTroButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
    // Reached only when button1 was found; the message names button2's resource.
    if (button2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentAuxiliaryButtonBinding(rootView, button1, button2);
  }
}
