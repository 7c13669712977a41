/*
 * Typed holder for the single button of its layout. inflate attaches the layout to a required
 * parent and binds with that parent as the root, and bind throws naming the resource when the
 * button is absent.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgGenericContentButtonBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroButton button;

  public SgGenericContentButtonBinding(View rootView, GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent cannot be null, since it receives the inflated views and becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_button, parent);
    return bind(parent);
  }

  public static SgGenericContentButtonBinding bind(View rootView) {
    GalroTroButton button = ViewBindings.findChildViewById(rootView, R.id.button);
    // A missing button is reported with its resource name instead of a bare integer id.
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentButtonBinding(rootView, button);
  }
}
