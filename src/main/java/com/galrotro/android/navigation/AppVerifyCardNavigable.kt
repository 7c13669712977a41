/*
 * Starts the card verification code re-entry screen from a fragment. It passes the card type, the
 * last four digits and an optional error message as intent extras; null strings are stored as null
 * extras.
 */
package com.galrotro.android.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galrotro.android.ui.activities.VerificationCodeReentryActivity
import com.galrotro.contract.navigation.VerifyCardNavigable

/**
 * Opens VerificationCodeReentryActivity from the fragment, which gets the entered code back under
 * request code 1075.
 */
class AppVerifyCardNavigable : VerifyCardNavigable {
    override fun navigateToVerifyCard(cardType: Int, fragment: Fragment, lastFourDigits: String?, errorMessage: String?) {
        // requireContext throws if the fragment is not attached, so this must run only while it is
        // attached.
        val intent = Intent(fragment.requireContext(), VerificationCodeReentryActivity::class.java)
            .putExtra(".extras.PaymentMethodCardType", cardType)
            .putExtra(".extras.PaymentMethodLastFourDigits", lastFourDigits)
            .putExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR", errorMessage)
        // Starting from the fragment delivers the result to that fragment's onActivityResult
        // rather than the host activity's.
        fragment.startActivityForResult(intent, 1075)
    }
}
