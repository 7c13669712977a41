/*
 * Receives contact-section API errors for the checkout fragment. showError records the error in
 * the fragment state, shows its message in red on the phone number text, hides the email-confirmed
 * text and scrolls the contact section into view. resetError clears the recorded errors and
 * redraws the contact details from the memory store's email and phone.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError

class ContactErrorReceiver(private val fragment: LegacyCheckoutFragment) : ApiErrorReceiver {
    override fun resetError() {
        fragment.fragmentState.contactErrors.clear()
        fragment.setContactDetails(
            fragment.checkoutDataMemoryStore.email,
            fragment.checkoutDataMemoryStore.phone,
        )
    }

    override fun showError(apiError: ApiError) {
        fragment.fragmentState.contactErrors.add(apiError)
        fragment.checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.apply {
            setTextColor(fragment.colorRedPrimary)
            text = apiError.message
            visibility = View.VISIBLE
        }
        fragment.checkoutSectionsBinding.includeContact.textEmailConfirmed.apply {
            visibility = View.GONE
        }
        fragment.scrollToViewTop(fragment.checkoutSectionsBinding.includeContact.root)
    }
}
