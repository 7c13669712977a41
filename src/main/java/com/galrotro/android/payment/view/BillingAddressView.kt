package com.galrotro.android.payment.view

import android.text.Editable

/**
 * Empty text becomes null. Whitespace-only text is returned unchanged.
 */
fun Editable.textOrNull(): String? {
    if (length == 0) {
        return null
    }
    return this.toString()
}
