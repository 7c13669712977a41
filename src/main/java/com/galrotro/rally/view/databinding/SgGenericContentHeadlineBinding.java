/*
 * Binds the headline layout: a GenericContentHeadlineView root with one GalroTroTextView child,
 * text_value. inflate() inflates into parent and binds parent itself; bind() requires text_value
 * to exist under rootView and throws otherwise.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentHeadlineView;

public final class SgGenericContentHeadlineBinding implements ViewBinding {
  @NonNull
  private final GenericContentHeadlineView rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentHeadlineBinding(@NonNull GenericContentHeadlineView rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentHeadlineView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentHeadlineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejecting a null parent here raises the NPE with the name "parent" before any layout work is
    // done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_headline, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentHeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the last id tried, so the failure path after the block reports the view that was
      // not found, here text_value.
      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast assumes rootView is a GenericContentHeadlineView; any other view type fails with
      // ClassCastException.
      return new SgGenericContentHeadlineBinding((GenericContentHeadlineView) rootView, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
