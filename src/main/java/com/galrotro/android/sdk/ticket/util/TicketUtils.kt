package com.galrotro.android.sdk.ticket.util

/**
 * Has no members, so every instance is stateless and interchangeable.
 */
internal class TicketUtils
