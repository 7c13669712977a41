package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for the compact event-tickets pointer: a constraint layout, a background view, a
 * secondary logo and three text views, all final.
 */
public final class SgeTicketsEventTicketsPointerCompactViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageLogoSecondary;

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

  /**
   * textDatetime, textTitlePrimary and textTitleSecondary are adjacent arguments of one type, so
   * their order must match the field they are meant to fill.
   */
  public SgeTicketsEventTicketsPointerCompactViewBinding(@NonNull View rootView,
      @NonNull ImageView imageLogoSecondary, @NonNull ConstraintLayout layoutConstraint,
      @NonNull GalroTroTextView textDatetime, @NonNull GalroTroTextView textTitlePrimary,
      @NonNull GalroTroTextView textTitleSecondary,
      @NonNull EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.imageLogoSecondary = imageLogoSecondary;
    this.layoutConstraint = layoutConstraint;
    this.textDatetime = textDatetime;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
