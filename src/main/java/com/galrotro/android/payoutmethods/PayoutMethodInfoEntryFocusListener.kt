/*
 * Opens the date of birth picker whenever the date of birth field gains focus; losing focus, or
 * focus changes on any other view, do nothing.
 */
package com.galrotro.android.payoutmethods

import android.view.View

internal class PayoutMethodInfoEntryFocusListener(
    private val fragment: PayoutMethodInfoEntryFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        with(fragment) {

            if (v === binding.dateOfBirth && hasFocus) {
                showDateOfBirthPopup()
            }

        }
    }
}
