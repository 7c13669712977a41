/*
 * Builds string lists from optional inputs.
 */
package com.galrotro.android.payoutverify.view

import com.galrotro.kotlin.extensions.isNotNullOrBlank

internal fun MutableList<String>.addIfInputExists(input: String?) {
    // The !! relies on the check having excluded null.
    if (input.isNotNullOrBlank()) add(input!!)
}
