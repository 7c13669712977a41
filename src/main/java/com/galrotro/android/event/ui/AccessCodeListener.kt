/*
 * Passes access-code validation results to the owning fragment. Each callback replaces
 * fragmentState with a copy that records the code, whether to remove it and whether to show the
 * failure dialog. It then calls processAccessCodeResponse, so that call sees the updated state.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.api.model.codes.AppliedCode

class AccessCodeListener(
    private val fragment: MapboxUiEventFragment
) : EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener {

    override fun onAccessCodeValidationFailed(appliedCode: String) = with(fragment) {
        fragmentState = fragmentState.copy(
            accessCode = appliedCode,
            removeAccessCode = true,
            showAccessCodeFailedDialog = true,
        )

        processAccessCodeResponse()
    }

    override fun onAccessCodeValidationSuccess(appliedCode: AppliedCode) = with(fragment) {
        // Only success sets this flag, and failure leaves it as it was.
        shouldShowPresaleListOrAccessCodeModal = true
        fragmentState =
            fragmentState.copy(
                accessCode = appliedCode.code,
                removeAccessCode = false,
                showAccessCodeFailedDialog = false,
            )

        processAccessCodeResponse()
    }
}
