/*
 * Contract with one inject call that takes a TicketIngestionService and returns nothing.
 */
package com.galrotro.android.dayofevent.ingestions

interface TicketIngestionServiceInjector {
    fun inject(service: TicketIngestionService)
}
