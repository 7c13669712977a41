/*
 * Groups the views of a ticket card under one object: a background image and a logo image, a hero
 * title, an underlay view, and two label/value text pairs, one for the title and one for the
 * subtitle. The constructor stores every reference once. Callers then reach the children through
 * the public final fields and reach the card itself through getRoot.
 */
package com.galrotro.mytickets.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardView;

public final class SgeTicketsCardBinding implements ViewBinding {
  @NonNull
  private final MyTicketsBuzzfeedCardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final GalroTroTextView heroTitle;

  /**
   * Typed as a plain View rather than a widget, so only generic View operations are available on
   * it without a cast.
   */
  @NonNull
  public final View labelUnderlay;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final GalroTroTextView subtitleLabel;

  @NonNull
  public final GalroTroTextView subtitleValue;

  @NonNull
  public final GalroTroTextView titleLabel;

  @NonNull
  public final GalroTroTextView titleValue;

  public SgeTicketsCardBinding(@NonNull MyTicketsBuzzfeedCardView rootView,
      @NonNull ImageView backgroundImage, @NonNull GalroTroTextView heroTitle,
      @NonNull View labelUnderlay, @NonNull ImageView logoImage,
      @NonNull GalroTroTextView subtitleLabel, @NonNull GalroTroTextView subtitleValue,
      @NonNull GalroTroTextView titleLabel, @NonNull GalroTroTextView titleValue) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.heroTitle = heroTitle;
    this.labelUnderlay = labelUnderlay;
    this.logoImage = logoImage;
    this.subtitleLabel = subtitleLabel;
    this.subtitleValue = subtitleValue;
    this.titleLabel = titleLabel;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public MyTicketsBuzzfeedCardView getRoot() {
    return rootView;
  }
}
