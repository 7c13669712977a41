/*
 * Holds a TrackingPerformerView with its track button, performer image, name text and events text
 * as public final fields. The views are supplied only through the public constructor, which stores
 * them without lookup or checks, and getRoot returns the root typed as TrackingPerformerView.
 */
package com.galrotro.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.tracking.TrackingPerformerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewTrackingPerformerBinding implements ViewBinding {
  @NonNull
  private final TrackingPerformerView rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final ImageView imagePerformer;

  @NonNull
  public final GalroTroTextView textEvents;

  @NonNull
  public final GalroTroTextView textName;

  /**
   * textEvents and textName share a type, so passing them in the wrong order compiles but swaps
   * which view each field refers to.
   */
  public ViewTrackingPerformerBinding(@NonNull TrackingPerformerView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull ImageView imagePerformer,
      @NonNull GalroTroTextView textEvents, @NonNull GalroTroTextView textName) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.imagePerformer = imagePerformer;
    this.textEvents = textEvents;
    this.textName = textName;
  }

  @Override
  @NonNull
  public TrackingPerformerView getRoot() {
    return rootView;
  }
}
