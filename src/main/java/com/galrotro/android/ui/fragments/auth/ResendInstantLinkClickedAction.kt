/*
 * Handles a click on the resend-instant-link button by locking the button, swapping its text and
 * colours and showing the wait text; a task posted on the button later unlocks it, sets a second
 * label and hides the wait text again. The one-time-password response passed in is not read.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.View
import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.api.model.response.OneTimePasswordResponse

internal class ResendInstantLinkClickedAction(private val fragment: AuthLoginFragment) :
    Function1<OneTimePasswordResponse?, Unit> {
    override fun invoke(oneTimePasswordResponse: OneTimePasswordResponse?) {
        fragment.binding.apply {
            val buttonResendInstantLink: GalroTroButton = this.buttonResendInstantLink
            // Enabled, clickable and focusable are all cleared so neither touch nor keyboard focus
            // can fire the button again during the wait.
            buttonResendInstantLink.isEnabled = false
            buttonResendInstantLink.isClickable = false
            buttonResendInstantLink.isFocusable = false
            buttonResendInstantLink.text = fragment.getString(2131952825)
            buttonResendInstantLink.setTextColorAttr(2130969701)
            buttonResendInstantLink.setBackgroundColor(
                buttonResendInstantLink.getThemeColorCompat(2130969670)
            )
            this.textWaitToResend.visibility = View.VISIBLE
            // re-enable resending after a 30 second wait
            buttonResendInstantLink.postDelayed({
                buttonResendInstantLink.isEnabled = true
                buttonResendInstantLink.isClickable = true
                buttonResendInstantLink.isFocusable = true
                // The string is read through the button's context, which does not need the
                // fragment to still be attached when the delayed task runs.
                buttonResendInstantLink.text =
                    buttonResendInstantLink.context.getString(2131952826)
                buttonResendInstantLink.setTextColorAttr(2130969701)
                this.textWaitToResend.visibility = View.GONE
            }, 30000)
        }
    }
}
