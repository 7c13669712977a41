/*
 * Internal TicketClient implementation; TicketClient itself has no members to implement.
 */
package com.galrotro.android.sdk.ticket

internal class TicketClientImpl : TicketClient {
}
