package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.msv2.MultiStateViewV2;

/**
 * rootView and msv are both MultiStateViewV2 and are kept in separate fields. The constructor does
 * not check whether they are the same object.
 */
public final class ViewHybridHorizontalListingListBinding implements ViewBinding {
  @NonNull
  public final MultiStateViewV2 rootView;

  @NonNull
  public final RecyclerView listingsList;

  @NonNull
  public final MultiStateViewV2 msv;

  public ViewHybridHorizontalListingListBinding(@NonNull MultiStateViewV2 rootView,
      @NonNull RecyclerView listingsList, @NonNull MultiStateViewV2 msv) {
    this.rootView = rootView;
    this.listingsList = listingsList;
    this.msv = msv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
