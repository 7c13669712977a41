package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Header and number text views for a section block. Both are set once in the constructor and never
 * reassigned.
 */
public final class SgeTicketsEventTicketsSquareTicketSectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView numberText;

  public SgeTicketsEventTicketsSquareTicketSectionViewBinding(@NonNull View rootView,
      @NonNull TextView headerText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
