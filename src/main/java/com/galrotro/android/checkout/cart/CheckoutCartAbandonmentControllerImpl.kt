/*
 * Sends cart-abandon requests to the checkout API without blocking the caller. Both abandonCart
 * overloads push an optional cart id into one relay. The pipeline built with that relay passes the
 * ids through filterSome, then calls the API on the api scheduler and logs failures. Each
 * request's error is logged and turned into completion, so one failed call does not end the
 * pipeline for later ids.
 */
package com.galrotro.android.checkout.cart

import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.filterSome
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.checkout.PurchaseApiResponse

class CheckoutCartAbandonmentControllerImpl(
    private val galroTroApiV2: GalroTroApiV2,
    rxSchedulerFactory: RxSchedulerFactory2,
    logger: Logger
) : CheckoutCartAbandonmentController {

    private val abandonRelay: PublishRelay<Option<String>> =
        PublishRelay.create<Option<String>>().also { relay ->
            relay
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.api())
                .filterSome()
                .flatMapMaybe { cartId: String ->
                    galroTroApiV2.apiServiceCheckout.abandonCart(cartId)
                        .doOnError { error: Throwable ->
                            logger.e("CartAbandonment", "Failed to abandon cart", error)
                        }
                        .toMaybe<Unit>()
                        .onErrorComplete()
                }
                .subscribe(
                    { },
                    { error: Throwable ->
                        logger.e("CartAbandonment", "Failed to abandon cart", error)
                    }
                )
        }

    /**
     * A null response or missing fields give a null cart id, which toOption wraps as None before
     * it reaches the relay.
     */
    override fun abandonCart(response: PurchaseApiResponse?) {
        abandonCart(response?.marketSpecificFields?.cartId)
    }

    fun abandonCart(cartId: String?) {
        abandonRelay.accept(cartId.toOption())
    }
}
