/*
 * Holds the label and price text views of one ticket sale line item and can create itself from an
 * inflated view through bind, which checks that both children exist.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textPrice;

  public SgTicketSaleLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textPrice) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks children up by ID in order, text_label then text_price; the first lookup that returns
   * null leaves the labeled block with id still holding that ID, so the exception names exactly
   * the view that was missing.
   */
  @NonNull
  public static SgTicketSaleLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_label;
      GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_price;
      GalroTroTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a view of another type throws
      // ClassCastException here.
      return new SgTicketSaleLineItemBinding((LinearLayout) rootView, textLabel, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
