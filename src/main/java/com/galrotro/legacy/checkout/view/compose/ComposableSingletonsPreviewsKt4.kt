/*
 * Composable that renders the full purchase options block for the mock market from one fixed set
 * of props. Each input stream comes from Observable.just, so it emits a single value and
 * completes, and the block shows one static state. Every callback is empty, so taps change
 * nothing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.presentation.AffirmPromoProps
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import io.reactivex.Observable

/**
 * The Affirm button stream carries a callback that takes a CheckoutButtonView and ignores it.
 */
val ComposableSingletonsPreviewsKt4: @Composable () -> Unit = @Composable {
  // Masterpass, cart and UTC buttons are Shown with both flags true, Google Pay is enabled,
  // payment is required, no configuration applies, and the viewer does not own the listing.
  PurchaseOptionsComposables.PurchaseOptions(
    market = mockLegacyMarket,
    affirmButton =
      Observable.just(
        ComposableSingletonsPreviewsKtLambda4_1_1,
      ),
    props =
      Observable.just(
        PurchaseOptionProps(
          masterpassButtonState = PurchaseOptionProps.ButtonState.Shown(true, true),
          affirmPromo =
            AffirmPromoProps(
              enabled = false,
              minor = null,
              price = null,
              onTermsClicked = ComposableSingletonsPreviewsKtLambda4_1_2,
            ),
          cartButtonState = PurchaseOptionProps.ButtonState.Shown(true, true),
          utcCheckoutButtonState = PurchaseOptionProps.ButtonState.Shown(true, true),
          googlePayEnabled = true,
          requirePayment = PurchaseOptionProps.Requirements.PaymentRequired,
          configuration = PurchaseOptionProps.Configuration.None,
          onPurchaseWithMasterpassClicked = ComposableSingletonsPreviewsKtLambda4_1_3,
          onVerifyFuturePaymentGPay = ComposableSingletonsPreviewsKtLambda4_1_4,
          onAddToCart = ComposableSingletonsPreviewsKtLambda4_1_5,
          onPurchaseWithUTC = ComposableSingletonsPreviewsKtLambda4_1_6,
          onPurchaseWithGPayClicked = onPurchaseWithGPayClicked@{
          },
        ),
      ),
    listingOwnerProps = ListingDetailOwnerViewProps.UserDoesNotOwnListing,
  )
}
