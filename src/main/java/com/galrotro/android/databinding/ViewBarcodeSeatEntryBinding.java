/*
 * Binds view_barcode_seat_entry, giving typed access to the barcode and seat inputs, their
 * text-input containers, and a frozen-seat label with its layout. bind resolves six ids under the
 * root in field order and builds the binding only when all six are found. inflate first attaches
 * the layout to parent and then binds parent, which must be a BarcodeSeatEntryView. Any absent id
 * ends the lookups at once and is reported by name in a NullPointerException.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeSeatEntryView;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewBarcodeSeatEntryBinding implements ViewBinding {
  @NonNull
  private final BarcodeSeatEntryView rootView;

  @NonNull
  public final GalroTroEditText barcode;

  @NonNull
  public final GalroTroTextInputLayout barcodeContainer;

  @NonNull
  public final GalroTroEditText seat;

  @NonNull
  public final GalroTroTextInputLayout seatContainer;

  @NonNull
  public final GalroTroTextView seatFrozen;

  @NonNull
  public final LinearLayout seatFrozenLayout;

  /**
   * barcode and seat share the GalroTroEditText type, as do both containers. Swapping either pair
   * compiles silently but binds the wrong inputs.
   */
  public ViewBarcodeSeatEntryBinding(@NonNull BarcodeSeatEntryView rootView,
      @NonNull GalroTroEditText barcode, @NonNull GalroTroTextInputLayout barcodeContainer,
      @NonNull GalroTroEditText seat, @NonNull GalroTroTextInputLayout seatContainer,
      @NonNull GalroTroTextView seatFrozen, @NonNull LinearLayout seatFrozenLayout) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeContainer = barcodeContainer;
    this.seat = seat;
    this.seatContainer = seatContainer;
    this.seatFrozen = seatFrozen;
    this.seatFrozenLayout = seatFrozenLayout;
  }

  @Override
  @NonNull
  public BarcodeSeatEntryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarcodeSeatEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views of the attached layout become children of parent, and bind then searches those
    // children.
    inflater.inflate(R.layout.view_barcode_seat_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBarcodeSeatEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path while id still names
    // the view that failed. For example, if barcode and barcode_container are found but seat is
    // not, the exception names seat.
    missingId: {
      id = R.id.barcode;
      GalroTroEditText barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      GalroTroTextInputLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.seat;
      GalroTroEditText seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.seat_container;
      GalroTroTextInputLayout seatContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatContainer == null) {
        break missingId;
      }

      id = R.id.seat_frozen;
      GalroTroTextView seatFrozen = ViewBindings.findChildViewById(rootView, id);
      if (seatFrozen == null) {
        break missingId;
      }

      id = R.id.seat_frozen_layout;
      LinearLayout seatFrozenLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatFrozenLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a BarcodeSeatEntryView. It runs only after all six views
      // were found.
      return new ViewBarcodeSeatEntryBinding((BarcodeSeatEntryView) rootView, barcode, barcodeContainer, seat, seatContainer, seatFrozen, seatFrozenLayout);
    }
    // Reached only through a break, so id is never left on a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
