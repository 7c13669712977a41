/*
 * Holds typed references to the views of the sg_generic_list_fragment layout, so callers avoid
 * repeated id lookups. inflate builds the view tree from that layout, adds it to the parent only
 * when asked, and then passes the root to bind. bind casts the root to a CoordinatorLayout and
 * finds the banner, recycler and snackbar container by id. It stores the same root twice, as
 * rootView and as fragmentRoot.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;

public final class SgGenericListFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GenericListBannerView bannerView;

  /**
   * This is the same instance as rootView, because bind passes the root for both arguments.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while still returning the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.sg_generic_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root coordinator is also the fragment_root view.
   */
  @NonNull
  public static SgGenericListFragmentBinding bind(@NonNull View rootView) {
    CoordinatorLayout root = (CoordinatorLayout) rootView;
    return new SgGenericListFragmentBinding(root,
        (GenericListBannerView) rootView.findViewById(R.id.banner_view),
        root,
        (RecyclerView) rootView.findViewById(R.id.recycler_items),
        (LinearLayout) rootView.findViewById(R.id.snackbar_parent));
  }
}
