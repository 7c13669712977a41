/*
 * Binds the ticket card: a CardView root holding a barcode image, its text, a cover compose view,
 * a footer, a keyline, a toggle image and a secure entry Group. bind checks seven children in a
 * fixed order, barcode_cover first and toggle last. The first one missing makes it throw a
 * NullPointerException with that id's resource name. The carousel item bindings keep an instance
 * of this class in their ticketCard field.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketsCarouselTicketCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SgComposeView barcodeCover;

  @NonNull
  public final ConstraintLayout barcodeFooter;

  @NonNull
  public final EventTicketMsv imageBarcode;

  @NonNull
  public final View keyline;

  /**
   * A ConstraintLayout Group applies visibility to the views it references; here it is held like
   * any other child.
   */
  @NonNull
  public final Group secureEntryGroup;

  @NonNull
  public final GalroTroTextView textBarcode;

  @NonNull
  public final ImageView toggle;

  public SgTicketsCarouselTicketCardBinding(@NonNull CardView rootView,
      @NonNull SgComposeView barcodeCover, @NonNull ConstraintLayout barcodeFooter,
      @NonNull EventTicketMsv imageBarcode, @NonNull View keyline,
      @NonNull Group secureEntryGroup, @NonNull GalroTroTextView textBarcode,
      @NonNull ImageView toggle) {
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
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselTicketCardBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn; if barcode_cover through image_barcode are found but
    // keyline is not, id is R.id.keyline when the block breaks, and the message names it.
    int id;
    missingId: {
      id = R.id.barcode_cover;
      SgComposeView barcodeCover = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCover == null) {
        break missingId;
      }

      id = R.id.barcode_footer;
      ConstraintLayout barcodeFooter = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFooter == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      EventTicketMsv imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.keyline;
      View keyline = ViewBindings.findChildViewById(rootView, id);
      if (keyline == null) {
        break missingId;
      }

      id = R.id.secure_entry_group;
      Group secureEntryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secureEntryGroup == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      GalroTroTextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a CardView; it runs only after
      // all seven children were found.
      return new SgTicketsCarouselTicketCardBinding((CardView) rootView, barcodeCover,
          barcodeFooter, imageBarcode, keyline, secureEntryGroup, textBarcode, toggle);
    }
    // Reached only through a break, so id is the last one assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
