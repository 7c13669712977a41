/*
 * Binds the hybrid horizontal listing list layout, whose root is a MultiStateViewV2 containing a
 * RecyclerView with the listings_list id. inflate builds the layout and calls bind, which finds
 * the RecyclerView by id and takes the root by cast, so rootView and msv end up as the same
 * object.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.msv2.MultiStateViewV2;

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

  @NonNull
  public static ViewHybridHorizontalListingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the MultiStateViewV2 root is what comes back; attaching, when
    // requested, is done with parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_hybrid_horizontal_listing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHybridHorizontalListingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listings_list;
      RecyclerView listingsList = ViewBindings.findChildViewById(rootView, id);
      if (listingsList == null) {
        break missingId;
      }

      // msv is not searched for, because the child lookup never considers rootView itself; a root
      // of another class throws ClassCastException here, after the RecyclerView has been found.
      MultiStateViewV2 msv = (MultiStateViewV2) rootView;

      // The same root goes in twice, so when the binding is built here, rootView and msv refer to
      // one view.
      return new ViewHybridHorizontalListingListBinding((MultiStateViewV2) rootView, listingsList, msv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
