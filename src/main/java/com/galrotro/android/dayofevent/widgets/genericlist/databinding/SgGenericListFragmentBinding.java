package com.galrotro.android.dayofevent.widgets.genericlist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;

/**
 * Holds the fragment layout's views; every field is final, non-null and set once in the
 * constructor.
 */
public final class SgGenericListFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GenericListBannerView bannerView;

  /**
   * Kept separate from rootView; the constructor takes both, so they may or may not be the same
   * layout.
   */
  @NonNull
  public final CoordinatorLayout fragmentRoot;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final LinearLayout snackbarParent;

  public SgGenericListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GenericListBannerView bannerView, @NonNull CoordinatorLayout fragmentRoot,
      @NonNull RecyclerView recyclerItems, @NonNull LinearLayout snackbarParent) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.fragmentRoot = fragmentRoot;
    this.recyclerItems = recyclerItems;
    this.snackbarParent = snackbarParent;
  }

  /**
   * The outermost view; this is what gets attached as the fragment's content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
