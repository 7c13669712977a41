/*
 * Supplies ClickId values through an interface; the nested Impl is injectable and returns
 * ClickId(0L) on every call.
 */
package com.galrotro.checkout.presentation

import javax.inject.Inject

interface ClickIdProvider {
    fun provideClickId(): ClickId

    class Impl @Inject constructor(
    ) : ClickIdProvider {
        override fun provideClickId() = ClickId(0L)
    }
}
