/*
 * Reacts to each change of the signed-in user on the checkout screen. Every event shows the login
 * section only when no user is signed in and clears the pending-login flag. The first event
 * records the user, fills missing contact details from the account and refreshes the purchase
 * summary. Later events restart checkout when the user differs from the one recorded.
 */
package com.galrotro.legacy.checkout.view

import android.text.TextUtils
import android.view.View
import com.galrotro.android.common.getUserPhoneNumber
import com.galrotro.domain.common.model.user.AuthUser

internal class AuthUserChangeListener(
    private val fragment: LegacyCheckoutFragment
) : Function1<AuthUser?, Unit> {
    override fun invoke(authUser: AuthUser?) {
        fragment.checkoutSectionsBinding.includeLogin.layoutLogIn.visibility = if (authUser == null) View.VISIBLE else View.GONE
        fragment.checkoutInteractor.loginIsPending.accept(false)
        // The flag is set to false only after this branch, so the prefill and summary refresh
        // happen on the first event alone.
        if (fragment.isFirstAuthEvent) {
            fragment.currentUser = authUser
            if (authUser != null) {
                val emailPrefill: String? = fragment.checkoutDataMemoryStore.email
                val phonePrefill: String? = fragment.checkoutDataMemoryStore.phone
                val hasEmailPrefill = !emailPrefill.isNullOrBlank()
                val hasPhonePrefill = !phonePrefill.isNullOrBlank()

                // fill contact details from the account unless both are already set
                if (!hasEmailPrefill || !hasPhonePrefill) {
                    val email: String? = authUser.verifiedContactMethods?.verifiedEmails?.firstOrNull()
                    // Email and phone are set together, so a prefilled email is replaced when only
                    // the phone was blank; the email is the first verified email, or the account
                    // email when that is empty.
                    fragment.setContactDetails(
                        email = if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(authUser.email)) {
                            authUser.email
                        } else {
                            email
                        },
                        phone = authUser.getUserPhoneNumber()
                    )
                }
            }
            fragment.refreshPurchaseSummary()
            fragment.isFirstAuthEvent = false
        } else {
            // The comparison uses equals, so signing in, signing out or switching to a different
            // user all count as a change.
            val hasNewUser = fragment.currentUser != authUser
            fragment.currentUser = authUser
            if (hasNewUser) {
                // restart checkout so it reflects the new user
                fragment.requireNavigation().restartCheckoutScreen.invoke()
            }
        }
    }
}
