/*
 * Binds the activity_checkout layout to typed, final view fields, so callers reach its views
 * without their own lookups. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and hand the root to bind. bind looks up each required child by id in a fixed order and
 * turns each included layout's view into its own nested binding through that binding's bind
 * method. It then casts the root to CoordinatorLayout, which also fills layoutCoordinator. Any
 * absent id ends binding with an exception that names that id, so bind never returns while a
 * looked-up view is missing.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView;
import com.galrotro.android.ui.views.brand.BrandRoundedButtonOverlayToolbar;
import com.galrotro.legacy.checkout.view.CheckoutHeaderView;
import com.galrotro.legacy.checkout.view.CheckoutHeaderViewAnnouncement;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckoutHeaderView checkoutHeader;

  /**
   * Nested binding for the included sections layout. bind builds it with
   * CheckoutSectionsBinding.bind on the view found under checkout_sections_binding, so any id
   * missing inside that include throws before this binding is created.
   */
  @NonNull
  public final CheckoutSectionsBinding checkoutSectionsBinding;

  /**
   * This field and the next share one binding type but come from two separate include ids,
   * include_checkout_progress1 and include_checkout_progress2, so each wraps a different view.
   */
  @NonNull
  public final ViewCheckout2ProgressBinding includeCheckoutProgress1;

  @NonNull
  public final ViewCheckout2ProgressBinding includeCheckoutProgress2;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final ViewCheckout2PromoCodeBinding promoCoupon;

  @NonNull
  public final LegacyListingBackgroundView listingBackground;

  @NonNull
  public final BrandRoundedButtonOverlayToolbar toolbarRounded;

  @NonNull
  public final CheckoutHeaderViewAnnouncement viewAnnouncement;

  public ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckoutHeaderView checkoutHeader,
      @NonNull CheckoutSectionsBinding checkoutSectionsBinding,
      @NonNull ViewCheckout2ProgressBinding includeCheckoutProgress1,
      @NonNull ViewCheckout2ProgressBinding includeCheckoutProgress2,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull NestedScrollView layoutScroll,
      @NonNull ViewCheckout2PromoCodeBinding promoCoupon,
      @NonNull LegacyListingBackgroundView listingBackground,
      @NonNull BrandRoundedButtonOverlayToolbar toolbarRounded,
      @NonNull CheckoutHeaderViewAnnouncement viewAnnouncement) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkoutHeader = checkoutHeader;
    this.checkoutSectionsBinding = checkoutSectionsBinding;
    this.includeCheckoutProgress1 = includeCheckoutProgress1;
    this.includeCheckoutProgress2 = includeCheckoutProgress2;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutScroll = layoutScroll;
    this.promoCoupon = promoCoupon;
    this.listingBackground = listingBackground;
    this.toolbarRounded = toolbarRounded;
    this.viewAnnouncement = viewAnnouncement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens below through addView. Passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, because the lookups search
    // only the views below root.
    return bind(root);
  }

  /**
   * Looks up each view by the id its field names; a missing view throws with that id.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves it set, so the
    // message after the block can name that id.
    int id;
    // Labeled block: success returns from inside it, and every break lands on the error code just
    // after it.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. Its result is cast to the declared type, so a view of another class
      // at this id throws ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent view. For example, if
      // app_bar_layout is found but checkout_header is not, id is still R.id.checkout_header at
      // the break and the exception names that resource.
      id = R.id.checkout_header;
      CheckoutHeaderView checkoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutHeader == null) {
        break missingId;
      }

      id = R.id.checkout_sections_binding;
      View checkoutSectionsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSectionsBindingView == null) {
        break missingId;
      }
      // The nested bind runs at once, so an id missing inside the included sections layout throws
      // from that call, naming the inner id, before any later id here is checked.
      CheckoutSectionsBinding checkoutSectionsBinding = CheckoutSectionsBinding.bind(checkoutSectionsBindingView);

      id = R.id.include_checkout_progress1;
      View includeCheckoutProgress1View = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutProgress1View == null) {
        break missingId;
      }
      ViewCheckout2ProgressBinding includeCheckoutProgress1 = ViewCheckout2ProgressBinding.bind(includeCheckoutProgress1View);

      id = R.id.include_checkout_progress2;
      View includeCheckoutProgress2View = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutProgress2View == null) {
        break missingId;
      }
      ViewCheckout2ProgressBinding includeCheckoutProgress2 = ViewCheckout2ProgressBinding.bind(includeCheckoutProgress2View);

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.promo_coupon;
      View promoCouponView = ViewBindings.findChildViewById(rootView, id);
      if (promoCouponView == null) {
        break missingId;
      }
      ViewCheckout2PromoCodeBinding promoCoupon = ViewCheckout2PromoCodeBinding.bind(promoCouponView);

      id = R.id.listing_background;
      LegacyListingBackgroundView listingBackground = ViewBindings.findChildViewById(rootView, id);
      if (listingBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_rounded;
      BrandRoundedButtonOverlayToolbar toolbarRounded = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRounded == null) {
        break missingId;
      }

      id = R.id.view_announcement;
      CheckoutHeaderViewAnnouncement viewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncement == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById never returns rootView
      // itself. A root that is not a CoordinatorLayout throws ClassCastException here, after every
      // lookup has succeeded.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      // rootView and layoutCoordinator receive the same object.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, appBarLayout, checkoutHeader, checkoutSectionsBinding, includeCheckoutProgress1, includeCheckoutProgress2, layoutCoordinator, layoutScroll, promoCoupon, listingBackground, toolbarRounded, viewAnnouncement);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message. An id these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
