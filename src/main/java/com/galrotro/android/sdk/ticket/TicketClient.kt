/*
 * Declares the ticket client contract, whose nested listener receives change and error callbacks.
 */
package com.galrotro.android.sdk.ticket

interface TicketClient {
    interface UpcomingEventChangeListener {
        fun onUpcomingEventChange()
        fun onError()
    }
}
