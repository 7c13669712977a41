package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Wraps the one location text view of a DiscoveryFilterViewLocation. It is final and set once.
 */
public final class ViewDiscoveryFilterLocationBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView textLocation;

  public ViewDiscoveryFilterLocationBinding(@NonNull DiscoveryFilterViewLocation rootView,
      @NonNull GalroTroTextView textLocation) {
    this.textLocation = textLocation;
  }
}
