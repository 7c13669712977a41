package com.galrotro.android.payout.view

import java.util.UUID

/**
 * Provider for a random, unique presentation id [String].
 */
private object ScreenPresentationIdProvider : () -> String {
    /**
     * Each call returns a new random UUID, so keep the result to reuse one id.
     */
    override fun invoke(): String = UUID.randomUUID().toString()
}
