package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarListPointerNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Wraps the one name text view of a bar list pointer. It is final and set once.
 */
public final class ViewDiscoveryListHorizontalBarListPointerNormalBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView textName;

  public ViewDiscoveryListHorizontalBarListPointerNormalBinding(
      @NonNull DiscoveryListHorizontalBarListPointerNormalView rootView,
      @NonNull GalroTroTextView textName) {
    this.textName = textName;
  }
}
