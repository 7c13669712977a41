/*
 * Consumes the result of verifying a card for the checkout fragment. On success, the verified
 * payment method becomes the selected checkout method and is stored as the card in the in-memory
 * checkout store. Only after both steps does it start a credit card purchase. On failure, a vault
 * exception with a Spreedly response goes to SpreedlyErrorDelegate. Other vault failures are
 * logged and shown as either a network or a generic message depending on their cause, and
 * non-vault errors always show the generic message.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.legacy.checkout.R
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException

/**
 * Handles the result of verifying a credit card: selects and stores the card and purchases with it,
 * or shows the error
 */
class VerifyCardSubscriber(
    private val fragment: LegacyCheckoutFragment,
) : EmptySubscriber<PaymentMethod>() {

    override fun onNext(paymentMethod: PaymentMethod) {
        fragment.checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.Card(paymentMethod))
        fragment.checkoutDataMemoryStore.setCard(null, paymentMethod)
        fragment.purchase(PurchaseWithCreditCardListing(fragment), false, true)
    }

    override fun onError(e: Throwable) {
        if (e is PaymentVaultException) {
            val spreedlyErrorDelegate = SpreedlyErrorDelegate(fragment)
            val spreedlyTransactionResponse: SpreedlyTransactionResponse? = e.spreedlyResponse
            // A Spreedly response is checked before the cause, so such failures are shown by the
            // delegate and are not logged in this method.
            if (spreedlyTransactionResponse != null) {
                spreedlyErrorDelegate.onSpreedlyError(spreedlyTransactionResponse)
            } else if (e.cause is IOException) {
                val cause = e.cause as IOException
                fragment.logger.e("LegacyCheckoutFragment", "Network error", cause)
                // The network message is shown with the same 4000 duration used for vault failures
                // that have no cause.
                FragmentUtils.showError(fragment, fragment.getText(R.string.tx_checkout_error_network), 4000)
            } else {
                // The exception is logged with any cause; only a failure with no cause shows the network message.
                fragment.logger.e("LegacyCheckoutFragment", "Error verifying card", e)
                if (e.cause == null) {
                    FragmentUtils.showError(fragment, fragment.getText(R.string.tx_checkout_error_network), 4000)
                } else {
                    FragmentUtils.showError(fragment, R.string.tx_string_an_error_occurred)
                }
            }
        } else {
            // Every non-vault error gets the generic message, and the log entry is written after
            // it is shown.
            FragmentUtils.showError(fragment, R.string.tx_string_an_error_occurred)
            fragment.logger.e("LegacyCheckoutFragment", "Error verifying card", e)
        }
    }
}
