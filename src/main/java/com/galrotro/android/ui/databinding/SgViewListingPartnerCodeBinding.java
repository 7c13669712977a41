/*
 * Wraps the root view of sg_view_listing_partner_code. It can inflate the layout or bind an
 * existing view, and resolves no child views.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgViewListingPartnerCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgViewListingPartnerCodeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, returning a detached root.
   */
  @NonNull
  public static SgViewListingPartnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewListingPartnerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only shapes layout params. The optional addView
    // that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.sg_view_listing_partner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewListingPartnerCodeBinding bind(@NonNull View rootView) {
    // A null view throws here with the message "rootView"; nothing else is validated.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SgViewListingPartnerCodeBinding((View) rootView);
  }
}
