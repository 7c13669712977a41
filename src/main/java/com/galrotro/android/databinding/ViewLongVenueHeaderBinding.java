package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.views.venue.VenueLongHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding whose root is the VenueLongHeaderView itself. It exposes the name, summary and
 * background views.
 */
public final class ViewLongVenueHeaderBinding implements ViewBinding {
  @NonNull
  private final VenueLongHeaderView rootView;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final GalroTroTextView textSummary;

  @NonNull
  public final View viewBackground;

  public ViewLongVenueHeaderBinding(@NonNull VenueLongHeaderView rootView,
      @NonNull ForegroundImageView imageHeader, @NonNull ImageView imageVenue,
      @NonNull GalroTroTextView textName, @NonNull GalroTroTextView textSummary,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.textName = textName;
    this.textSummary = textSummary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public VenueLongHeaderView getRoot() {
    return rootView;
  }
}
