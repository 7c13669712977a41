/*
 * Inflates the sg_fragment_root_menu layout and wraps its CoordinatorLayout root together with two
 * required children, a blocking view and a FAB container. Both inflate overloads end in bind,
 * which looks up each child by ID and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.galrotro.venue.commerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.venue.commerce.android.R;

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

    public static SgFragmentRootMenuBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static SgFragmentRootMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // Inflates unattached and adds the root by hand, so a null parent works only when
      // attachToParent is false.
      View root = inflater.inflate(R.layout.sg_fragment_root_menu, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SgFragmentRootMenuBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out with id still holding the missing ID, so the message below
      // names that view.
      missingId: {
        id = R.id.blocking_view;
        View blockingView = ViewBindings.findChildViewById(rootView, id);
        if (blockingView == null) {
          break missingId;
        }

        id = R.id.fab_container;
        LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
        if (fabContainer == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout root is not a CoordinatorLayout.
        return new SgFragmentRootMenuBinding((CoordinatorLayout) rootView, blockingView, fabContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
