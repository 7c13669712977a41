/*
 * Binds the single-button layout to a GenericContentButtonView root with one GalroTroButton child.
 * inflate() fills parent with the layout and binds parent as the root, so parent must already be a
 * GenericContentButtonView or the cast in bind() fails.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentButtonView;

public final class SgGenericContentButtonBinding implements ViewBinding {
  @NonNull
  private final GenericContentButtonView rootView;

  @NonNull
  public final GalroTroButton button;

  public SgGenericContentButtonBinding(@NonNull GenericContentButtonView rootView,
      @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public GenericContentButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries R.id.button, which sends control past the return to the throw.
      GalroTroButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SgGenericContentButtonBinding((GenericContentButtonView) rootView, button);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
