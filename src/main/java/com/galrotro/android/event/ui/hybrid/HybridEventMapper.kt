/*
 * Performs one of four mappings chosen by classId, casting the input to the type that branch
 * expects. Id 0 turns a selected-marker Option into a one-item Flowable that either shows an error
 * or stores the listings on the model. Id 1 builds a promotions view model, and id 2 builds a
 * tracking error message. Any other id asks the tracking handler whether the event is tracked.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class HybridEventMapper(
    private val fragment: HybridMapboxUiEventFragment,
    private val classId: Int,
) : Function<Any, Any?> {
    override fun apply(t: Any): Any? = when (classId) {
        0 -> {
            t as Option<HybridSelectedMarkerListings>

            val markerListings = t.orNull()
            // An empty Option and a present value with null listings both take the error path,
            // which emits Unit after showing the snackbar.
            if (markerListings?.listings == null) {
                Flowable.just(Unit)
                    .doOnNext {
                        fragment.model.showErrorSnackbar(fragment.requireContext().getString(R.string.error_general))
                    }
            } else {
                // The listings are wrapped again as an Option and paired with the original
                // selection before the model stores both.
                Flowable.just(markerListings.listings.toOption())
                    .map { listings -> listings to markerListings }
                    .doOnNext { pair ->
                        fragment.model.setSelectedMarkerListings(
                            pair.first,
                            pair.second,
                        )
                    }
            }
        }
        1 -> {
            val promotions = t as EventPromotions

            EventPromotionViewModel.fromPromotions(fragment.requireContext(), promotions)
        }
        2 -> {
            val trackingError = t as TrackingError

            trackingError.getGeneralTrackingErrorMessage(fragment.requireContext())
        }
        else -> {
            t as Event

            fragment.trackingHandler.isTracked(dayOfEventId = t.id, entityType = EntityType.EVENT)
        }
    }
}
