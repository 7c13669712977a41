package com.galrotro.checkout.view

import android.util.Log
import androidx.compose.runtime.MutableState

/**
 * Adds one to the shared count and logs the new value.
 */
internal fun MutableState<Int>.incrementCountAndLog() {
    value += 1
    Log.d("CheckoutCta", "count: $value")
}
