/*
 * Pairs a ticket with the replayable Observable that yields its screenshot Uri.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri

import com.galrotro.domain.common.model.tickets.EventTicket

import io.reactivex.Observable

data class ScreenshotTicketMeta(
    val screenshotUri: Observable<Uri>,
    val ticket: EventTicket,
)
