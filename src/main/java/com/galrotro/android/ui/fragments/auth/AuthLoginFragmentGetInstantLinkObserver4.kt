/*
 * After a successful one-time password response, switches the login screen to its link-sent state:
 * input is disabled, the entry views are removed and a confirmation naming the email is shown.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.View
import androidx.transition.TransitionManager
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.api.model.response.OneTimePasswordResponse

internal class AuthLoginFragmentGetInstantLinkObserver4(
    private val fragment: AuthLoginFragment,
) : Function1<OneTimePasswordResponse, Unit> {
    override fun invoke(oneTimePasswordResponse: OneTimePasswordResponse) {
        TransitionManager.beginDelayedTransition(fragment.binding.rootView, null)
        fragment.disableLoginInputViews()
        fragment.binding.emailEntryContents.visibility = View.GONE
        fragment.binding.typePasswordWrap.visibility = View.GONE
        fragment.binding.linkSentContents.visibility = View.VISIBLE
        // The cast expects fragmentState to be an AuthLoginFragmentState; any other state type
        // throws ClassCastException.
        fragment.binding.textLinkSentToEmail.text = fragment.getString(
            2131951708,
            (fragment.fragmentState as AuthLoginFragment.AuthLoginFragmentState).email,
        )
        // The keyboard is hidden because no field takes input any more.
        KeyboardUtils.hideKeyboard(fragment.binding.rootView, true)
    }
}
