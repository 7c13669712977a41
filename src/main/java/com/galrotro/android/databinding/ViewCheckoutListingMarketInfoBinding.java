/*
 * Binds the one icon text view of the checkout market info layout after inflating the layout into
 * a required parent, which serves as the binding's root; bind throws a NullPointerException naming
 * view_market_info if that child cannot be found.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView;

public final class ViewCheckoutListingMarketInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FirstLineCenteredIconTextView viewMarketInfo;

  public ViewCheckoutListingMarketInfoBinding(@NonNull View rootView,
      @NonNull FirstLineCenteredIconTextView viewMarketInfo) {
    this.rootView = rootView;
    this.viewMarketInfo = viewMarketInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutListingMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates straight into parent; bind then searches parent's children and their descendants,
    // so view_market_info may sit at any depth below the parent.
    inflater.inflate(R.layout.view_checkout_listing_market_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckoutListingMarketInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_market_info;
      // A view with this id but of another class throws ClassCastException here instead of taking
      // the missing-view path.
      FirstLineCenteredIconTextView viewMarketInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketInfo == null) {
        break missingId;
      }

      return new ViewCheckoutListingMarketInfoBinding(rootView, viewMarketInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
