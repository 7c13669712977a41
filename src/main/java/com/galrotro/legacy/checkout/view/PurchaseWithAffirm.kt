/*
 * Runs an Affirm purchase inside the fragment's lifecycle coroutine scope. The card details are
 * validated into a payment method, the device IDs are awaited, and AffirmPurchaseRunner is then
 * started on the main thread.
 */
package com.galrotro.legacy.checkout.view

import androidx.lifecycle.lifecycleScope
import com.eldarix.android.model.CardDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

internal fun LegacyCheckoutFragment.purchaseWithAffirm(cardDetails: CardDetails) = lifecycleScope.launch {
    // Validate the Affirm virtual card into a PaymentMethod, or show the validation errors
    val purchasePaymentType = affirmPaymentOrError(cardDetails).fold(
        ifLeft = {
            checkoutSectionsBinding.rootView.post { setErrors(it) }
            return@launch
        },
        ifRight = { it }
    )
    val (gaid, androidId) = deviceInfoHandler.advertisingIdAndAndroidId().await()

    // This is a child of the lifecycle-bound coroutine, so it is cancelled together with the
    // fragment's lifecycle.
    launch(Dispatchers.Main) {
        AffirmPurchaseRunner(
            fragment = this@purchaseWithAffirm,
            paymentMethod = purchasePaymentType,
            advertisingId = gaid,
            androidId = androidId,
            cardDetails = cardDetails
        ).invoke()
    }
}
