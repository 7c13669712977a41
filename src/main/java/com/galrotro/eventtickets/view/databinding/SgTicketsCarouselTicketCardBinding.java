/*
 * Wraps a ticket card's CardView root and its seven barcode-related child views in one object.
 * bind() creates it from a view tree by looking up each child by ID in a fixed order. It throws on
 * the first child that is absent, so a returned binding has every field non-null.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.eventtickets.view.R;

public final class SgTicketsCarouselTicketCardBinding implements ViewBinding {
  public final CardView rootView;

  public final SgComposeView barcodeCover;

  public final ConstraintLayout barcodeFooter;

  public final EventTicketMsv imageBarcode;

  /**
   * keyline is typed as a plain View, so a view of any type with that ID satisfies the lookup.
   */
  public final View keyline;

  public final Group secureEntryGroup;

  public final GalroTroTextView textBarcode;

  public final ImageView toggle;

  /**
   * Stores the references unchecked; bind() is the path that guarantees none are null.
   */
  public SgTicketsCarouselTicketCardBinding(CardView rootView,
      SgComposeView barcodeCover, ConstraintLayout barcodeFooter,
      EventTicketMsv imageBarcode, View keyline, Group secureEntryGroup,
      GalroTroTextView textBarcode, ImageView toggle) {
    this.rootView = rootView;
    this.barcodeCover = barcodeCover;
    this.barcodeFooter = barcodeFooter;
    this.imageBarcode = imageBarcode;
    this.keyline = keyline;
    this.secureEntryGroup = secureEntryGroup;
    this.textBarcode = textBarcode;
    this.toggle = toggle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgTicketsCarouselTicketCardBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still set to
    // the missing ID. For example, if keyline is absent, the checks for secureEntryGroup and later
    // never run, and the message names keyline.
    missingId: {
      id = R.id.barcodeCover;
      SgComposeView barcodeCover = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCover == null) {
        break missingId;
      }

      id = R.id.barcodeFooter;
      ConstraintLayout barcodeFooter = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFooter == null) {
        break missingId;
      }

      id = R.id.imageBarcode;
      EventTicketMsv imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.keyline;
      View keyline = ViewBindings.findChildViewById(rootView, id);
      if (keyline == null) {
        break missingId;
      }

      id = R.id.secureEntryGroup;
      Group secureEntryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secureEntryGroup == null) {
        break missingId;
      }

      id = R.id.textBarcode;
      GalroTroTextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if the card root is another view
      // type, even when every child was found.
      return new SgTicketsCarouselTicketCardBinding((CardView) rootView, barcodeCover,
          barcodeFooter, imageBarcode, keyline, secureEntryGroup, textBarcode, toggle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
