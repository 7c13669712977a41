/*
 * Holds the splits section views: an image, a LinearLayout and a MaterialSpinner for picking the
 * split, alongside an ErrorTextLayout root. The binding only stores references passed to its
 * constructor and returns the root from getRoot; it performs no lookup, so callers must supply
 * every view non-null as the annotations require.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.view.MaterialSpinner;

public final class SgTicketSaleSplitsBinding implements ViewBinding {
  @NonNull
  public final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imageSplits;

  @NonNull
  public final LinearLayout layoutSplits;

  @NonNull
  public final MaterialSpinner splitsSpinner;

  public SgTicketSaleSplitsBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imageSplits, @NonNull LinearLayout layoutSplits,
      @NonNull MaterialSpinner splitsSpinner) {
    this.rootView = rootView;
    this.imageSplits = imageSplits;
    this.layoutSplits = layoutSplits;
    this.splitsSpinner = splitsSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
