/*
 * Binds the label-value layout: a GenericContentLabelValueView root with two GalroTroTextView
 * children, text_label and text_value. inflate() attaches the layout to parent and binds parent;
 * bind() looks up the two ids in order and stops at the first missing one, naming it in the
 * exception.
 */
package com.galrotro.rally.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.rally.view.R;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLabelValueView;

public final class SgGenericContentLabelValueBinding implements ViewBinding {
  @NonNull
  private final GenericContentLabelValueView rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLabelValueBinding(@NonNull GenericContentLabelValueView rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLabelValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLabelValueBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it, so parent, not a
    // new view, becomes the root passed to bind.
    inflater.inflate(R.layout.sg_generic_content_label_value, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLabelValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message: if both children are missing, the break happens at
      // text_label and only that id is reported.
      id = R.id.text_label;
      GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }


      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Both children were found at this point; the cast throws ClassCastException if rootView is
      // not a GenericContentLabelValueView.
      return new SgGenericContentLabelValueBinding((GenericContentLabelValueView) rootView, textLabel, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
