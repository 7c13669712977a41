/*
 * Binds the paragraph layout to a GenericContentParagraphView root holding one GalroTroTextView,
 * text_value. inflate() inflates into parent and binds parent as the root; bind() can also wrap an
 * already inflated view, and it throws when text_value is missing.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentParagraphView;

public final class SgGenericContentParagraphBinding implements ViewBinding {
  @NonNull
  private final GenericContentParagraphView rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentParagraphBinding(@NonNull GenericContentParagraphView rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentParagraphView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentParagraphBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null parent fails with an NPE named "parent" before
    // the layout is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_paragraph, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      // Leaving the block with id still set to R.id.text_value lets the throw below report that id
      // by its resource name.
      if (textValue == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a GenericContentParagraphView.
      return new SgGenericContentParagraphBinding((GenericContentParagraphView) rootView, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
