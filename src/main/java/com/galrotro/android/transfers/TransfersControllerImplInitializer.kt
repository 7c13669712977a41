package com.galrotro.android.transfers

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.messaging.MessagingRouterImpl
import com.galrotro.android.rx.Rx2LoggerTransformer
import com.galrotro.android.rx.observer.EmptyObserver

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet

/**
 * Contributed into the AppScope set of AppInitializable; invoke attaches the controller's handlers
 * to each transfer stream of the router.
 */
@ContributesIntoSet(AppScope::class)
class TransfersControllerImplInitializer(
  private val transfersControllerImpl: TransfersControllerImpl
) : AppInitializable {
  override fun invoke(application: Application) {
    // The cast throws ClassCastException unless the router is a MessagingRouterImpl, which is
    // where the transfer streams are read from.
    val messagingRouter = transfersControllerImpl.messagingRouter as MessagingRouterImpl
    val logger = transfersControllerImpl.logger


    messagingRouter.transferRequests
      .compose(Rx2LoggerTransformer("TransfersControllerImplRequest", logger))
      .doOnNext { transfersControllerImpl.handleTransferRequest(it) }
      .subscribe { transfersControllerImpl.handleTransferRequestProcess(it) }

    // For every completion, handleCancel(null) runs before handleTransferCompletion; doOnNext
    // steps run in chain order.
    messagingRouter.transferCompletes
      .doOnNext { transfersControllerImpl.handleCancel(null) }
      .doOnNext { transfersControllerImpl.handleTransferCompletion(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplComplete", logger))
      .subscribe(EmptyObserver<Any>())

    messagingRouter.transferDeclines
      .doOnNext { transfersControllerImpl.handleDecline(it) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplDecline", logger))
      .subscribe(EmptyObserver<Any>())

    // Outgoing declines and incoming cancels both end by calling handleOutGoingRequestCancelled
    // with the item's transferId.
    messagingRouter.transferIncomingDeclines
      .doOnNext { transfersControllerImpl.handleOutgoingDecline(it) }
      .doOnNext { transfersControllerImpl.handleOutGoingRequestCancelled(it.transferId) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplIncomingDecline", logger))
      .subscribe(EmptyObserver<Any>())

    messagingRouter.transferIncomingCancels
      .doOnNext { transfersControllerImpl.handleTransferRequestCancellation(it) }
      .doOnNext { transfersControllerImpl.handleOutGoingRequestCancelled(it.transferId) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplIncomingCancels", logger))
      .subscribe(EmptyObserver<Any>())

    // An accept only calls handleCancel(null); there is no separate accept handler.
    messagingRouter.transferAccepts
      .doOnNext { transfersControllerImpl.handleCancel(null) }
      .compose(Rx2LoggerTransformer("TransfersControllerImplAccept", logger))
      .subscribe(EmptyObserver<Any>())
  }
}
