package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for a tickets card. The root is typed as a plain View, and every child field is final,
 * non-null and assigned once.
 */
public final class SgeTicketsCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final GalroTroTextView heroTitle;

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

  /**
   * Title and subtitle each arrive as a label/value pair of GalroTroTextView. The arguments are
   * positional, so a swapped label and value still compiles.
   */
  public SgeTicketsCardBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull GalroTroTextView heroTitle, @NonNull View labelUnderlay,
      @NonNull ImageView logoImage, @NonNull GalroTroTextView subtitleLabel,
      @NonNull GalroTroTextView subtitleValue, @NonNull GalroTroTextView titleLabel,
      @NonNull GalroTroTextView titleValue) {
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
  public View getRoot() {
    return rootView;
  }
}
