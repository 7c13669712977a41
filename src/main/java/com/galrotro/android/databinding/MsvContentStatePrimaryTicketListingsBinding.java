package com.galrotro.android.databinding;

import android.widget.ScrollView;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class MsvContentStatePrimaryTicketListingsBinding {
  /** A button to go to the box office for tickets. */
  public final GalroTroButton boxOffice;

  /** A view to display information. */
  public final GalroTroTextView paragraph;

  /** A button to track the event. */
  public final GalroTroButton track;

  /**
   * The ScrollView root is accepted but not kept, so holders of this binding cannot reach it
   * through a field.
   */
  public MsvContentStatePrimaryTicketListingsBinding(ScrollView rootView, GalroTroButton boxOffice,
      GalroTroTextView paragraph, GalroTroButton track) {
    this.boxOffice = boxOffice;
    this.paragraph = paragraph;
    this.track = track;
  }

}
