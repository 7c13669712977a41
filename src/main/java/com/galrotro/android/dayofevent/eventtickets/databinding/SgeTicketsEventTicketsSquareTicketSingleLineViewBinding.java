package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Wraps one GalroTroTextView. getRoot returns rootView, not text, even though text is the only
 * child held.
 */
public final class SgeTicketsEventTicketsSquareTicketSingleLineViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView text;

  public SgeTicketsEventTicketsSquareTicketSingleLineViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
