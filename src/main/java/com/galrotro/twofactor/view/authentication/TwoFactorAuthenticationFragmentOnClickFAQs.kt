/*
 * Opens the FAQs from the landing screen by asking the fragment's navigator to go to the FAQ
 * destination.
 */
package com.galrotro.twofactor.view.authentication

internal class TwoFactorAuthenticationFragmentOnClickFAQs(
    private val fragment: TwoFactorAuthenticationFragment,
): TwoFactorAuthenticationComposables.OnClickFAQs {

    override fun onClickFAQs() {
        fragment.dependencies.navigator.legacyNavigateTo(RequestDestination.Faqs)
    }
}
