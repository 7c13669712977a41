package com.galrotro.legacy.checkout.view.databinding;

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

/**
 * Holds the views of the checkout activity layout. Every field is final and set once in the
 * constructor.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckoutHeaderView checkoutHeader;

  @NonNull
  public final CheckoutSectionsBinding checkoutSectionsBinding;

  /**
   * Two separate bindings of the same progress layout. Update each one, because neither mirrors
   * the other.
   */
  @NonNull
  public final ViewCheckout2ProgressBinding includeCheckoutProgress1;

  @NonNull
  public final ViewCheckout2ProgressBinding includeCheckoutProgress2;

  /**
   * Kept apart from rootView even though both are CoordinatorLayouts. getRoot returns rootView,
   * not this one.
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

  /**
   * Stores references only and looks nothing up, so callers must pass the matching children.
   */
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
    // Returns the outer CoordinatorLayout given to the constructor.
    return rootView;
  }
}
