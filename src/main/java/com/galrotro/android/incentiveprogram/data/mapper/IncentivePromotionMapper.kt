/*
 * Lists the placeholder keys resolved in promotion texts, and parses offset-free ISO date-times as
 * UTC, giving null on failure.
 */
package com.galrotro.android.incentiveprogram.data.mapper

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

internal val PLACEHOLDERS = listOf(
    "{end_date}",
    "{credits_expiry_date}",
)

internal fun String.parseUtc(): Instant? = runCatching { LocalDateTime.parse(this).toInstant(ZoneOffset.UTC) }.getOrNull()
