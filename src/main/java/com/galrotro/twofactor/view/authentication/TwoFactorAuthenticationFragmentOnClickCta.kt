package com.galrotro.twofactor.view.authentication

/**
 * Unlike the other handlers, this one holds no fragment reference.
 */
internal class TwoFactorAuthenticationFragmentOnClickCta : TwoFactorAuthenticationComposables.OnClickCta {

    override fun invoke() {
        TODO("This is where we call for deletion")
    }
}
