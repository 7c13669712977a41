/*
 * Prefetches the event-tickets header image of a ticket response in the background. prefetchImages
 * puts the event id and images onto a relay. A subscription started at construction takes each
 * pair on the io scheduler and asks the image loader to fetch the matching URL.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.rally.Images
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import io.reactivex.disposables.CompositeDisposable

class HeaderImagePrefetcherImpl(
    context: Application,
    val dayOfEventImageLoader: SgImageLoader,
    factory: RxSchedulerFactory2,
) : HeaderImagePrefetcher {
    val fetchRelay = PublishRelay.create<Pair<String, Images>>()

    init {
        CompositeDisposable().apply {
            add(
                fetchRelay
                    .observeOn(factory.io())
                    .subscribe { imagePair ->
                        val (_, images) = imagePair

                        // Responses whose images have no event-tickets URL are skipped, and
                        // nothing is fetched for them.
                        images.urlForType(HeaderImageType.EventTickets)
                            ?.let { url -> dayOfEventImageLoader.load(url).fetch() }
                    },
            )
        }
    }

    override fun prefetchImages(response: EventTicketsResponse?) {
        if (response == null) return

        // Nothing is queued when displayInfo or its images are null.
        response.displayInfo?.images?.let { images ->
            fetchRelay.accept(response.eventId to images)
        }
    }
}
