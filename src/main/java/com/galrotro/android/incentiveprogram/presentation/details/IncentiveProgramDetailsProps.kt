package com.galrotro.android.incentiveprogram.presentation.details

import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import kotlinx.collections.immutable.ImmutableList

/**
 * Fully loaded content of the details sheet, wrapped by IncentiveProgramDetailsScreenProps.Ready.
 * The sections documented as hidden on null can each be absent on their own.
 */
data class IncentiveProgramDetailsProps(
    /** Header card. */
    val card: IncentiveProgramCardProps,
    val title: String?,
    /** Ordered walkthrough steps. */
    val steps: ImmutableList<Step>,
    /** Sticky bottom CTA; `null` = hidden. */
    val cta: Cta?,
    /** Markdown disclaimer; `null` = hidden. */
    val legal: Legal?,
    /** "Full terms" action; `null` = hidden. */
    val terms: IncentiveProgramCardProps.Action?,
    val enrollErrorToast: IncentiveProgramEnrollErrorToastProps?,
    /** Sheet currently closing. */
    val isClosing: Boolean,
    val onDismissed: () -> Unit,
) {
    data class Step(
        val icon: IncentivePromotion.StepIcon,
        val title: String,
        val subtitle: String?,
    )

    data class Cta(
        val label: String,
        val isEnabled: Boolean,
        val onClick: () -> Unit,
    )

    data class Legal(
        val markdown: String,
        /** Handles link taps in [markdown]. */
        val onLinkClick: (String) -> Unit,
    )
}
