/*
 * Copies the outcome of an access-code check into the owning fragment's state and then calls
 * processAccessCodeResponse on both paths, so that method always runs after the new state is in
 * place.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.api.model.codes.AppliedCode

class HybridMapboxUiEventFragmentAccessCodeHelperListener constructor(
    private val owner: HybridMapboxUiEventFragment
) : EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener {
    /**
     * Failure stores the error text as the last access code and sets both flags to true, the
     * opposite of the success path.
     */
    override fun onAccessCodeValidationFailed(error: String) {
        val fragmentState = requireNotNull(owner.fragmentState)
        owner.fragmentState = (fragmentState as HybridMapboxUiEventFragment.FragmentState).copy(
            lastAccessCode = error,
            showAccessCodeSnackbar = true,
            hasAccessCodeError = true
        )
        owner.processAccessCodeResponse()
    }

    override fun onAccessCodeValidationSuccess(appliedCode: AppliedCode) {
        // The !! throws if the binding is null, so a success callback needs the fragment's view to
        // still exist.
        val accessCodeController = owner._binding!!.bottomSheetController.accessCodeController
        accessCodeController.props = accessCodeController.props.copy(isAccessCodeConfirmationVisible = true)
        // requireNotNull throws when no state has been set yet; success writes the applied code
        // and clears both flags.
        val fragmentState = requireNotNull(owner.fragmentState)
        owner.fragmentState = (fragmentState as HybridMapboxUiEventFragment.FragmentState).copy(
            lastAccessCode = appliedCode.code,
            showAccessCodeSnackbar = false,
            hasAccessCodeError = false
        )
        owner.processAccessCodeResponse()
    }
}
