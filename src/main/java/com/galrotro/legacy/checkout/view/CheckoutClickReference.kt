/*
 * Runs when the user presses the checkout button. It marks the shared fragment state as interacted
 * and hides the keyboard, then picks one path. It ignores the press while a summary or purchase is
 * pending, or forwards it to the add-ons presenter while add-ons are in pre-edit. Otherwise it
 * runs local checks and starts a card or Google Pay purchase. Every path ends with
 * syncLoadingState, so the loading UI matches the new state.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.lifecycle.doOnFirstResume
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.presentation.paymentMethod

internal class CheckoutClickReference(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        (fragment.fragmentState as CheckoutFragmentState).hasInteracted = true
        KeyboardUtils.hideKeyboard(fragment.checkoutSectionsBinding.rootView, true)
        if (fragment.checkoutSummaryPresenter.isSummaryPending || fragment.isPurchasePending) {
            fragment.logger.w(
                "LegacyCheckoutFragment",
                "User tried to check out, but summary/purchase was pending"
            )
        } else if (fragment.checkoutRootAddOnsPresenter.getCurrentState() is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns) {
            fragment.checkoutRootAddOnsPresenter.onContinueButtonClicked()
        } else {
            // Cleared by the first failed check; later checks are then skipped, so only one error
            // is shown per press.
            var readyToPurchase = true
            val summaryResponse = fragment.checkoutSummaryPresenter.summaryResponse
            if (summaryResponse == null) {
                // Without a summary nothing is validated; a refresh is requested and the user must
                // press again.
                fragment.refreshPurchaseSummary()
                readyToPurchase = false
            } else {
                // True only for the card method with no payment method chosen, unless the state
                // says no payment is required.
                val shouldVerifyPaymentIsSelected =
                    (fragment.checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Card && fragment.checkoutInteractor.selectedCheckoutMethod.paymentMethod == null) && !(fragment.fragmentState as CheckoutFragmentState).noPaymentRequired
                if (shouldVerifyPaymentIsSelected) {
                    readyToPurchase = false
                    fragment.setError(
                        ApiError.Builder(
                            0,
                            fragment.getString(2131951913),
                        )
                            .setCategory(ApiErrorCategory.PAYMENT)
                            .build(),
                    )
                }
                // The && short-circuits, so contact details are only validated when the payment
                // check passed.
                if (readyToPurchase && fragment.localValidateContactDetailsCompleted()) {
                    if (fragment.checkoutInteractor.selectedDeliveryMethod == null) {
                        readyToPurchase = false
                        fragment.setError(
                            ApiError.Builder(
                                0,
                                fragment.getString(2131951911),
                            )
                                .setCategory(ApiErrorCategory.SHIPPING_ADDRESS)
                                .build(),
                        )
                    } else {
                        // Only the "ship" delivery type needs an address; other types pass with a
                        // null address.
                        if (fragment.checkoutInteractor.selectedDeliveryMethod?.type == "ship" && fragment.checkoutInteractor.selectedShippingAddress == null) {
                            readyToPurchase = false
                            fragment.setError(
                                ApiError.Builder(
                                    0,
                                    fragment.getString(2131951914),
                                )
                                    .setCategory(ApiErrorCategory.SHIPPING_ADDRESS)
                                    .build(),
                            )
                        }
                    }
                } else {
                    // Reached when the payment check failed or contact details are incomplete; no
                    // extra error is set here.
                    readyToPurchase = false
                }
            }

            if (!readyToPurchase) {
                fragment.logger.w(
                    "LegacyCheckoutFragment",
                    "User tried to check out, but local validation failed"
                )
            } else if (fragment.checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Card) {
                fragment.purchase(PurchaseWithCreditCardListing(fragment), true, false)
            } else if (fragment.checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.GPay) {
                // The Google Pay purchase is handed to doOnFirstResume instead of running
                // directly. A method that is neither card nor Google Pay purchases nothing.
                val mediator: () -> Unit = GooglePayPurchase(fragment)
                fragment.lifecycle.doOnFirstResume(mediator)
            }
        }
        fragment.syncLoadingState()
    }
}
