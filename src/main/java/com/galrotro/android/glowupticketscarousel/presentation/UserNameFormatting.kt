package com.galrotro.android.glowupticketscarousel.presentation

import androidx.annotation.VisibleForTesting
import com.galrotro.domain.common.model.party.PartyUserResponse

/**
 * Takes the local-part of the [email] (before `@`), truncates it to [maxLocalPartLength] characters,
 * and appends `…` if truncated, followed by `@` and the domain.
 */
@VisibleForTesting
internal fun formatEmail(
    email: String,
    maxLocalPartLength: Int = 8,
): String {
    val localPart = email.substringBefore('@')
    val truncated = if (localPart.length > maxLocalPartLength) {
        localPart.take(maxLocalPartLength) + "…"
    } else {
        localPart
    }

    val domain = email.substringAfter('@', email)

    return "$truncated@$domain"
}

@VisibleForTesting
internal fun PartyUserResponse.toFormattedName(): String = when {
    // When both names are present, only the last initial is kept: first "Ann" and last "Smith"
    // give "Ann S.". Blank names fall through to the email.
    !firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> "$firstName ${lastName.first()}."
    !firstName.isNullOrBlank() -> firstName
    !lastName.isNullOrBlank() -> lastName
    else -> formatEmail(email)
}
