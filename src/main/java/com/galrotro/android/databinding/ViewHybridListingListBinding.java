/*
 * Holds a RecyclerView root and a listingsList RecyclerView passed together to the constructor;
 * there is no inflate or bind, so callers must build it from views they already have.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewHybridListingListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listingsList;

  public ViewHybridListingListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listingsList) {
    this.rootView = rootView;
    this.listingsList = listingsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
