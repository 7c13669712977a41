/*
 * Declares the injection point that the worker's init block looks up and calls.
 */
package com.galrotro.android.dayofevent.ingestions

interface TicketIngestionWorkerInjector {
    fun inject(worker: TicketIngestionWorker)
}
