package com.galrotro.eventtickets.presentation

/**
 * What the user is doing with a ticket group picked from the multi ticket group selector.
 */
enum class TicketActionType {
    VIEW,
    SELL,
    TRANSFER,
}
