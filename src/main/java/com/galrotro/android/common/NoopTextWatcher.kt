/*
 * Implements TextWatcher's before and on-change callbacks as no-ops, so subclasses must implement
 * only afterTextChanged.
 */
package com.galrotro.android.common

import android.text.TextWatcher

abstract class NoopTextWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
}
