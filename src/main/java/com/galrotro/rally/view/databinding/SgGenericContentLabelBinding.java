/*
 * Binds the label layout to a GenericContentLabelView root with a single GalroTroTextView,
 * text_value. inflate() puts the layout inside parent and binds parent as the root; bind() throws
 * an NPE naming the id when text_value is not found below rootView.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLabelView;

public final class SgGenericContentLabelBinding implements ViewBinding {
  @NonNull
  private final GenericContentLabelView rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLabelBinding(@NonNull GenericContentLabelView rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Parent is both the attach target and the returned binding's root, so a null parent is
    // rejected with an NPE named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_label, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a GenericContentLabelView.
      return new SgGenericContentLabelBinding((GenericContentLabelView) rootView, textValue);
    }
    // At this point id equals R.id.text_value, the only lookup, and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
