/*
 * Wraps a section header, exposing its GalroTroTextView and ShimmerFrameLayout found by id. It has
 * no inflate method, so callers inflate the layout themselves and pass its view to bind, which
 * getRoot later returns.
 */
package com.galrotro.performer.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.performer.R;

public final class ViewPerformerSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView header;

  @NonNull
  public final ShimmerFrameLayout headerShimmerContainer;

  public ViewPerformerSectionHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView header, @NonNull ShimmerFrameLayout headerShimmerContainer) {
    this.rootView = rootView;
    this.header = header;
    this.headerShimmerContainer = headerShimmerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Both lookups search rootView's subtree; a missing id leaves that field null, since
   * findViewById returns null and nothing here checks.
   */
  @NonNull
  public static ViewPerformerSectionHeaderBinding bind(@NonNull View rootView) {
    GalroTroTextView header = rootView.findViewById(R.id.header);
    ShimmerFrameLayout headerShimmerContainer = rootView.findViewById(R.id.header_shimmer_container);
    return new ViewPerformerSectionHeaderBinding(rootView, header, headerShimmerContainer);
  }
}
