/*
 * Typed holder for the single text view of the row button layout. inflate attaches the layout to a
 * required parent and binds with that parent as the root, and bind throws with the resource name
 * when the text view cannot be found.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentRowButtonBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView text;

  public SgGenericContentRowButtonBinding(View rootView, GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentRowButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent cannot be null, since the inflated views go into it and it is used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_row_button, parent);
    return bind(parent);
  }

  public static SgGenericContentRowButtonBinding bind(View rootView) {
    GalroTroTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    // A missing text view is reported by its resource name rather than its integer id.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentRowButtonBinding(rootView, text);
  }
}
