/*
 * Binds the normal line-item layout to a GenericContentLineItemNormalView root holding two
 * GalroTroTextView children, text_label and text_value. inflate() fills parent with the layout and
 * binds parent itself, so parent must already be that view type. bind() checks text_label first,
 * then text_value.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLineItemNormalView;

public final class SgGenericContentLineItemNormalBinding implements ViewBinding {
  @NonNull
  private final GenericContentLineItemNormalView rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLineItemNormalBinding(@NonNull GenericContentLineItemNormalView rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLineItemNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLineItemNormalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused with an NPE named "parent", since the layout needs it both to
    // attach to and as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_line_item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLineItemNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_label;
      GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }


      // id is reassigned before this lookup, so a failure here reports text_value. For example, if
      // text_label is found and text_value is absent, the message ends in the text_value resource
      // name.
      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new SgGenericContentLineItemNormalBinding((GenericContentLineItemNormalView) rootView, textLabel, textValue);
    }
    // getResourceName gives the full resource name for id, so the exception names the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
