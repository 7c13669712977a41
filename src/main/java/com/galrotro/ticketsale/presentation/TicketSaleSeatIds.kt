package com.galrotro.ticketsale.presentation

/** Id of a seat as offered in the prelist seat selections. */
typealias SeatId = String

/** Id of a ticket (EventTicket.id). */
typealias TicketId = String

/** Seat number shown to the user, from the ticket's SEAT meta value. */
typealias SeatNumber = String
