/*
 * Wires the messaging router's six transfer streams to TransfersControllerImpl when the
 * application starts, as one of the AppScope initializers. Each stream is logged under its own tag
 * and drives one controller callback, and all subscriptions are made in this single invoke call.
 */
package com.galrotro.android.transfers

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.messaging.MessagingRouterImpl
import com.galrotro.android.rx.Rx2LoggerTransformer
import com.galrotro.android.rx.observer.EmptyObserver

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet

@ContributesIntoSet(AppScope::class)
class TransfersControllerImplInitializer(
  private val transfersControllerImpl: TransfersControllerImpl
) : AppInitializable {
  override fun invoke(application: Application) {
    // The transfer streams are read from MessagingRouterImpl, so the controller's bound router
    // must be that class or this cast throws at startup.
    val messagingRouter = transfersControllerImpl.messagingRouter as MessagingRouterImpl
    val logger = transfersControllerImpl.logger


    // Here the handler sits in subscribe, after the logging transformer, while every stream below
    // calls its handler in doOnNext before logging.
    messagingRouter.transferRequests
      .compose(Rx2LoggerTransformer("TransfersControllerImplRequest", logger))
      .subscribe { transfersControllerImpl.onTransferRequested(it) }

    // A completion removes the transfer's notification, then refreshes tickets.
    messagingRouter.transferCompletes
      .doOnNext { transfersControllerImpl.onTransferCompleted(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplComplete", logger))
      .subscribe(EmptyObserver<Any>())

    // Same shape as the others: handler in doOnNext, then logging, with EmptyObserver as the
    // subscriber that starts the chain.
    messagingRouter.transferDeclines
      .doOnNext { transfersControllerImpl.onTransferDeclined(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplDecline", logger))
      .subscribe(EmptyObserver<Any>())

    // Outgoing declines and incoming cancels both remove the notification with the item's
    // transferId.
    messagingRouter.transferIncomingDeclines
      .doOnNext { transfersControllerImpl.onIncomingDeclinedRequested(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplIncomingDecline", logger))
      .subscribe(EmptyObserver<Any>())

    // Each incoming cancel is passed straight to the controller's cancel handler before being
    // logged.
    messagingRouter.transferIncomingCancels
      .doOnNext { transfersControllerImpl.onIncomingCanceledRequested(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplIncomingCancels", logger))
      .subscribe(EmptyObserver<Any>())

    // An accept only refreshes tickets.
    messagingRouter.transferAccepts
      .doOnNext { transfersControllerImpl.onTransferAccepted(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplAccept", logger))
      .subscribe(EmptyObserver<Any>())
  }
}
