package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.core.model.HubMessage
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Presentation-layer factory: builds a [HubMessageProps] for one [message] given the current
 * [claimState], the [isNew] flag, the [nowMillis], and the click/dismiss/claim callbacks.
 *
 * Derivation rules:
 * - Unknown claim state with a promo code → [ClaimProps.Claimable].
 * - No promo code → no [ClaimProps].
 * - A claimable or failed claim → [HubMessageProps.onClick] claims (or retries); a claim in
 *   flight or done → no click.
 * - No claim affordance and a deep link → [HubMessageProps.onClick] set to [onClick].
 * - Relative age is integer division off [nowMillis]; null createdAtMillis → null age.
 */
internal fun toHubMessageProps(
    message: HubMessage,
    isNew: Boolean,
    claimState: ClaimState?,
    nowMillis: Long,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onClaim: (String) -> Unit,
): HubMessageProps {
    val claim = run {
        val code = message.promoCode
        if (code != null) {
            // One lambda serves as both claim and retry, so both always send this message's own
            // promo code.
            val claimCode = { onClaim(code) }
            when (claimState) {
                null -> ClaimProps.Claimable(onClaim = claimCode)
                ClaimState.Claiming -> ClaimProps.Claiming
                ClaimState.Claimed -> ClaimProps.Claimed(code = code)
                is ClaimState.Failed -> ClaimProps.Failed(
                    errorMessage = claimState.errorMessage,
                    onRetry = claimCode,
                )
            }
        } else {
            null
        }
    }

    val imageUrl = message.imageUrl
    val tile = if (imageUrl != null) {
        MessageTile.Photo(imageUrl)
    } else {
        MessageTile.Placeholder
    }
    // For example, a message created 90 s before nowMillis gets an age of 1 minute.
    val age = message.createdAtMillis?.let { createdAtMillis ->
        relativeAge(nowMillis - createdAtMillis)
    }

    return HubMessageProps(
        id = message.id,
        title = message.title,
        body = message.body,
        tile = tile,
        age = age,
        isNew = isNew,
        claim = claim,
        onClick = when (claim) {
            // A deep-link click is wired only when there is no claim affordance; a promo code
            // takes precedence.
            null -> if (message.deepLink != null) onClick else null
            is ClaimProps.Claimable -> claim.onClaim
            ClaimProps.Claiming, is ClaimProps.Claimed -> null
            is ClaimProps.Failed -> claim.onRetry
        },
        onDismiss = onDismiss,
    )
}

/**
 * Floors [deltaMillis] to the renderable age. A clock-skew negative delta clamps to 0
 * (renders as 1 min); < 1 hour shows minutes, < 1 day shows hours, else days.
 */
private fun relativeAge(deltaMillis: Long): RelativeAge {
    // A negative delta from clock skew is treated as zero, so it renders as 1 minute.
    val clamped = if (deltaMillis < 0) 0L else deltaMillis
    if (clamped < HOUR_MILLIS) {
        // Floor to 0 if < 1 min, clamped to 1 so a fresh message renders "1m" not "0m".
        val minutes = (clamped / MINUTE_MILLIS).coerceAtLeast(1L)
        return RelativeAge(count = minutes.toInt(), unit = RelativeAge.Unit.MINUTES)
    }
    if (clamped < DAY_MILLIS) {
        // For example, 5,400,000 ms (1.5 h) floors to 1 hour, so values here run from 1 to 23.
        return RelativeAge(count = (clamped / HOUR_MILLIS).toInt(), unit = RelativeAge.Unit.HOURS)
    }
    // For example, 36 hours floors to 1 day.
    return RelativeAge(count = (clamped / DAY_MILLIS).toInt(), unit = RelativeAge.Unit.DAYS)
}

// Derived from kotlin.time.Duration constants.
private val MINUTE_MILLIS = 1.minutes.inWholeMilliseconds
private val HOUR_MILLIS = 1.hours.inWholeMilliseconds
private val DAY_MILLIS = 1.days.inWholeMilliseconds
