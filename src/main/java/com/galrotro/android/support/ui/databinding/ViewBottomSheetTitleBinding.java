/*
 * Gives a ViewBinding for a layout that is inflated straight into a parent. inflate adds the
 * layout's views to the parent, and bind wraps the given view as the root. The binding holds only
 * that root and exposes no child views. Both factories throw NullPointerException on a null
 * argument.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.support.ui.R;

/**
 * Binding for view_bottom_sheet_title, a merge layout inflated into its parent view.
 */
public final class ViewBottomSheetTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewBottomSheetTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so the parent itself becomes the binding's root.
    inflater.inflate(R.layout.view_bottom_sheet_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewBottomSheetTitleBinding(rootView);
  }
}
