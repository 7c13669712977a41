/*
 * Pairs a TrackingEmptyTextView root with its text view. The public constructor takes both
 * already-found views and stores them. getRoot returns the root typed as TrackingEmptyTextView, so
 * callers need no cast.
 */
package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.TrackingEmptyTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class TrackingEmptyTextViewBinding implements ViewBinding {
  @NonNull
  private final TrackingEmptyTextView rootView;

  @NonNull
  public final GalroTroTextView textEmpty;

  public TrackingEmptyTextViewBinding(@NonNull TrackingEmptyTextView rootView,
      @NonNull GalroTroTextView textEmpty) {
    this.rootView = rootView;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public TrackingEmptyTextView getRoot() {
    return rootView;
  }
}
