/*
 * Builds one fixed, fully populated checkout screen state for previews: a loaded success result
 * whose every section carries sample text, prices and choices. Click and selection callbacks are
 * empty lambdas, and the screens that would collect a payment method, promo code, shipping address
 * or customer info are wired to fake activity result contracts. So the state can be drawn without
 * network data or a running checkout flow. The sample payment cards come from one private helper
 * that varies only the card type.
 */
package com.galrotro.checkout.view

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartDeliveryMethodType
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContract
import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.FakeAddPaymentMethodActivityResultContract
import com.galrotro.checkout.presentation.FakeAddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.FakeEditCustomerInfoActivityResultContract
import com.galrotro.checkout.presentation.FakeShippingAddressActivityResultContract
import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.props.AcknowledgementsProps
import com.galrotro.checkout.presentation.props.AdaViewProps
import com.galrotro.checkout.presentation.props.AffirmAdProps
import com.galrotro.checkout.presentation.props.AppBarProps
import com.galrotro.checkout.presentation.props.BottomSheetProps
import com.galrotro.checkout.presentation.props.BuyerGuaranteeProps
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.CtaButtonProps
import com.galrotro.checkout.presentation.props.CtaPriceAndMarketProps
import com.galrotro.checkout.presentation.props.CustomerInfoProps
import com.galrotro.checkout.presentation.props.DeliveryMethodProps
import com.galrotro.checkout.presentation.props.EventInfoProps
import com.galrotro.checkout.presentation.props.ImageCarouselProps
import com.galrotro.checkout.presentation.props.InHandDateProps.Companion.fromInHandDate
import com.galrotro.checkout.presentation.props.LineItemsProps
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps
import com.galrotro.checkout.presentation.props.LoginPromptProps
import com.galrotro.checkout.presentation.props.MarketProps
import com.galrotro.checkout.presentation.props.ObstructedViewProps
import com.galrotro.checkout.presentation.props.PackageViewProps
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps
import com.galrotro.checkout.presentation.props.PromoCodesProps
import com.galrotro.checkout.presentation.props.ReturnPolicyProps
import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps
import com.galrotro.listingdetail.presentation.props.SeatInfoProps
import com.galrotro.checkout.presentation.props.SellerNotesViewProps
import com.galrotro.checkout.presentation.props.ShippingAddressesProps
import com.galrotro.checkout.presentation.props.SplitsProps
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.presentation.props.AsyncProps

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Kotlin creates this object once, on first access, and every caller shares the same instance and
 * the same property values. Because it is internal, it is visible only inside this module. Its
 * values are plain sample data, and nothing here reads or changes them after they are built.
 */
internal object PreviewData {

  /**
   * Wraps an initialized checkout state in AsyncProps.Success so a consumer can take its loaded
   * path. The event date is Date() read once when the object is first initialized, so it stays
   * fixed for the rest of the process. The in-hand date is pinned to 1 January 2030. The sample
   * figures agree where they are related. The split choice 2 is one of the offered splits 2, 3 and
   * 4. The item line is 4 tickets at 1 each, giving 4. The delivery fee of 10, the tax of 1 and
   * that 4 add up to the Total line of 15. The section and row map images set
   * shouldBeInsetByStatusBar to true and the seat view and performer images set it to false, so
   * both settings appear. All image URLs are empty strings. Both shipping addresses are loaded,
   * but selectedAddress is null. The payment header selection is a separate Discover card built by
   * the same helper as the first entry in the card list.
   */
  val successProps: AsyncProps.Success<CheckoutProps.Initialized> = AsyncProps.Success(
    CheckoutProps.Initialized(
      appBarProps = AppBarProps(onDismissCheckout = {}, onShareEvent = {}),
      bottomSheetProps = BottomSheetProps.None,
      imageCarouselProps = ImageCarouselProps(
        viewFromSeatImage = ImageCarouselProps.CarouselImage(
          url = "",
          shouldBeInsetByStatusBar = false,
        ),
        sectionMapImage = ImageCarouselProps.CarouselImage(
          url = "",
          shouldBeInsetByStatusBar = true, // map
        ),
        rowMapImage = ImageCarouselProps.CarouselImage(
          url = "",
          shouldBeInsetByStatusBar = true, // map
        ),
        performerImage = ImageCarouselProps.CarouselImage(
          url = "",
          shouldBeInsetByStatusBar = false,
        ),
        onCarouselImageClicked = {},
      ),
      priceViewProps = CheckoutPriceViewComposables.mockProps,
      listingOwnerViewProps = ListingOwnerViewProps.UserDoesNotOwnListing,
      adaViewProps = AdaViewProps.Ada(
        description = "Seat 12 is Aisle Transfer. Seat 11 is Aisle Transfer Companion.",
      ),
      obstructedViewProps = ObstructedViewProps.ObstructedView(
        description = "CAN'T SEE!",
      ),
      seatInfoProps = SeatInfoProps.WithSeatInfo(
        seatInfo = "Access to VIP lounge included",
      ),
      eventInfoProps = EventInfoProps(
        shortTitle = "Rent",
        longTitle = "Rent: The Musical",
        dateLocal = Date(),
        isDateAndTimeTbd = false,
        isDateTbd = false,
        isTimeTbd = false,
        venueName = "Barclays Center",
        displayLocation = "New York, NY",
      ),
      packageProps = PackageViewProps.WithDescription.Vip(packageDescription = "Free hotdogs"),
      inHandDateProps = GregorianCalendar(2030, Calendar.JANUARY, 1).time.fromInHandDate(),
      sellerNotesProps = SellerNotesViewProps.WithNotes.VenueNotes(
        notes = "Some notes from the venue",
        onMoreInfoClicked = { },
      ),
      galroTroNotesProps = GalroTroNotesViewProps.WithNotes(notes = "Some notes from GalroTro"),
      marketProps = MarketProps.Displayed(
        sellerName = "GalroTro",
        isPrimary = true,
        eligibleForPromo = true,
        isSgoEvent = true,
      ),
      splitsProps = SplitsProps(
        splits = persistentListOf(2, 3, 4),
        selectedSplit = 2,
        isEticket = true,
        onQuantitySelected = {},
      ),
      paymentMethodProps = PaymentMethodsLineItemProps.Initialized(
        actions = PaymentMethodsLineItemProps.Actions(
          onHeaderTap = {},
          onSelectGooglePayForCheckout = {},
          onSelectAffirmForCheckout = {},
          onSelectCardForCheckout = {},
          onChangeDefaultCard = {},
          onDeleteCard = {},
          onPaymentMethodAdded = {},
        ),
        cards = persistentListOf(
          checkoutPropsCard(type = PaymentMethodCardType.DISCOVER),
          checkoutPropsCard(type = PaymentMethodCardType.VISA),
          checkoutPropsCard(type = PaymentMethodCardType.MASTERCARD),
          checkoutPropsCard(type = PaymentMethodCardType.AMERICAN_EXPRESS),
        ),
        header = PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState(
          error = PaymentMethodsLineItemProps.Error.None,
          selection = checkoutPropsCard(type = PaymentMethodCardType.DISCOVER),
        ),
        gPayState = PaymentMethodSelectionProps.GPay(isEligible = true),
        affirmState = PaymentMethodSelectionProps.Affirm(isEligible = true),
        addPaymentMethodActivityResultContract = FakeAddPaymentMethodActivityResultContract,
        addPaymentMethodParams = AddPaymentMethodActivityResultContract.Params(
          clickId = null,
          eventId = null,
          paymentMethod = null,
        ),
      ),
      affirmAdProps = AffirmAdProps.Initiated(
        messageState = AffirmMessageState.Initiated.Default,
        onLearnMoreClicked = { },
      ),
      shippingAddressesProps = ShippingAddressesProps.Required(
        isLoggedIn = true,
        shippingAddressesAsyncProps = AsyncProps.Success(
          data = persistentListOf(
            ShippingAddress(
              firstName = "GalroTro",
              lastName = "User",
              address1 = "902 Broadway",
            ),
            ShippingAddress(
              firstName = "GalroTro",
              lastName = "User Two",
              address1 = "1600 Pennsylvania Ave",
            ),
          ),
        ),
        selectedAddress = null,
        onAddressSelected = { _: Any -> },
        onAddressDefaulted = { _: Any -> },
        onAddressDeleted = { _: Any -> },
        onAddressModified = {},
        activityResultContract = FakeShippingAddressActivityResultContract,
      ),
      deliveryMethodsProps = DeliveryMethodProps.Required(
        deliveryMethods = persistentListOf(
          CartDeliveryMethod(
            id = "",
            priceTotal = BigDecimal("11.69"),
            displayName = "Ground",
            type = CartDeliveryMethodType.Ship,
            description = "Delivery times vary. Delivered usually in 1-5 business days.",
            addressRequired = false,
          ),
        ),
        selectedDeliveryMethod = CartDeliveryMethod(
          id = "",
          priceTotal = BigDecimal("11.69"),
          displayName = "Ground",
          type = CartDeliveryMethodType.Ship,
          description = "Delivery times vary. Delivered usually in 1-5 business days.",
          addressRequired = false,
        ),
        null,
        onDeliveryMethodSelected = { _: CartDeliveryMethod -> },
      ),
      promoCodesAsyncProps = AsyncProps.Success(
        PromoCodesProps(
          eligibleForPromoCodes = true,
          availablePromoCodes = listOf<PromoCode>().toImmutableList(),
          selectedPromoCodeId = null,
          newPromoCodeId = null,
          onPromoCodeAdded = {},
          onPromoCodeSelected = {},
          onSectionToggled = { _: Boolean -> },
          isSectionExpanded = false,
          failure = null,
          activityResultContract = FakeAddPromoCodeActivityResultContract,
          addPromoCodeParams = AddPromoCodeActivityResultContract.Params(eventId = 0L, marketSlug = null),
        ),
      ),
      loginPromptProps = LoginPromptProps.ShowLoginPrompt(
        onLoginClicked = { _: Any? -> },
      ),
      customerInfoAsyncProps = AsyncProps.Success(
        CustomerInfoProps.Valid(
          email = "test@test.com",
          phone = "15555550100",
          onCustomerInfoEdited = {},
          activityResultContract = FakeEditCustomerInfoActivityResultContract,
        ),
      ),
      returnPolicyAsyncProps = AsyncProps.Success(
        ReturnPolicyProps.Displayed(
          summaryDisplayTitle = "Returnable until Dec 26",
          summaryDisplayBody = "Ticket returns without the nonsense.",
          detailDisplayTitle = "Return your tickets for no cost anytime up until 72 hours before your event. No questions asked.",
          richDetailDisplayBody = "Return these tickets anytime up to 72 hours before the event starts and we'll give you a promo code.",
          moreInfoTapped = { },
        ),
      ),
      buyerGuaranteeProps = BuyerGuaranteeProps(onMoreInfoClicked = { }),
      lineItemsProps = LineItemsProps(
        venue = Venue(),
        lineItemsAsyncProps = AsyncProps.Success(
          persistentListOf(
            CartDisplayLineItem.DeliveryFee(
              label = "Delivery fee",
              amountTotal = BigDecimal.TEN,
            ),
            CartDisplayLineItem.Tax(
              label = "Tax man",
              amountTotal = BigDecimal.ONE,
            ),
            CartDisplayLineItem.WithQuantity.Item(
              label = "This many:",
              amountTotal = BigDecimal(4),
              amountEach = BigDecimal.ONE,
              quantity = 4,
            ),
            CartDisplayLineItem.Total(
              label = "Total",
              amountTotal = BigDecimal(15),
            ),
          ),
        ),
      ),
      acknowledgementsProps = AcknowledgementsProps(
        acknowledgements = previewAcknowledgementsAsyncProps,
        onExplicitAcknowledgementToggled = { _: Any -> },
      ),
      ctaButtonProps = CtaButtonProps.UseCard(
        ctaPriceAndMarketProps = CtaPriceAndMarketProps.Purchasable(
          venue = Venue(),
          marketDisplayName = "GalroTro",
          price = BigDecimal.TEN,
        ),
        isLoading = false,
        isEnabled = true,
        onPayWithCardClicked = {},
      ),
    ),
  )

  /**
   * Returns a sample card in which only the type comes from the caller. The uuid, last four
   * digits, cardholder name, expiry of month 4 and year 2033, and the default flag are the same on
   * every call. Given DISCOVER, VISA, MASTERCARD and AMERICAN_EXPRESS, the four cards in the
   * payment list differ only in brand. Any card-specific display in a preview therefore shows the
   * brand changing while every other field stays the same.
   */
  private fun checkoutPropsCard(type: PaymentMethodCardType): PaymentMethodSelectionProps.Card {
    // A new Card is built on each call, so the header selection and the first list entry are two
    // separate instances with the same field values. The expiry year 2033 and the in-hand date
    // year 2030 are both fixed literals, so the preview output does not depend on the current
    // date.
    return PaymentMethodSelectionProps.Card(
      isDefault = true,
      uuid = "1",
      lastFour = "1234",
      firstName = "Dana",
      lastName = "Scully",
      type = type,
      expMonth = 4,
      expYear = 2033,
    )
  }
}
