/*
 * Wraps the contact-support option layout, whose root view is itself the height-capped container.
 * It exposes that container and the options RecyclerView found inside it.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.R;

import com.galrotro.android.ui.view.SgMaxHeightFrameLayout;

public final class SgContactSupportSelectOptionFragmentBinding {
  public final SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer;

  public final RecyclerView recyclerOptions;

  /**
   * The rootView parameter is not stored; bind passes the same container object both as the root
   * and as the container.
   */
  public SgContactSupportSelectOptionFragmentBinding(SgMaxHeightFrameLayout rootView,
      SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer,
      RecyclerView recyclerOptions) {
    this.layoutContactSupportSelectOptionFragmentContainer = layoutContactSupportSelectOptionFragmentContainer;
    this.recyclerOptions = recyclerOptions;
  }

  /**
   * The root of the layout is the container itself; the list is looked up by its id.
   */
  public static SgContactSupportSelectOptionFragmentBinding bind(View rootView) {
    // Throws ClassCastException if the inflated root is not an SgMaxHeightFrameLayout.
    SgMaxHeightFrameLayout container = (SgMaxHeightFrameLayout) rootView;
    // findViewById returns null when no child has this id; the result is stored without a check,
    // so recyclerOptions can be null.
    RecyclerView recyclerOptions = rootView.findViewById(R.id.recycler_options);
    return new SgContactSupportSelectOptionFragmentBinding(container, container, recyclerOptions);
  }
}
