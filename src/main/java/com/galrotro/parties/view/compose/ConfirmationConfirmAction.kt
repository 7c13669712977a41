package com.galrotro.parties.view.compose

import com.galrotro.parties.presentation.PartiesOverviewProps

class ConfirmationConfirmAction(
    private val props: PartiesOverviewProps.ConfirmationProps,
    private val variant: Byte,
) : () -> Unit {

    // The variant selects which confirmation type the props are expected to be.
    override fun invoke() {
        // Variant 0 requires CancelParty and any other value LeaveParty, so a mismatch throws. A
        // null onConfirm does nothing.
        when (variant.toInt()) {
            0 -> (props as PartiesOverviewProps.ConfirmationProps.CancelParty).onConfirm?.invoke()
            else -> (props as PartiesOverviewProps.ConfirmationProps.LeaveParty).onConfirm?.invoke()
        }
    }
}
