/*
 * Contract for a change-phone screen: its presenter pushes the loading state, the phone number and
 * how it is shown, and asks the screen to navigate to phone verification, display a restricted-API
 * failure, or present an auth or two-factor challenge.
 */
package com.galrotro.android.ui.view.changephone

import com.galrotro.android.mvp.view.UIView
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

interface ChangePhoneUIView : UIView {

    enum class ChangePhoneLoadingState {
        SUCCESS,
        ERROR,
        LOADING
    }

    enum class PhoneNumberUIState {
        VERIFY_VISIBLE,
        NORMAL
    }

    fun setChangePhoneLoadingState(loadingState: ChangePhoneLoadingState)

    fun setPhoneNumber(phoneNumber: String?)

    fun setPhoneNumberUIState(state: PhoneNumberUIState)

    fun navigateToVerifyPhoneScreen(phoneNumber: String?)

    fun displayAndTrackRestrictedApiFailure(domain: GalroTroRestrictedApiFailureDomain)

    fun presentAuthChallenge()

    fun presentTwoFactorVerificationChallenge()
}
