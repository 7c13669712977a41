/*
 * Returns a changed copy of the model. Kind 0 casts the message to OnAuthorizedUserUpdate and
 * stores its user id, as a string, as a successful authorizationTicket. Any other kind stores the
 * message as a claimedTickets failure.
 */
package com.galrotro.parties.presentation

import com.galrotro.presentation.Async

internal class AsyncModelUpdate(
    private val message: PartiesOverviewMessage,
    private val kind: Byte,
) : (PartiesOverviewModel) -> PartiesOverviewModel {

    override fun invoke(p1: PartiesOverviewModel): PartiesOverviewModel {
        val model = p1
        return when (kind) {
            0.toByte() -> model.copy(
                authorizationTicket = Async.Success((message as PartiesOverviewMessage.OnAuthorizedUserUpdate).userId.toString()),
            )

            else -> model.copy(
                claimedTickets = Async.Failure(message),
            )
        }
    }
}
