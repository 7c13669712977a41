/*
 * Completes the email confirmation step before a purchase. On submit the email is marked confirmed
 * and saved as the contact email if it differs, keeping the stored phone. The confirmed label is
 * shown, and the purchase runs with the request function and flags held since construction.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import rx.Observable

internal class EmailConfirmationSubmitListener(
    private val fragment: LegacyCheckoutFragment,
    private val purchaseRequestParamsFunction: (LegacyListing) -> Observable<PurchaseRequestParams>,
    private val showWarnings: Boolean,
    private val isFromVerify: Boolean
) : EmailConfirmationBottomSheetFragment.Listener {
    override fun onSubmit(email: String) {
        fragment.checkoutDataMemoryStore.isEmailConfirmed = true
        if (email != fragment.checkoutDataMemoryStore.email) {
            fragment.setContactDetails(email = email, phone = fragment.checkoutDataMemoryStore.phone)
        }
        fragment.checkoutSectionsBinding.includeContact.textEmailConfirmed.visibility = View.VISIBLE
        fragment.executePurchase(purchaseRequestParamsFunction, showWarnings, isFromVerify)
    }
}
