package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.GameRowView;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Row for one selectable game: date and name text plus a checkbox.
 */
public final class ViewGameRowBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView eventDate;

  @NonNull
  public final GalroTroTextView eventName;

  @NonNull
  public final GalroTroCheckBox select;

  /**
   * eventDate and eventName share a type. Swapping these two arguments still compiles but shows
   * the date where the name belongs.
   */
  public ViewGameRowBinding(@NonNull GameRowView rootView, @NonNull GalroTroTextView eventDate,
      @NonNull GalroTroTextView eventName, @NonNull GalroTroCheckBox select) {
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.select = select;
  }
}
