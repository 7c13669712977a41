/*
 * Runs one party-management callback chosen by a byte code, casting the held props to the subtype
 * that the code requires; props of another subtype fail the cast with a ClassCastException.
 */
package com.galrotro.parties.view.compose

import com.galrotro.parties.presentation.PartiesOverviewProps

class ManageableItemsClickAction(
    private val props: PartiesOverviewProps.ManageableItemsProps,
    private val variant: Byte,
) : () -> Unit {

    // The variant selects which of the props' callbacks this action runs.
    override fun invoke() {
        // Code 0 needs guest props, and every other code needs host props.
        when (variant.toInt()) {
            0 -> {
                (props as PartiesOverviewProps.ManageableItemsProps.GuestProps).onClickLeaveParty.invoke()
            }
            1 -> {
                (props as PartiesOverviewProps.ManageableItemsProps.HostProps).onShowMiniHostManagement.invoke()
            }
            else -> {
                (props as PartiesOverviewProps.ManageableItemsProps.HostProps).onClickRemoveGuests?.invoke()
            }
        }
    }
}
