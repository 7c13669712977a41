/*
 * Binds the row-button layout: a GenericContentRowButtonView root with one GalroTroTextView child,
 * text. inflate() attaches the layout to parent and binds parent itself; bind() throws an NPE
 * naming R.id.text when no descendant carries that id.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentRowButtonView;

public final class SgGenericContentRowButtonBinding implements ViewBinding {
  @NonNull
  private final GenericContentRowButtonView rootView;

  @NonNull
  public final GalroTroTextView text;

  public SgGenericContentRowButtonBinding(@NonNull GenericContentRowButtonView rootView,
      @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public GenericContentRowButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentRowButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so parent holds the new children
    // and serves as the binding root.
    inflater.inflate(R.layout.sg_generic_content_row_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentRowButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      GalroTroTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when text was found; the cast requires rootView to be a
      // GenericContentRowButtonView.
      return new SgGenericContentRowButtonBinding((GenericContentRowButtonView) rootView, text);
    }
    // getResourceName maps the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
