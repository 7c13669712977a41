package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.NextModule

/**
 * Handles next values only: each item is reported for analytics and passed on to later modules.
 */
class AnalyticsSuccessModule<T>(
    val onAnalyticsSuccess: (t: T) -> Unit,
) : NextModule<T>() {
    override fun onNext(t: T): Boolean {
        onAnalyticsSuccess(t)
        return false
    }
}
