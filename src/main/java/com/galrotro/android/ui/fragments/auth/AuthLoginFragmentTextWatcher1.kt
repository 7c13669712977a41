/*
 * Text watcher that forwards every text change to the fragment's shared email-or-password handler,
 * leaving the before and after hooks empty.
 */
package com.galrotro.android.ui.fragments.auth

import android.text.Editable
import android.text.TextWatcher

class AuthLoginFragmentTextWatcher1(private val fragment: AuthLoginFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * TextWatcher fires this for each edit, including text set from code.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.onEmailOrPasswordTextChanged()
    }
}
