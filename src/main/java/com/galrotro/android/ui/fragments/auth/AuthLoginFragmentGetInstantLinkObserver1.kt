/*
 * Handles an auth error from the instant-link request that comes with one possibly null ApiError,
 * marking the email field as invalid and bringing the email entry back.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.View
import androidx.transition.TransitionManager
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

internal class AuthLoginFragmentGetInstantLinkObserver1(
    private val fragment: AuthLoginFragment,
) : Function2<AuthErrorsResponseApiError, ApiError?, Unit> {
    override fun invoke(authErrorsResponseApiError: AuthErrorsResponseApiError, apiError: ApiError?) {
        // Starting a delayed transition before the changes animates the error and the visibility
        // switches together.
        TransitionManager.beginDelayedTransition(fragment.binding.rootView, null)
        fragment.binding.emailWrap.error = fragment.getString(2131953521)
        fragment.binding.emailEntryContents.visibility = View.VISIBLE
        // INVISIBLE instead of GONE keeps the password area's space in the layout.
        fragment.binding.typePasswordWrap.visibility = View.INVISIBLE
    }
}
