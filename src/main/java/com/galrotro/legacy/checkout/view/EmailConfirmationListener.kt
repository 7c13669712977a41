package com.galrotro.legacy.checkout.view

import android.view.View

internal class EmailConfirmationListener(private val fragment: LegacyCheckoutFragment) :
    EmailConfirmationBottomSheetFragment.Listener {
    /**
     * Marks the email confirmed even if it did not change. A null newEmail differs from any stored
     * non-null email and triggers the update.
     */
    override fun onSubmit(newEmail: String) {
        // User has confirmed the final email they
        // want to use - mark it as confirmed and
        // apply the "confirmed" indicator
        // to the contact email
        fragment.checkoutDataMemoryStore.isEmailConfirmed = true

        // Only refresh details if there
        // was any change in the email address itself
        if (newEmail != fragment.checkoutDataMemoryStore.email) {
            // Email changed so update the contact details
            fragment.setContactDetails(newEmail, fragment.checkoutDataMemoryStore.phone)

            // Then refresh the purchase summary
            fragment.refreshPurchaseSummary()
        }
        // The confirmed indicator is shown on every submit, changed or not.
        fragment.checkoutSectionsBinding.includeContact.textEmailConfirmed.setVisibility(
            View.VISIBLE
        )
    }
}
