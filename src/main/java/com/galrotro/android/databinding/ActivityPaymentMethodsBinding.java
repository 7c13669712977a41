/*
 * Binds activity_payment_methods. inflate creates the view tree detached, adds it to the given
 * parent if asked, and bind then finds the app bar and the fragment container in that order. bind
 * throws a NullPointerException naming the first missing id, and it casts the root to
 * CoordinatorLayout, so it accepts only views with that layout's shape.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BrandAppBarLayout layoutAppBar;

  /**
   * Plain FrameLayout found by id. The binding keeps only the reference and puts nothing into it.
   */
  public final FrameLayout sgFragmentContainer;

  /**
   * Keeps the branded app bar and the fragment container. The root coordinator is passed in and
   * returned by getRoot.
   */
  public ActivityPaymentMethodsBinding(CoordinatorLayout rootView, BrandAppBarLayout layoutAppBar,
      FrameLayout sgFragmentContainer) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.sgFragmentContainer = sgFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    // Attaching happens here through addView, after inflating with attachToRoot false, and it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.sg_fragment_container;
      FrameLayout sgFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sgFragmentContainer == null) {
        break missingId;
      }

      // When the root is not a CoordinatorLayout, this cast throws ClassCastException rather than
      // the missing-id exception.
      return new ActivityPaymentMethodsBinding((CoordinatorLayout) rootView, layoutAppBar, sgFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
