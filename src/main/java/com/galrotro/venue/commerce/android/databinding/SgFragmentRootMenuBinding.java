package com.galrotro.venue.commerce.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for this fragment layout. The root is kept as a CoordinatorLayout, but getRoot()
 * hands it out as a plain View.
 */
public final class SgFragmentRootMenuBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final View blockingView;

    public final LinearLayout fabContainer;

    public SgFragmentRootMenuBinding(CoordinatorLayout rootView, View blockingView,
            LinearLayout fabContainer) {
      this.rootView = rootView;
      this.blockingView = blockingView;
      this.fabContainer = fabContainer;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
