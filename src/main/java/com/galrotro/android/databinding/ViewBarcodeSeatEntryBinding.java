package com.galrotro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeSeatEntryView;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Pairs each input with its container: barcode with barcodeContainer, and seat with seatContainer.
 * A separate frozen-seat text sits in its own layout.
 */
public final class ViewBarcodeSeatEntryBinding implements ViewBinding {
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
    this.barcode = barcode;
    this.barcodeContainer = barcodeContainer;
    this.seat = seat;
    this.seatContainer = seatContainer;
    this.seatFrozen = seatFrozen;
    this.seatFrozenLayout = seatFrozenLayout;
  }
}
