/*
 * Binds the auxiliary-button layout. inflate() inflates it straight into the given parent, then
 * bind() treats that parent as the GenericContentAuxiliaryButtonView root and looks up its two
 * GalroTroButton children by id. If either lookup fails, binding stops with an exception that
 * names the missing id.
 */
package com.galrotro.rally.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.rally.view.R;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentAuxiliaryButtonView;

public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  @NonNull
  private final GenericContentAuxiliaryButtonView rootView;

  @NonNull
  public final GalroTroButton button1;

  @NonNull
  public final GalroTroButton button2;

  public SgGenericContentAuxiliaryButtonBinding(
      @NonNull GenericContentAuxiliaryButtonView rootView, @NonNull GalroTroButton button1,
      @NonNull GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public GenericContentAuxiliaryButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentAuxiliaryButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent itself becomes the root, so a null parent is
    // refused up front with an NPE naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_auxiliary_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentAuxiliaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if button1 is found but button2 is missing, R.id.button2 goes into the message.
    missingId: {
      id = R.id.button1;
      GalroTroButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }


      id = R.id.button2;
      GalroTroButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a
      // GenericContentAuxiliaryButtonView.
      return new SgGenericContentAuxiliaryButtonBinding((GenericContentAuxiliaryButtonView) rootView, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
