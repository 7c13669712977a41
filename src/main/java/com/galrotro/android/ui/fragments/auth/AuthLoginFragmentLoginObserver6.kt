/*
 * On this login error response, stores the response's error data in the fragment state and then
 * triggers the Smart Lock save.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.ui.fragments.auth.AuthLoginFragment.AuthLoginFragmentState
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

internal class AuthLoginFragmentLoginObserver6(private val fragment: AuthLoginFragment) :
    (AuthErrorsResponseApiError, ApiError?) -> Unit {
    override fun invoke(authErrorsResponseApiError: AuthErrorsResponseApiError, apiError: ApiError?) {
        // The state is replaced by a copy rather than mutated. The cast throws if the state has
        // another type, and the new state is assigned before saveSmartLock is called.
        fragment.fragmentState = (fragment.fragmentState as AuthLoginFragmentState).copy(authApiErrorData = authErrorsResponseApiError.data)
        fragment.saveSmartLock()
    }
}
