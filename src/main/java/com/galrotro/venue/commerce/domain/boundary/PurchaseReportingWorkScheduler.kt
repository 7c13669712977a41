package com.galrotro.venue.commerce.domain.boundary

import io.reactivex.Completable

/**
 * Schedules the background report of a completed venue commerce purchase.
 */
interface PurchaseReportingWorkScheduler {
    operator fun invoke(sessionId: String, orderId: String): Completable
}
