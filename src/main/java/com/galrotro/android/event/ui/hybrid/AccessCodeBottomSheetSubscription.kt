/*
 * Opens the access code bottom sheet at most once, by pairing the fragment's first event with its
 * first listings response and observing the result on the main thread. The caller owns the
 * returned Disposable.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function0

internal class AccessCodeBottomSheetSubscription(
    private val fragment: HybridMapboxUiEventFragment,
    private val uiOrigin: TsmEnumEventAccessCodeModalUiOrigin,
) : Function0<Disposable> {
    override fun invoke(): Disposable = Observable.zip(
        fragment.eventExtraHandler.event().toObservable(),
        fragment.mapDataController.listings(),
        eventExtraHandlerResult@{ event, listingResponse ->
            val accessCodeLabel = listingResponse.buckets?.flatMap { it.listings.orEmpty() }?.firstNotNullOfOrNull { listing ->
                listing.accessCodeLabel
            }

            Triple(event, listingResponse, accessCodeLabel)
        },
    )
        .take(1)
        .observeOn(fragment.rxSchedulerFactory2.main())
        .subscribe(
            { (event, listingsResponse, accessCodeLabel) ->
                when {
                    listingsResponse.event_us_state != "CA" -> Unit
                    listingsResponse.listing_prices?.mode == null -> Unit
                    listingsResponse.listing_prices?.buyer_max == 0.0 -> Unit
                    else -> fragment.showAccessCodeBottomSheetHandler.showEventAccessCodeBottomSheet(
                        event = event,
                        accessCodeString = accessCodeLabel,
                        isCheckoutFlow = false,
                        uiOrigin = uiOrigin,
                    )
                }

                Unit
            },
        )
}
