package com.galrotro.eventtickets.presentation.reducers.view

interface EventTicketsPostPurchaseConfirmationViewReducer {
    /**
     * Impl declares no members of its own; it only supplies a concrete type.
     */
    class Impl : EventTicketsPostPurchaseConfirmationViewReducer
}
