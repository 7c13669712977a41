package com.galrotro.domain.common.model.tickets

/**
 * Implemented by types that carry one [EventTicketContent] as their data.
 */
interface EventTicketContentProvider {
    val data: EventTicketContent
}
