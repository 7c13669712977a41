package com.galrotro.mytickets.view

/**
 * Marker interface for providers of the My Tickets snackbar anchor.
 */
interface MyTicketsSnackbarAnchorProvider {
}
