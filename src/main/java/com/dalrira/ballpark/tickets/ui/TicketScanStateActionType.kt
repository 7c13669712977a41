package com.dalrira.ballpark.tickets.ui

/**
 * Where the ticket load stands: INITIAL before a provider is set, then LOADING, and finally
 * TICKETS_LOADED_SUCCESS or ERROR.
 */
enum class TicketScanStateActionType {
    INITIAL, LOADING, TICKETS_LOADED_SUCCESS, ERROR
}
