package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * One label and value pair of the extended header. Both are GalroTroTextView, so callers set text
 * on each directly.
 */
public final class SgTicketsCarouselExtendedItemHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView label;

  @NonNull
  public final GalroTroTextView value;

  public SgTicketsCarouselExtendedItemHeaderViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView label, @NonNull GalroTroTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
