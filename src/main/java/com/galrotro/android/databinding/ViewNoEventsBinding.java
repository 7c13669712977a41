package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.event.NoEventsView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding whose root is the NoEventsView itself. It exposes the textNoSimilar label.
 */
public final class ViewNoEventsBinding implements ViewBinding {
  @NonNull
  private final NoEventsView rootView;

  @NonNull
  public final GalroTroTextView textNoSimilar;

  public ViewNoEventsBinding(@NonNull NoEventsView rootView,
      @NonNull GalroTroTextView textNoSimilar) {
    this.rootView = rootView;
    this.textNoSimilar = textNoSimilar;
  }

  @Override
  @NonNull
  public NoEventsView getRoot() {
    return rootView;
  }
}
