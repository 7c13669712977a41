/*
 * Collects a key for every required explicit acknowledgement, pairing its scope's position in the
 * list with its id. It then checks that all of those keys appear in the selections.
 */
package com.galrotro.eventtickets.core.model

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * Whether [selections] contains every required explicit acknowledgement, keyed by its scope index.
 */
fun hasAffirmedAllRequired(
    acknowledgements: EventTicketsResponse.TicketViewAcknowledgements,
    selections: Set<TicketAcknowledgementKey>,
): Boolean {
    val requiredKeys = buildSet {
        acknowledgements.scopes.forEachIndexed { scopeIndex, scope ->
            scope.acknowledgements.forEach { acknowledgement ->
                if (acknowledgement is Acknowledgement.Explicit && acknowledgement.required) {
                    add(
                        element = TicketAcknowledgementKey(
                            scopeIndex = scopeIndex,
                            acknowledgementId = acknowledgement.id,
                        ),
                    )
                }
            }
        }
    }
    // Extra selections are ignored. With no required items, requiredKeys is empty and the result
    // is true. An id required in scopes 0 and 2 needs both keys.
    return selections.containsAll(requiredKeys)
}
