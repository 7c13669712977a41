package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthLinearLayout;

/**
 * Holds every checkout section view. Each field is final and set once in the constructor.
 */
public final class CheckoutSectionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The SgComposeView fields host composable content instead of classic views.
   */
  @NonNull
  public final SgComposeView affirmAd;

  @NonNull
  public final View calloutsBottomKeyline;

  @NonNull
  public final SgComposeView cta;

  /**
   * Each include field is a nested binding for an included layout. Reach that layout's views
   * through it, not through this class.
   */
  @NonNull
  public final ViewCheckout2AcknowledgementsBinding includeAcknowledgements;

  @NonNull
  public final ViewCheckout2AdaBinding includeAda;

  @NonNull
  public final ViewCheckout2AddOnsBinding includeAddOns;

  @NonNull
  public final ViewCheckout2BuyersGuaranteeCalloutBinding includeBuyerGuaranteeCallout;

  @NonNull
  public final ViewCheckout2ErrorBinding includeCheckoutError;

  @NonNull
  public final ViewCheckout2LineItemsBinding includeCheckoutLineItems;

  @NonNull
  public final ViewCheckout2MarketInfoBinding includeCheckoutMarketInfo;

  @NonNull
  public final ViewCheckout2NotesBinding includeCheckoutNotes;

  @NonNull
  public final ViewCheckout2PackagesBinding includeCheckoutPackages;

  @NonNull
  public final ViewCheckout2QuantityBinding includeCheckoutQuantity;

  @NonNull
  public final ViewCheckout2SeatsBinding includeCheckoutSeats;

  @NonNull
  public final ViewCheckout2ContactBinding includeContact;

  @NonNull
  public final ViewCheckout2DeliveryBinding includeDelivery;

  @NonNull
  public final ViewCheckout2LogInBinding includeLogin;

  @NonNull
  public final ViewCheckout2NflAuthenticatedCalloutBinding includeNflAuthenticatedCallout;

  @NonNull
  public final ViewCheckout2ObstructedViewBinding includeObstructedView;

  @NonNull
  public final ViewCheckout2PaymentBinding includePayment;

  @NonNull
  public final ViewCheckout2PriceTypesBinding includePriceTypes;

  @NonNull
  public final ViewCheckout2SeatInfoBinding includeSeatInfo;

  @NonNull
  public final ViewCheckout2ShippingBinding includeShipping;

  /**
   * The eligible and ineligible swaps callouts are separate bindings. Nothing here stops both from
   * showing at once.
   */
  @NonNull
  public final ViewCheckout2SwapsEligibleCalloutBinding includeSwapsEligibleCallout;

  @NonNull
  public final ViewCheckout2SwapsIneligibleCalloutBinding includeSwapsIneligibleCallout;

  /**
   * Plain field for the sections container. It is distinct from rootView.
   */
  @NonNull
  public final MaxWidthLinearLayout layoutSections;

  @NonNull
  public final SgComposeView priceView;

  @NonNull
  public final SgComposeView viewCheckoutEventInformation;

  @NonNull
  public final SgComposeView viewCheckoutGalrotroNotes;

  @NonNull
  public final SgComposeView viewListingOwner;

  /**
   * Requires a CoordinatorLayout root, although the field and getRoot expose it only as a View.
   */
  public CheckoutSectionsBinding(@NonNull CoordinatorLayout rootView, @NonNull SgComposeView affirmAd,
      @NonNull View calloutsBottomKeyline, @NonNull SgComposeView cta,
      @NonNull ViewCheckout2AcknowledgementsBinding includeAcknowledgements,
      @NonNull ViewCheckout2AdaBinding includeAda,
      @NonNull ViewCheckout2AddOnsBinding includeAddOns,
      @NonNull ViewCheckout2BuyersGuaranteeCalloutBinding includeBuyerGuaranteeCallout,
      @NonNull ViewCheckout2ErrorBinding includeCheckoutError,
      @NonNull ViewCheckout2LineItemsBinding includeCheckoutLineItems,
      @NonNull ViewCheckout2MarketInfoBinding includeCheckoutMarketInfo,
      @NonNull ViewCheckout2NotesBinding includeCheckoutNotes,
      @NonNull ViewCheckout2PackagesBinding includeCheckoutPackages,
      @NonNull ViewCheckout2QuantityBinding includeCheckoutQuantity,
      @NonNull ViewCheckout2SeatsBinding includeCheckoutSeats,
      @NonNull ViewCheckout2ContactBinding includeContact,
      @NonNull ViewCheckout2DeliveryBinding includeDelivery,
      @NonNull ViewCheckout2LogInBinding includeLogin,
      @NonNull ViewCheckout2NflAuthenticatedCalloutBinding includeNflAuthenticatedCallout,
      @NonNull ViewCheckout2ObstructedViewBinding includeObstructedView,
      @NonNull ViewCheckout2PaymentBinding includePayment,
      @NonNull ViewCheckout2PriceTypesBinding includePriceTypes,
      @NonNull ViewCheckout2SeatInfoBinding includeSeatInfo,
      @NonNull ViewCheckout2ShippingBinding includeShipping,
      @NonNull ViewCheckout2SwapsEligibleCalloutBinding includeSwapsEligibleCallout,
      @NonNull ViewCheckout2SwapsIneligibleCalloutBinding includeSwapsIneligibleCallout,
      @NonNull MaxWidthLinearLayout layoutSections, @NonNull SgComposeView priceView,
      @NonNull SgComposeView viewCheckoutEventInformation,
      @NonNull SgComposeView viewCheckoutGalrotroNotes, @NonNull SgComposeView viewListingOwner) {
    // Stores references only. No view is looked up or checked here, so callers must pass the right
    // children in the right order, since many parameters share a type.
    this.rootView = rootView;
    this.affirmAd = affirmAd;
    this.calloutsBottomKeyline = calloutsBottomKeyline;
    this.cta = cta;
    this.includeAcknowledgements = includeAcknowledgements;
    this.includeAda = includeAda;
    this.includeAddOns = includeAddOns;
    this.includeBuyerGuaranteeCallout = includeBuyerGuaranteeCallout;
    this.includeCheckoutError = includeCheckoutError;
    this.includeCheckoutLineItems = includeCheckoutLineItems;
    this.includeCheckoutMarketInfo = includeCheckoutMarketInfo;
    this.includeCheckoutNotes = includeCheckoutNotes;
    this.includeCheckoutPackages = includeCheckoutPackages;
    this.includeCheckoutQuantity = includeCheckoutQuantity;
    this.includeCheckoutSeats = includeCheckoutSeats;
    this.includeContact = includeContact;
    this.includeDelivery = includeDelivery;
    this.includeLogin = includeLogin;
    this.includeNflAuthenticatedCallout = includeNflAuthenticatedCallout;
    this.includeObstructedView = includeObstructedView;
    this.includePayment = includePayment;
    this.includePriceTypes = includePriceTypes;
    this.includeSeatInfo = includeSeatInfo;
    this.includeShipping = includeShipping;
    this.includeSwapsEligibleCallout = includeSwapsEligibleCallout;
    this.includeSwapsIneligibleCallout = includeSwapsIneligibleCallout;
    this.layoutSections = layoutSections;
    this.priceView = priceView;
    this.viewCheckoutEventInformation = viewCheckoutEventInformation;
    this.viewCheckoutGalrotroNotes = viewCheckoutGalrotroNotes;
    this.viewListingOwner = viewListingOwner;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root passed in, typed as View.
    return rootView;
  }
}
