/*
 * When invoked with the Application, subscribes the ingestion controller to its router's update
 * stream and sends each update that differs from the one before it to handleRouterInput.
 */
package com.galrotro.android.ticket

import android.app.Application

import com.galrotro.android.contract.initializable.TestableAppInitializable
import com.galrotro.android.dayofevent.ingestions.TicketIngestionControllerImpl

class TicketIngestionControllerImplInitializer(
  val ticketIngestionControllerImpl: TicketIngestionControllerImpl,
) : TestableAppInitializable {

  override fun invoke(application: Application) {
    ticketIngestionControllerImpl
      .router
      .updates
      .distinctUntilChanged()
      .subscribe(ticketIngestionControllerImpl::handleRouterInput)
  }
}
