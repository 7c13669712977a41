/*
 * Gives typed access to the app bar and contact details view of the activity_contact_details_add
 * layout, rooted in a CoordinatorLayout. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and pass it to bind. bind looks up sg_brand_app_bar and
 * then view_contact_details by id. bind returns a binding only when both exist; otherwise the
 * first missing id is reported by resource name in a NullPointerException.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.ContactDetailsAddView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;

public final class ActivityContactDetailsAddBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout sgBrandAppBar;

  /**
   * Typed as ContactDetailsAddView, so a view of another class under this id makes the typed
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ContactDetailsAddView viewContactDetails;

  public ActivityContactDetailsAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout sgBrandAppBar,
      @NonNull ContactDetailsAddView viewContactDetails) {
    this.rootView = rootView;
    this.sgBrandAppBar = sgBrandAppBar;
    this.viewContactDetails = viewContactDetails;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_details_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailsAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is checked first, so when both views are missing the message names
      // sg_brand_app_bar.
      id = R.id.sg_brand_app_bar;
      BrandAppBarLayout sgBrandAppBar = ViewBindings.findChildViewById(rootView, id);
      if (sgBrandAppBar == null) {
        break missingId;
      }

      id = R.id.view_contact_details;
      ContactDetailsAddView viewContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewContactDetails == null) {
        break missingId;
      }

      return new ActivityContactDetailsAddBinding((CoordinatorLayout) rootView, sgBrandAppBar, viewContactDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
