/*
 * Handles the landing screen's call-to-action click, which passes in the current two-factor
 * status. Unlike the other handlers, it holds no fragment reference.
 */
package com.galrotro.twofactor.view.authentication

import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus

internal class TwoFactorAuthenticationFragmentOnClickCta : TwoFactorAuthenticationComposables.OnClickCta {

    override fun onClickCta(twoFaStatus: TwoFactorAuthenticationStatus) {
        TODO("This is where we call for deletion")
    }
}
