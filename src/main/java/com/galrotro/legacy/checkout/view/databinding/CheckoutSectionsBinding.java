/*
 * Binds the checkout_sections layout to typed final fields. inflate inflates the layout and passes
 * the root to bind. bind looks up every required child by id in a fixed order, converting each
 * include's view into a nested binding through that binding's own bind method as soon as it is
 * found. The root must be a CoordinatorLayout, though the field keeps it typed as View. Binding
 * stops at the first absent id, and the thrown exception names it, so bind never returns a partial
 * binding.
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
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthLinearLayout;

public final class CheckoutSectionsBinding implements ViewBinding {
  /**
   * Typed as View, although the constructor accepts only a CoordinatorLayout and bind casts the
   * root to one, so code reading this field gets no CoordinatorLayout methods without its own
   * cast.
   */
  @NonNull
  public final View rootView;

  /**
   * affirmAd, cta, priceView and the three view fields at the end are all assigned as
   * SgComposeView, so a view of any other class at those ids fails with ClassCastException in bind
   * rather than at its null check.
   */
  @NonNull
  public final SgComposeView affirmAd;

  /**
   * Plain View: bind only needs some view with this id, so any view class in the layout satisfies
   * it.
   */
  @NonNull
  public final View calloutsBottomKeyline;

  @NonNull
  public final SgComposeView cta;

  /**
   * From here through includeSwapsIneligibleCallout, each field is a nested binding that bind
   * builds from the view found at the matching include id. Views inside an include are reached
   * through that nested binding, not through a field of this class.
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

  @NonNull
  public final ViewCheckout2SwapsEligibleCalloutBinding includeSwapsEligibleCallout;

  @NonNull
  public final ViewCheckout2SwapsIneligibleCalloutBinding includeSwapsIneligibleCallout;

  /**
   * The section container is found by id among the root's descendants like the other views, not
   * taken from the root.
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
   * Stores every reference as passed, with no checks. Only bind proves that each view was found,
   * so a direct caller must supply real views itself. The rootView parameter is narrower than the
   * field it fills.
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
    return rootView;
  }

  @NonNull
  public static CheckoutSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false: the parent only supplies layout params, and addView
    // attaches the root afterwards when asked. Passing attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.checkout_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on root directly, attached or not, since its lookups search only the views below
    // root.
    return bind(root);
  }

  /**
   * Looks up each view by the id its field names; a missing view throws with that id.
   */
  @NonNull
  public static CheckoutSectionsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path after the labeled block can name
    // whichever id was being checked when the break happened.
    int id;
    // Every failing check breaks out of this block to the error code; only a full pass reaches the
    // return inside it.
    missingId: {
      id = R.id.affirm_ad;
      // findChildViewById returns null when no descendant has the id, and the assignment casts its
      // result to SgComposeView. A null sends control to the error path with id still equal to
      // R.id.affirm_ad.
      SgComposeView affirmAd = ViewBindings.findChildViewById(rootView, id);
      if (affirmAd == null) {
        break missingId;
      }

      id = R.id.callouts_bottom_keyline;
      View calloutsBottomKeyline = ViewBindings.findChildViewById(rootView, id);
      if (calloutsBottomKeyline == null) {
        break missingId;
      }

      id = R.id.cta;
      SgComposeView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // Each include is first found as a plain View and only then wrapped, so this null check
      // tests the include's own root before its nested bind inspects that root's children.
      id = R.id.include_acknowledgements;
      View includeAcknowledgementsView = ViewBindings.findChildViewById(rootView, id);
      if (includeAcknowledgementsView == null) {
        break missingId;
      }
      // The nested bind runs immediately. If the acknowledgements layout lacks one of its own ids,
      // that call throws naming the inner id, and the outer ids from include_ada onward are never
      // checked.
      ViewCheckout2AcknowledgementsBinding includeAcknowledgements = ViewCheckout2AcknowledgementsBinding.bind(includeAcknowledgementsView);

      id = R.id.include_ada;
      View includeAdaView = ViewBindings.findChildViewById(rootView, id);
      if (includeAdaView == null) {
        break missingId;
      }
      ViewCheckout2AdaBinding includeAda = ViewCheckout2AdaBinding.bind(includeAdaView);

      id = R.id.include_add_ons;
      View includeAddOnsView = ViewBindings.findChildViewById(rootView, id);
      if (includeAddOnsView == null) {
        break missingId;
      }
      // Ordering example: if include_add_ons is absent but every earlier id is present, the break
      // leaves id at R.id.include_add_ons, the message names it, and the lookups from
      // include_buyer_guarantee_callout through view_listing_owner never run.
      ViewCheckout2AddOnsBinding includeAddOns = ViewCheckout2AddOnsBinding.bind(includeAddOnsView);

      id = R.id.include_buyer_guarantee_callout;
      View includeBuyerGuaranteeCalloutView = ViewBindings.findChildViewById(rootView, id);
      if (includeBuyerGuaranteeCalloutView == null) {
        break missingId;
      }
      ViewCheckout2BuyersGuaranteeCalloutBinding includeBuyerGuaranteeCallout = ViewCheckout2BuyersGuaranteeCalloutBinding.bind(includeBuyerGuaranteeCalloutView);

      id = R.id.include_checkout_error;
      View includeCheckoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutErrorView == null) {
        break missingId;
      }
      ViewCheckout2ErrorBinding includeCheckoutError = ViewCheckout2ErrorBinding.bind(includeCheckoutErrorView);

      id = R.id.include_checkout_line_items;
      View includeCheckoutLineItemsView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutLineItemsView == null) {
        break missingId;
      }
      ViewCheckout2LineItemsBinding includeCheckoutLineItems = ViewCheckout2LineItemsBinding.bind(includeCheckoutLineItemsView);

      id = R.id.include_checkout_market_info;
      View includeCheckoutMarketInfoView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutMarketInfoView == null) {
        break missingId;
      }
      ViewCheckout2MarketInfoBinding includeCheckoutMarketInfo = ViewCheckout2MarketInfoBinding.bind(includeCheckoutMarketInfoView);

      id = R.id.include_checkout_notes;
      View includeCheckoutNotesView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutNotesView == null) {
        break missingId;
      }
      ViewCheckout2NotesBinding includeCheckoutNotes = ViewCheckout2NotesBinding.bind(includeCheckoutNotesView);

      id = R.id.include_checkout_packages;
      View includeCheckoutPackagesView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutPackagesView == null) {
        break missingId;
      }
      ViewCheckout2PackagesBinding includeCheckoutPackages = ViewCheckout2PackagesBinding.bind(includeCheckoutPackagesView);

      id = R.id.include_checkout_quantity;
      View includeCheckoutQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutQuantityView == null) {
        break missingId;
      }
      ViewCheckout2QuantityBinding includeCheckoutQuantity = ViewCheckout2QuantityBinding.bind(includeCheckoutQuantityView);

      id = R.id.include_checkout_seats;
      View includeCheckoutSeatsView = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckoutSeatsView == null) {
        break missingId;
      }
      ViewCheckout2SeatsBinding includeCheckoutSeats = ViewCheckout2SeatsBinding.bind(includeCheckoutSeatsView);

      id = R.id.include_contact;
      View includeContactView = ViewBindings.findChildViewById(rootView, id);
      if (includeContactView == null) {
        break missingId;
      }
      ViewCheckout2ContactBinding includeContact = ViewCheckout2ContactBinding.bind(includeContactView);

      id = R.id.include_delivery;
      View includeDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (includeDeliveryView == null) {
        break missingId;
      }
      ViewCheckout2DeliveryBinding includeDelivery = ViewCheckout2DeliveryBinding.bind(includeDeliveryView);

      id = R.id.include_login;
      View includeLoginView = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginView == null) {
        break missingId;
      }
      ViewCheckout2LogInBinding includeLogin = ViewCheckout2LogInBinding.bind(includeLoginView);

      id = R.id.include_nfl_authenticated_callout;
      View includeNflAuthenticatedCalloutView = ViewBindings.findChildViewById(rootView, id);
      if (includeNflAuthenticatedCalloutView == null) {
        break missingId;
      }
      ViewCheckout2NflAuthenticatedCalloutBinding includeNflAuthenticatedCallout = ViewCheckout2NflAuthenticatedCalloutBinding.bind(includeNflAuthenticatedCalloutView);

      id = R.id.include_obstructed_view;
      View includeObstructedViewView = ViewBindings.findChildViewById(rootView, id);
      if (includeObstructedViewView == null) {
        break missingId;
      }
      ViewCheckout2ObstructedViewBinding includeObstructedView = ViewCheckout2ObstructedViewBinding.bind(includeObstructedViewView);

      id = R.id.include_payment;
      View includePaymentView = ViewBindings.findChildViewById(rootView, id);
      if (includePaymentView == null) {
        break missingId;
      }
      ViewCheckout2PaymentBinding includePayment = ViewCheckout2PaymentBinding.bind(includePaymentView);

      id = R.id.include_price_types;
      View includePriceTypesView = ViewBindings.findChildViewById(rootView, id);
      if (includePriceTypesView == null) {
        break missingId;
      }
      ViewCheckout2PriceTypesBinding includePriceTypes = ViewCheckout2PriceTypesBinding.bind(includePriceTypesView);

      id = R.id.include_seat_info;
      View includeSeatInfoView = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatInfoView == null) {
        break missingId;
      }
      ViewCheckout2SeatInfoBinding includeSeatInfo = ViewCheckout2SeatInfoBinding.bind(includeSeatInfoView);

      id = R.id.include_shipping;
      View includeShippingView = ViewBindings.findChildViewById(rootView, id);
      if (includeShippingView == null) {
        break missingId;
      }
      ViewCheckout2ShippingBinding includeShipping = ViewCheckout2ShippingBinding.bind(includeShippingView);

      id = R.id.include_swaps_eligible_callout;
      View includeSwapsEligibleCalloutView = ViewBindings.findChildViewById(rootView, id);
      if (includeSwapsEligibleCalloutView == null) {
        break missingId;
      }
      ViewCheckout2SwapsEligibleCalloutBinding includeSwapsEligibleCallout = ViewCheckout2SwapsEligibleCalloutBinding.bind(includeSwapsEligibleCalloutView);

      id = R.id.include_swaps_ineligible_callout;
      View includeSwapsIneligibleCalloutView = ViewBindings.findChildViewById(rootView, id);
      if (includeSwapsIneligibleCalloutView == null) {
        break missingId;
      }
      // This is the last of the 22 include bindings; the lookups after it are plain views with no
      // nested bind.
      ViewCheckout2SwapsIneligibleCalloutBinding includeSwapsIneligibleCallout = ViewCheckout2SwapsIneligibleCalloutBinding.bind(includeSwapsIneligibleCalloutView);

      id = R.id.layout_sections;
      MaxWidthLinearLayout layoutSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutSections == null) {
        break missingId;
      }

      id = R.id.price_view;
      // priceView and the three compose fields after it are found by id and cast on assignment, so
      // a view of the wrong class fails here with ClassCastException, not through the missing-id
      // path.
      SgComposeView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.view_checkout_event_information;
      SgComposeView viewCheckoutEventInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutEventInformation == null) {
        break missingId;
      }

      id = R.id.view_checkout_galrotro_notes;
      SgComposeView viewCheckoutGalrotroNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutGalrotroNotes == null) {
        break missingId;
      }

      // view_listing_owner is the last lookup, so its absence is reported only when all 29 earlier
      // views were found.
      id = R.id.view_listing_owner;
      SgComposeView viewListingOwner = ViewBindings.findChildViewById(rootView, id);
      if (viewListingOwner == null) {
        break missingId;
      }

      // The root is cast here with no id lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException only after all 30 lookups and every nested bind have already run.
      return new CheckoutSectionsBinding((CoordinatorLayout) rootView, affirmAd, calloutsBottomKeyline, cta, includeAcknowledgements, includeAda, includeAddOns, includeBuyerGuaranteeCallout, includeCheckoutError, includeCheckoutLineItems, includeCheckoutMarketInfo, includeCheckoutNotes, includeCheckoutPackages, includeCheckoutQuantity, includeCheckoutSeats, includeContact, includeDelivery, includeLogin, includeNflAuthenticatedCallout, includeObstructedView, includePayment, includePriceTypes, includeSeatInfo, includeShipping, includeSwapsEligibleCallout, includeSwapsIneligibleCallout, layoutSections, priceView, viewCheckoutEventInformation, viewCheckoutGalrotroNotes, viewListingOwner);
    }
    // getResourceName gives the id's full package:type/entry name for the message; an id these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this NullPointerException, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
