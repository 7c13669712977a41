@file:JvmName("DayOfEventRepositoryModuleKt")

package com.galrotro.android.dayofevent.repository

import android.os.Handler
import android.os.HandlerThread
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Lazy's default locking ensures only one thread is started, on first access, even with concurrent
 * callers.
 */
val eventTicketsPersistenceScheduler by lazy {
    // Set up a background HandlerThread so that we can observe
    // on it.
    val thread = HandlerThread("event_tickets_disk_io").apply { start() }
    val handler = Handler(thread.looper)
    // Work scheduled here runs one task at a time, in submission order.
    AndroidSchedulers.from(handler.looper)
}
