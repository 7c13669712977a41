/*
 * Abandons carts off the caller's thread: each call pushes an optional cart id into a relay, and a
 * single subscription made at construction drops empty ids and calls the checkout API for each
 * remaining id on the api scheduler. Request failures are logged and swallowed, so the stream
 * keeps handling later calls.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.filterSome
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.legacy.checkout.data.api.LegacyCheckoutApi

/**
 * Handles logic around abandoning a cart.
 */
class CheckoutCartAbandonmentControllerImpl(
    private val api: LegacyCheckoutApi,
    rxSchedulerFactory: RxSchedulerFactory2,
    logger: Logger
) : CheckoutCartAbandonmentController {
    /**
     * Holds Option rather than nullable values because the relay cannot carry null.
     */
    private val abandonRelay: PublishRelay<Option<String>> = PublishRelay.create()

    init {
        abandonRelay
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.api())
            .filterSome()
            .flatMapMaybe {
                // onErrorComplete turns a failed request into an empty result, so one error does
                // not end the stream for later carts.
                api.abandonCart(it)
                    .doOnError { error -> logger.e("CartAbandonment", "Failed to abandon cart", error) }
                    .toMaybe<Unit>()
                    .onErrorComplete()
            }
            .subscribe(
                { },
                {
                    logger.e(
                        "CartAbandonment",
                        "Failed to abandon cart",
                        it
                    )
                }
            )
    }

    override fun abandonCart(response: PurchaseApiResponse?) {
        // A response, market fields or cart id that is null ends up as None and sends no request.
        abandonCart(response?.marketSpecificFields?.cartId)
    }

    fun abandonCart(cartId: String?) {
        abandonRelay.accept(cartId.toOption())
    }
}
