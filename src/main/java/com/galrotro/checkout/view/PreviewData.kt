package com.galrotro.checkout.view

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartDeliveryMethodType
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContract
import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.FakeAddPaymentMethodActivityResultContract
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
import com.galrotro.checkout.presentation.props.InHandDateProps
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
import java.util.Date

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holder for sample checkout values. As a Kotlin object, it is initialized once, on first access.
 * After that, successProps is a single shared instance that every caller receives.
 */
internal object PreviewData {

  val successProps: AsyncProps.Success<CheckoutProps.Initialized> = AsyncProps.Success(
    CheckoutProps.Initialized(
      appBarProps = AppBarProps(onClickHelp = {}, onClickBack = {}),
      bottomSheetProps = BottomSheetProps.None,
      imageCarouselProps = ImageCarouselProps(
        image45 = ImageCarouselProps.CarouselImage(
          url = "",
          isVideo = false,
        ),
        image90 = ImageCarouselProps.CarouselImage(
          url = "",
          isVideo = true, // video
        ),
        image135 = ImageCarouselProps.CarouselImage(
          url = "",
          isVideo = true, // video
        ),
        image180 = ImageCarouselProps.CarouselImage(
          url = "",
          isVideo = false,
        ),
        onClickImage45 = {},
      ),
      priceViewProps = CheckoutPriceViewComposables.mockProps,
      listingOwnerViewProps = ListingOwnerViewProps.UserDoesNotOwnListing,
      adaViewProps = AdaViewProps.Ada(
        text = "Seat 12 is Aisle Transfer. Seat 11 is Aisle Transfer Companion.",
      ),
      obstructedViewProps = ObstructedViewProps.ObstructedView(
        text = "CAN'T SEE!",
      ),
      seatInfoProps = SeatInfoProps.WithSeatInfo(
        text = "Access to VIP lounge included",
      ),
      eventInfoProps = EventInfoProps(
        performer = "Rent",
        title = "Rent: The Musical",
        date = Date(),
        isStore = false,
        isLiveStream = false,
        isAwayTeam = false,
        stadium = "Barclays Center",
        location = "New York, NY",
      ),
      packageViewProps = PackageViewProps.WithDescription.Vip(text = "Free hotdogs"),
      inHandDateViewProps = InHandDateProps.fromInHandDate(Date(2030, 1, 1)),
      sellerNotesViewProps = SellerNotesViewProps.WithNotes.VenueNotes(
        notes = "Some notes from the venue",
        onClickEdit = { },
      ),
      galroTroNotesViewProps = GalroTroNotesViewProps.WithNotes(notes = "Some notes from GalroTro"),
      marketProps = MarketProps.Displayed(
        marketName = "GalroTro",
        comingSoon = true,
        soldOut = true,
        isBetaTesting = true,
      ),
      splitsProps = SplitsProps(
        splitEnumList = persistentListOf(2, 3, 4),
        selectedSplitCount = 2,
        areSplitsEnabled = true,
        onClickSplits = {},
      ),
      paymentMethodsLineItemProps = PaymentMethodsLineItemProps.Initialized(
        actions = PaymentMethodsLineItemProps.Actions(
          onClickSelection = {},
          onClickError = {},
          onClickUseCash = {},
          onToggleLockPaymentMethods = {},
          onClickEditCard = {},
          onClickDeleteCard = {},
          onVenmoPaymentMethodSelected = {},
        ),
        paymentMethodSelectionList = persistentListOf(
          checkoutPropsCard(type = PaymentMethodCardType.DISCOVER),
          checkoutPropsCard(type = PaymentMethodCardType.VISA),
          checkoutPropsCard(type = PaymentMethodCardType.MASTERCARD),
          checkoutPropsCard(type = PaymentMethodCardType.AMERICAN_EXPRESS),
        ),
        paymentMethodSelectionHeaderState = PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState(
          error = PaymentMethodsLineItemProps.Error.None,
          selectedCard = checkoutPropsCard(type = PaymentMethodCardType.DISCOVER),
        ),
        gPay = PaymentMethodSelectionProps.GPay(isSelected = true),
        affirm = PaymentMethodSelectionProps.Affirm(isSelected = true),
        addPaymentMethodContract = FakeAddPaymentMethodActivityResultContract,
        addPaymentMethodParams = AddPaymentMethodActivityResultContract.Params(
          restrictions = null,
          customerInfo = null,
          paymentMethodFilter = null,
        ),
      ),
      affirmAdProps = AffirmAdProps.Initiated(
        affirmMessageState = AffirmMessageState.Initiated.Default,
        onClickLearnMore = { },
      ),
      shippingAddressesProps = ShippingAddressesProps.Required(
        areShippingAddressesLockedForEdit = true,
        savedShippingAddresses = AsyncProps.Success(
          value = persistentListOf(
            ShippingAddress(
              firstName = "GalroTro",
              lastName = "User",
              addressLineOne = "902 Broadway",
            ),
            ShippingAddress(
              firstName = "GalroTro",
              lastName = "User Two",
              addressLineOne = "1600 Pennsylvania Ave",
            ),
          ),
        ),
        selectedShippingAddress = null,
        onClickEdit = { _: ShippingAddress -> },
        onClickAdd = { _: ShippingAddress -> },
        onClickSwipeDelete = { _: ShippingAddress -> },
        onClickDelete = {},
        addShippingAddressContract = FakeShippingAddressActivityResultContract,
      ),
      cartDeliveryMethodProps = DeliveryMethodProps.Required(
        shippingMethod = persistentListOf(
          CartDeliveryMethod(
            id = "",
            price = BigDecimal("11.69"),
            name = "Ground",
            deliveryMethodType = CartDeliveryMethodType.Ship,
            shortDescription = "Delivery times vary. Delivered usually in 1-5 business days.",
            isDefault = false,
          ),
        ),
        selectedCartDeliveryMethod = CartDeliveryMethod(
          id = "",
          price = BigDecimal("11.69"),
          name = "Ground",
          deliveryMethodType = CartDeliveryMethodType.Ship,
          shortDescription = "Delivery times vary. Delivered usually in 1-5 business days.",
          isDefault = false,
        ),
        null,
        onClickShippingMethod = { _: CartDeliveryMethod -> },
      ),
      promoCodesProps = AsyncProps.Success(
        PromoCodesProps(
          promoCodes = listOf<PromoCode>().toImmutableList(),
          onAddNewPromoCode = {},
          onDeletePromoCode = {},
          onErrorDialogShown = { _: Boolean -> },
          addPromoCodeParams = AddPromoCodeActivityResultContract.Params(eventId = 0L, code = null),
        ),
      ),
      loginPromptProps = LoginPromptProps.ShowLoginPrompt(
        onClick = { _: String -> },
      ),
      customerInfoViewProps = AsyncProps.Success(
        CustomerInfoProps.Valid(
          email = "test@test.com",
          phoneNumber = "15555550100",
          onChangeCustomerInfo = {},
          editCustomerInfoContract = FakeEditCustomerInfoActivityResultContract,
        ),
      ),
      returnPolicyViewProps = AsyncProps.Success(
        ReturnPolicyProps.Displayed(
          title = "Returnable until Dec 26",
          subTitle = "Ticket returns without the nonsense.",
          shortDescription = "Return your tickets for no cost anytime up until 72 hours before your event. No questions asked.",
          longDescription = "Return these tickets anytime up to 72 hours before the event starts and we'll give you a promo code.",
          onEdit = { },
        ),
      ),
      buyerGuaranteeProps = BuyerGuaranteeProps(onClickLearnMore = { }),
      lineItemsProps = LineItemsProps(
        venue = Venue(),
        lineItems = AsyncProps.Success(
          persistentListOf(
            CartDisplayLineItem.DeliveryFee(
              description = "Delivery fee",
              amount = BigDecimal.TEN,
            ),
            CartDisplayLineItem.Tax(
              description = "Tax man",
              amount = BigDecimal.ONE,
            ),
            CartDisplayLineItem.WithQuantity.Item(
              description = "This many:",
              amount = BigDecimal(4),
              unitPrice = BigDecimal.ONE,
              quantity = 4,
            ),
            CartDisplayLineItem.Total(
              description = "Total",
              amount = BigDecimal(15),
            ),
          ),
        ),
      ),
      acknowledgementProps = AcknowledgementsProps(
        asyncProps = previewAcknowledgementsAsyncProps,
        onToggleAcknowledgement = { _: Acknowledgement.Explicit -> },
      ),
      ctaButtonProps = CtaButtonProps.UseCard(
        ctaPriceAndMarketProps = CtaPriceAndMarketProps.Purchasable(
          venue = Venue(),
          marketName = "GalroTro",
          totalPrice = BigDecimal.TEN,
        ),
        areAllAcksChecked = false,
        areAllAcksEnabled = true,
        onClickPurchase = {},
      ),
    ),
  )

  /**
   * Builds a sample card in which only the brand varies. Every other field is the same on each
   * call: isSelected is true, paymentMethodId is "1", the last four digits are "1234", and the
   * expiry is 4/2033. As a result, all four cards in paymentMethodSelectionList have the same id,
   * and all four are marked selected. Code that tells cards apart by paymentMethodId or by
   * isSelected cannot distinguish these entries. To make them distinct, pass the differing values
   * in as parameters rather than editing the defaults here.
   */
  private fun checkoutPropsCard(type: PaymentMethodCardType): PaymentMethodSelectionProps.Card {
    return PaymentMethodSelectionProps.Card(
      isSelected = true,
      paymentMethodId = "1",
      lastFourDigits = "1234",
      firstName = "Dana",
      lastName = "Scully",
      type = type,
      expirationMonth = 4,
      expirationYear = 2033,
    )
  }
}
