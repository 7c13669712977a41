package com.galrotro.android.promocodes.view

import java.util.UUID

/**
 * Generates a new random UUID string on each call.
 */
object PromoCodeToastUuidProvider : () -> String {
    /**
     * Each call returns a different value, so a caller that needs a stable id must keep the first
     * result.
     */
    override fun invoke(): String = UUID.randomUUID().toString()
}
