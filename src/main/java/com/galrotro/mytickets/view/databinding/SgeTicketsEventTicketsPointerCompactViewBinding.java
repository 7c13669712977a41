/*
 * Binds a compact event-tickets pointer view to its ConstraintLayout container, an image
 * background view, and text views for a date-time and for primary and secondary titles. All of
 * these references are fixed at construction and exposed without accessors. The root is the
 * exception: it stays private and is returned by getRoot with its own custom type rather than as a
 * plain View.
 */
package com.galrotro.mytickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;

public final class SgeTicketsEventTicketsPointerCompactViewBinding implements ViewBinding {
  @NonNull
  private final MyTicketsBuzzfeedEventTicketsPointerCompactView rootView;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final GalroTroTextView textDatetime;

  @NonNull
  public final GalroTroTextView textTitlePrimary;

  @NonNull
  public final GalroTroTextView textTitleSecondary;

  @NonNull
  public final EventTicketsImageBackgroundView viewBackground;

  public SgeTicketsEventTicketsPointerCompactViewBinding(
      @NonNull MyTicketsBuzzfeedEventTicketsPointerCompactView rootView,
      @NonNull ConstraintLayout layoutConstraint, @NonNull GalroTroTextView textDatetime,
      @NonNull GalroTroTextView textTitlePrimary, @NonNull GalroTroTextView textTitleSecondary,
      @NonNull EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.layoutConstraint = layoutConstraint;
    this.textDatetime = textDatetime;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.viewBackground = viewBackground;
  }

  /**
   * Narrows the ViewBinding return type, so callers get
   * MyTicketsBuzzfeedEventTicketsPointerCompactView without a cast.
   */
  @Override
  @NonNull
  public MyTicketsBuzzfeedEventTicketsPointerCompactView getRoot() {
    return rootView;
  }
}
