/*
 * Declares injection entry points for the two commerce workers, one inject overload per worker
 * type. Overload resolution on the parameter type picks which worker is filled.
 */
package com.galrotro.venue.commerce.android.di.worker

import com.galrotro.venue.commerce.android.worker.MenuItemFetchingWorker
import com.galrotro.venue.commerce.android.worker.PurchaseReportingWorker

/**
 * Injects dependencies into the venue commerce workers.
 */
internal interface VenueCommerceWorkerInjector {

  public fun inject(worker: MenuItemFetchingWorker)

  public fun inject(worker: PurchaseReportingWorker)
}
