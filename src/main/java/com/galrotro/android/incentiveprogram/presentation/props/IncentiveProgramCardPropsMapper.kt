/*
 * Builds card props from an actionable program status. An eligible, not yet enrolled status
 * becomes an Offer card, and any enrolled status becomes a Progress card whose slots show progress
 * toward the required count. Blank copy strings turn into null. Each action is built only when
 * both its callback and a non-blank label exist.
 */
package com.galrotro.android.incentiveprogram.presentation.props

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import kotlinx.collections.immutable.toImmutableList

/** Blank strings become `null`. */
fun String.nullIfBlank(): String? = takeIf { it.isNotBlank() }

internal fun IncentiveProgramStatus.Actionable.toCardProps(
    onTap: (() -> Unit)? = null,
    onEnroll: (() -> Unit)? = null,
    onCardTap: (() -> Unit)? = null,
): IncentiveProgramCardProps {
    val copy = promotion.card
    val title = copy.title
    val description = copy.description
    val badge = copy.badge
    // Null when onTap is absent or the details label is blank, so the card then shows no details
    // action.
    val detailsAction = onTap?.let { tap ->
        copy.detailsCta.nullIfBlank()?.let { IncentiveProgramCardProps.Action(it, tap) }
    }

    return when (this) {
        is IncentiveProgramStatus.Actionable.EligibleNotEnrolled -> IncentiveProgramCardProps.Offer(
            badge = badge.nullIfBlank(),
            title = title.nullIfBlank(),
            description = description.nullIfBlank(),
            details = detailsAction,
            enroll = onEnroll?.let { copy.enrollmentCta?.nullIfBlank()?.let { cta -> IncentiveProgramCardProps.Action(cta, it) } },
            onCardTap = onCardTap,
        )

        is IncentiveProgramStatus.Actionable.EnrolledInProgress,
        is IncentiveProgramStatus.Actionable.EnrolledPendingDone,
        is IncentiveProgramStatus.Actionable.EnrolledCompleted,
        -> {
            IncentiveProgramCardProps.Progress(
                badge = badge.nullIfBlank(),
                title = title.nullIfBlank(),
                description = description.nullIfBlank(),
                details = detailsAction,
                // Confirmed and pending entries both fill a slot
                slots = List(progress.required) { index ->
                    if (index < progress.confirmed + progress.pending) {
                        IncentiveProgramCardProps.Slot.Filled
                    } else {
                        IncentiveProgramCardProps.Slot.Open
                    }
                }.toImmutableList(),
            )
        }
    }
}
