package com.galrotro.android.bulkticketsale.presentation.reducers.update

import timber.log.Timber

/**
 * Reports a message that arrived in a state that can't handle it, without throwing: the caller
 * carries on (usually returning null) after the alert is logged as an error.
 */
internal fun alert(message: String) {
    Timber.e(IllegalStateException(message))
}
