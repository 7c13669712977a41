/*
 * Uploads a local ticket file through the API once the network is reachable and mirrors its
 * progress in one system notification. upload waits for connectivity, posts an indeterminate start
 * notification, then runs the API upload and replaces that notification at each progress callback
 * under the same id. Each result emitted on the main scheduler pushes the current time through
 * updatePublisher, and handleRouterInput cancels the notification. Both callbacks go through
 * TicketIngestionControllerImplLambda4, with kind choosing the branch.
 */
package com.galrotro.android.dayofevent.ingestions

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2

import io.reactivex.Observable

import java.io.File

public class TicketIngestionControllerImpl(
  private val api: GalroTroApiV2,
  private val rxSched: RxSchedulerFactory2,
  private val networkStatus: NetworkStatusService,
  public val router: DayOfEventUpdateNotifier,
  public val notifier: TicketIngestionNotifierImpl,
) : DoETicketIngestionController {

  /**
   * Emits the wall-clock milliseconds of each upload result; a PublishRelay keeps no value, so a
   * subscriber sees only later emissions.
   */
  public val updatePublisher: PublishRelay<Long> = PublishRelay.create()

  /**
   * A day-of-event update clears the ticket ingestion notification.
   */
  public fun handleRouterInput(updateType: DayOfEventUpdateType) {
    // Kind 1 takes the non-zero branch of the shared callback; the update type passed in is not
    // inspected.
    TicketIngestionControllerImplLambda4(this, 1).invoke(updateType)
  }

  override fun upload(localFile: File, localFilename: String): Observable<TicketIngestionUploadMeta> {
    return networkStatus
      .connectedWithTimeout(10L)
      .toObservable()
      .observeOn(rxSched.api())
      .flatMap { _ ->
        notifier.manager.notify(
          TicketIngestionNotifierImpl.TICKET_INGESTION_NOTIFICATION_ID,
          notifier.createNotificationStart(localFilename)
            .setProgress(100, 1, true)
            .build(),
        )

        api.ingestions()
          .upload(
            file = localFile,
            progressListener = { _, percentage ->
              notifier.manager.notify(
                TicketIngestionNotifierImpl.TICKET_INGESTION_NOTIFICATION_ID,
                notifier
                  .createNotificationStart(localFilename)
                  .setProgress(100, percentage, false)
                  .build(),
              )
            },
          )
          .subscribeOn(rxSched.api())
          .observeOn(rxSched.main())
          .doOnNext(TicketIngestionControllerImplLambda4(this, 0))
      }
  }
}
