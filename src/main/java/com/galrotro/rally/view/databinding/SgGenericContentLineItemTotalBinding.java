/*
 * Binds the total line-item layout: a GenericContentLineItemTotalView root with GalroTroTextView
 * children text_label and text_value. inflate() attaches the layout to parent and binds parent as
 * the root; bind() requires both children and throws an NPE naming the first id not found.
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
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLineItemTotalView;

public final class SgGenericContentLineItemTotalBinding implements ViewBinding {
  @NonNull
  private final GenericContentLineItemTotalView rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLineItemTotalBinding(@NonNull GenericContentLineItemTotalView rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLineItemTotalView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLineItemTotalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the new children to it, which is why bind receives
    // parent rather than the inflate result.
    inflater.inflate(R.layout.sg_generic_content_line_item_total, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLineItemTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_label;
      // findChildViewById searches rootView's descendants and returns null on no match; each null
      // takes the break to the throw below the block.
      GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }


      id = R.id.text_value;
      GalroTroTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast assumes a GenericContentLineItemTotalView root and fails with ClassCastException
      // for any other view.
      return new SgGenericContentLineItemTotalBinding((GenericContentLineItemTotalView) rootView, textLabel, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
