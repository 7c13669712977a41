package com.galrotro.android.event.ui

import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.api.model.codes.AppliedCode

/**
 * Receives the outcome of validating a deeplinked access code and records it in the event
 * fragment's state; a failure then shows the access code error snackbar.
 */
class MapboxUiEventFragmentAccessCodeHelperListener(
    private val owner: MapboxUiEventFragment,
) : EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener {

    /**
     * Failure stores the error text as the last code and sets both flags, so the error snackbar is
     * shown.
     */
    override fun onAccessCodeValidationFailed(message: String) {
        owner.fragmentState = owner.fragmentState.copy(
            lastAccessCode = message,
            hasAccessCodeError = true,
            showAccessCodeSnackbar = true,
        )
        owner.processAccessCodeResponse()
    }

    override fun onAccessCodeValidationSuccess(appliedCode: AppliedCode) {
        owner.fragmentState = owner.fragmentState.copy(
            lastAccessCode = appliedCode.code,
            hasAccessCodeError = false,
            showAccessCodeSnackbar = false,
        )
        owner.processAccessCodeResponse()
    }
}
