/*
 * Wraps transfer accept and decline API calls in connectivity-gated Rx streams, and reacts to
 * transfer push messages by posting or cancelling a system notification and asking the ticket
 * repository to refresh. accept and decline wait for the network, call the API on the api
 * scheduler, unwrap the returned transfer, trigger a refresh and then deliver on the main
 * scheduler. The message handlers share the notifier, cast to TransferNotifierImpl for its
 * manager, context and id provider. A notification is posted under the transfer id as an Int, so a
 * later cancel message carrying the same id removes it.
 */
package com.galrotro.android.transfers

import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.message.MessageTransferAccepted
import com.galrotro.android.messaging.message.MessageTransferCompleted
import com.galrotro.android.messaging.message.MessageTransferDeclined
import com.galrotro.android.messaging.message.MessageTransferIncomingCanceled
import com.galrotro.android.messaging.message.MessageTransferIncomingDeclined
import com.galrotro.android.messaging.message.MessageTransferRequested
import com.galrotro.android.rx.Rx2LoggerTransformer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.getDisplayName
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The notifier passed in must be a TransferNotifierImpl, since several methods cast it and a
 * different implementation would throw ClassCastException there.
 */
class TransfersControllerImpl(
  private val api: GalroTroApiV2,
  private val authController: AuthController,
  private val networkStatus: NetworkStatusService,
  private val rxSched: RxSchedulerFactory2,
  internal val messagingRouter: MessagingRouter,
  private val notifier: TransferNotifier,
  private val ticketUpdateNotifier: DayOfEventUpdateNotifier,
  internal val logger: Logger,
) : TransfersController {

  companion object {
    private const val TAG = "TransfersControllerImpl"
  }

  override fun accept(transfer: Transfer): Observable<Transfer> {
    // The API call runs only after the connectivity check emits, so nothing is sent while offline.
    return networkStatus.connectedWithTimeout(5L)
      .toObservable()
      .observeOn(rxSched.api())
      .flatMapSingle {
        // A null signature throws inside this lambda and reaches the subscriber as an error
        // instead of escaping from accept.
        api.apiService
          .acceptTransfer(transfer.id.toString(), transfer.signature!!, TransferPaidRequest(null, null))
      }
      .map { it.transfer!! }
      .doOnNext {
        // Runs on the api scheduler, after a transfer has been unwrapped and before results move
        // to the main thread.
        ticketUpdateNotifier.automaticRefresh()
      }
      // deliver results on the main thread
      .observeOn(rxSched.main())
  }

  /**
   * Same chain as accept, except that the decline request sends an empty map as its body.
   */
  override fun decline(transfer: Transfer): Observable<Transfer> {
    return networkStatus.connectedWithTimeout(5L)
      .toObservable()
      .observeOn(rxSched.api())
      .flatMapSingle {
        api.apiService
          .declineTransfer(transfer.id.toString(), transfer.signature!!, emptyMap())
      }
      .map { it.transfer!! }
      .doOnNext {
        ticketUpdateNotifier.automaticRefresh()
      }
      // deliver results on the main thread
      .observeOn(rxSched.main())
  }

  // Handlers for incoming transfer messages

  internal fun onTransferRequested(requested: MessageTransferRequested) {
    val transferId = requested.transferId
    val transferSignature = requested.signature

    // The subscription returned here is not kept, so the stream lives until it completes or fails.
    api.apiService.transfer(transferId, transferSignature)
      .toObservable()
      .map { it.transfer!! }
      .observeOn(rxSched.api())
      .compose(Rx2LoggerTransformer<Transfer>(TAG, logger))
      .onErrorResumeNext { error: Throwable ->
        if (authController.isLoggedIn) {
          Observable.error(error)
        } else {
          Observable.empty()
        }
      }
      .compose(deeplinkTransformer(Schedulers.trampoline()))
      .subscribe({
        showTransferNotification(it)
      }, {
        logger.e(TAG, "Error in notification/transfer stream", it)
      })

    // This refresh fires at once and does not wait for the fetch above to finish.
    ticketUpdateNotifier.automaticRefresh()
  }

  /**
   * Cancels the notification posted under the same transfer id, then refreshes tickets.
   */
  internal fun onIncomingCanceledRequested(canceled: MessageTransferIncomingCanceled) {
    (notifier as TransferNotifierImpl).manager.cancel(canceled.transferId.toInt())
    ticketUpdateNotifier.automaticRefresh()
  }

  internal fun onIncomingDeclinedRequested(declined: MessageTransferIncomingDeclined) {
    (notifier as TransferNotifierImpl).manager.cancel(declined.transferId.toInt())
    ticketUpdateNotifier.automaticRefresh()
  }

  internal fun onTransferCompleted(completed: MessageTransferCompleted) {
    (notifier as TransferNotifierImpl).manager.cancel(completed.transferId.toInt())
    ticketUpdateNotifier.automaticRefresh()
  }

  /**
   * Accepted and declined messages only refresh tickets and leave any notification in place.
   */
  internal fun onTransferAccepted(accepted: MessageTransferAccepted) {
    ticketUpdateNotifier.automaticRefresh()
  }

  internal fun onTransferDeclined(declined: MessageTransferDeclined) {
    ticketUpdateNotifier.automaticRefresh()
  }

  /**
   * Hands each fetched transfer on to the given scheduler before the notification is built.
   */
  private fun deeplinkTransformer(scheduler: Scheduler): ObservableTransformer<Transfer, Transfer> =
    ObservableTransformer { upstream -> upstream.observeOn(scheduler) }

  private fun showTransferNotification(transfer: Transfer) {
    val notifierImpl = notifier as TransferNotifierImpl
    val idProvider = notifierImpl.idProvider
    val context = notifierImpl.context
    // The plural form is chosen by transfer.quantity, so one ticket and several tickets get
    // different titles.
    val title = context.resources
      .getQuantityString(R.plurals.notification_title_transfer_incoming, transfer.quantity)
    val total = transfer.total
    // The paid wording is used only for a non-null, non-zero total. For example, a total of 0.00
    // has signum 0 and takes the free wording, while 25.00 is formatted as USD and shown.
    val text = if (total != null && total.signum() != 0) {
      context.resources.getQuantityString(
        R.plurals.notification_text_transfer_accept_paid,
        transfer.quantity,
        getDisplayName(transfer.sender!!, context.resources),
        transfer.quantity,
        CurrencyFormatting.newCurrencyFormatter(CurrencyCode.USD, true)(transfer.total!!),
      )
    } else {
      context.resources.getQuantityString(
        R.plurals.notification_text_transfer_accept,
        transfer.quantity,
        getDisplayName(transfer.sender!!, context.resources),
        transfer.quantity,
      )
    }

    val builder = notifierImpl.baseBuilder(transfer, title)
      .setSmallIcon(R.drawable.ic_notify_incoming_transfer)
      .setContentTitle(title)
      .setContentText(text)

    // accept/decline actions only while the transfer has no acknowledgements
    if (transfer.acknowledgements.isNullOrEmpty()) {
      // The accept and decline intents each take a separate id from idProvider, so the two actions
      // get distinct ids.
      val acceptIntent = IntentFactory.getTransferAcceptActionIntent(context, idProvider.nextId(), transfer)
      builder.addAction(
        R.drawable.sg_ic_baseline_check_24,
        context.resources.getString(R.string.accept),
        acceptIntent,
      )
      val declineIntent = IntentFactory.getTransferDeclineActionIntent(context, idProvider.nextId(), transfer)
      builder.addAction(
        R.drawable.sg_ic_close_24dp,
        context.resources.getString(R.string.decline),
        declineIntent,
      )
    }

    // NotificationManager replaces an existing notification with the same id, so a repeated
    // request for one transfer updates its notification instead of adding another.
    notifierImpl.manager.notify(transfer.id.toInt(), builder.build())
  }
}
