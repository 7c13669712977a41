/*
 * Typed holder for the label and value text views of the normal line item layout. inflate attaches
 * the layout to a required parent and binds with that parent as the root. bind runs both lookups
 * inside a labeled block and shares one error path that names the id that failed.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentLineItemNormalBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  public SgGenericContentLineItemNormalBinding(View rootView,
      GalroTroTextView textLabel, GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentLineItemNormalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required, because the layout is attached to it and it is used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_line_item_normal, parent);
    return bind(parent);
  }

  public static SgGenericContentLineItemNormalBinding bind(View rootView) {
    // id always holds the lookup in progress, so the shared error after the block can name
    // whichever view was missing.
    int id;
    missingId: {
      id = R.id.text_label;
      GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        // Leaves the block with id still set to text_label.
        break missingId;
      }

      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The return is reached only when both views were found.
      return new SgGenericContentLineItemNormalBinding(rootView, textLabel, textValue);
    }
    // For example, if the label is found but the value is not, id is text_value and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
