package com.galrotro.venue.commerce.domain.presentation.mvi

/**
 * Sends a message into a running presentation.
 */
fun interface MessageDispatcher<Message> {
    operator fun invoke(message: Message)
}
