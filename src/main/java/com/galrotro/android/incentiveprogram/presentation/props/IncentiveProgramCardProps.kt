package com.galrotro.android.incentiveprogram.presentation.props

import kotlinx.collections.immutable.ImmutableList

/**
 * The incentive program card: an offer before enrollment, the punch-card progress once enrolled.
 * Copy fields are null when the promotion leaves them blank.
 */
sealed interface IncentiveProgramCardProps {

    /** A labelled tap target, such as the enroll button or the details link. */
    data class Action(
        val label: String,
        val onClick: () -> Unit,
    )

    /**
     * The row of enroll and details actions is shown only when one of them is given; the dismiss
     * button only when [onDismiss] is given. [onCardTap] handles a tap on the card itself.
     */
    data class Offer(
        val badge: String?,
        val title: String?,
        val description: String?,
        val details: Action?,
        val enroll: Action?,
        val onDismiss: (() -> Unit)? = null,
        val onCardTap: (() -> Unit)? = null,
    ) : IncentiveProgramCardProps

    data class Progress(
        val badge: String?,
        val title: String?,
        val description: String?,
        val details: Action?,
        val slots: ImmutableList<Slot>,
    ) : IncentiveProgramCardProps

    /**
     * One punch-card slot: [Filled] by a confirmed or pending entry, [Earned] when just filled (it
     * is revealed with an animation), [Open] while still to earn.
     */
    enum class Slot {
        Filled,
        Earned,
        Open,
    }
}
