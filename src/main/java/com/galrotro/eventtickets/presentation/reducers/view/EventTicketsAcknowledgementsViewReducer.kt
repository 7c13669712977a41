package com.galrotro.eventtickets.presentation.reducers.view

/**
 * Impl declares no members of its own; it only supplies a concrete type.
 */
interface EventTicketsAcknowledgementsViewReducer {
    class Impl : EventTicketsAcknowledgementsViewReducer
}
