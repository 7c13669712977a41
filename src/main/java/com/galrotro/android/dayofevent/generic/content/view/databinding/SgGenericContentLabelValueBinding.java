/*
 * Typed holder for the label and value text views of one layout. inflate attaches the layout to a
 * required parent and binds with that parent as the root. bind looks up the label first and then
 * the value, and throws naming the first one that is missing.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentLabelValueBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  public SgGenericContentLabelValueBinding(View rootView,
      GalroTroTextView textLabel, GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentLabelValueBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected, since the inflated views go into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_label_value, parent);
    return bind(parent);
  }

  public static SgGenericContentLabelValueBinding bind(View rootView) {
    GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, R.id.text_label);
    // The label is checked first, so if both views are missing the message names text_label.
    if (textLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, R.id.text_value);
    // Reached only after the label was found, so this failure always names text_value.
    if (textValue == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_value);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentLabelValueBinding(rootView, textLabel, textValue);
  }
}
