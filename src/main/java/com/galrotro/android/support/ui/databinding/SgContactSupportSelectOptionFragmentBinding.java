package com.galrotro.android.support.ui.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.ui.view.SgMaxHeightFrameLayout;

public final class SgContactSupportSelectOptionFragmentBinding {
  public final SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer;

  public final RecyclerView recyclerOptions;

  /**
   * The same layout arrives as rootView and as the container; only the container reference is
   * kept.
   */
  public SgContactSupportSelectOptionFragmentBinding(SgMaxHeightFrameLayout rootView,
      SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer,
      RecyclerView recyclerOptions) {
    this.layoutContactSupportSelectOptionFragmentContainer = layoutContactSupportSelectOptionFragmentContainer;
    this.recyclerOptions = recyclerOptions;
  }
}
