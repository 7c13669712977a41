/*
 * Typed holder for the headline layout's single text view. inflate attaches the layout to a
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

public final class SgGenericContentHeadlineBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView textValue;

  public SgGenericContentHeadlineBinding(View rootView,
      GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentHeadlineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected, because the views are attached to it and it is used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_headline, parent);
    return bind(parent);
  }

  public static SgGenericContentHeadlineBinding bind(View rootView) {
    int id = R.id.text_value;
    GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
    // The error names the text_value resource, so the layout without that view can be traced.
    if (textValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentHeadlineBinding(rootView, textValue);
  }
}
