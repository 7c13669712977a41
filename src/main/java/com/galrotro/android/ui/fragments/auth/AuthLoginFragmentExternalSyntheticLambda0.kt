/*
 * Runs one of several deferred UI jobs on the login fragment, picked by the integer given at
 * construction, so one Runnable type can be posted for each of them. The jobs restore the
 * resend-link button after its wait, open the keyboard on a field, or move focus between the
 * fields and the login button.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.View
import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat

internal class AuthLoginFragmentExternalSyntheticLambda0(
    private val fragment: AuthLoginFragment,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // This may run after the fragment has left its activity, and getString needs an
                // attached fragment, so the restore is skipped then.
                if (fragment.isAdded) {
                    // Re-enable the resend button once the waiting period is over
                    val buttonResendInstantLink = fragment.binding.buttonResendInstantLink
                    // All three flags are set so the button accepts clicks and can take focus
                    // again; its text, text colour and background then come back from theme
                    // resources.
                    buttonResendInstantLink.isEnabled = true
                    buttonResendInstantLink.isClickable = true
                    buttonResendInstantLink.isFocusable = true
                    buttonResendInstantLink.text = fragment.getString(2131952764)
                    buttonResendInstantLink.setTextColorAttr(2130969706)
                    buttonResendInstantLink.setBackgroundColor(buttonResendInstantLink.getThemeColorCompat(2130969662))
                    fragment.binding.textWaitToResend.visibility = View.GONE
                }
            }
            1 -> KeyboardUtils.showKeyboard(fragment.binding.textEmail)
            2 -> KeyboardUtils.showKeyboard(fragment.binding.textPassword)
            3 -> {
                // Both fields give up focus first, so the login button can take it.
                fragment.binding.textEmail.clearFocus()
                fragment.binding.textPassword.clearFocus()
                fragment.binding.loginButton.requestFocus()
            }
            // Value 4 focuses the email field; every value outside 0 to 4, not only 5, falls to
            // the branch below and focuses the password field.
            4 -> fragment.binding.textEmail.requestFocus()
            else -> fragment.binding.textPassword.requestFocus()
        }
    }
}
