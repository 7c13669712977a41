/*
 * Builds a click handler from one model snapshot. Kind 0 dispatches OnHostAdjustedClaims with the
 * reserved-for-guests count one lower, and any other kind with it one higher. A shown count of 3
 * sends 2 or 4, and keeps doing so until the view builds a new action from a newer model.
 */
package com.galrotro.parties.presentation

internal class HostAdjustedClaimsAction(
    private val function: (PartiesOverviewMessage) -> Unit,
    private val model: PartiesOverviewModel,
    private val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0.toByte() -> {
                function.invoke(
                    PartiesOverviewMessage.OnHostAdjustedClaims(
                        numReservedForGuests = model.reservedForGuestsModel.numReservedForGuests - 1
                    )
                )
            }

            else -> {
                function.invoke(
                    PartiesOverviewMessage.OnHostAdjustedClaims(
                        numReservedForGuests = model.reservedForGuestsModel.numReservedForGuests + 1
                    )
                )
            }
        }
    }
}
