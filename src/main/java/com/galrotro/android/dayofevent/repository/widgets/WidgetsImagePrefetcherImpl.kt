/*
 * Prefetches the images of a widgets response in the background. prefetchImages pushes each image
 * item of the generic widgets into a relay, paired with the response's event id. A subscription
 * made at construction loads each URL on the io scheduler.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse

import io.reactivex.disposables.CompositeDisposable

public class WidgetsImagePrefetcherImpl(
    val dayOfEventImageLoader: SgImageLoader,
    rxSchedulerFactory2: RxSchedulerFactory2,
) : WidgetsImagePrefetcher {

    private val compositeDisposables = CompositeDisposable()
    val fetchRelay: PublishRelay<Pair<String, GenericContent.Item.ItemImage>> = PublishRelay.create()

    init {
        compositeDisposables.add(
            fetchRelay
                .observeOn(rxSchedulerFactory2.io())
                .subscribe {
                    // Images whose value or URL is null are skipped, and the event id in the
                    // pair's first element goes unused.
                    it.second.value?.url?.let { url -> dayOfEventImageLoader.load(url).fetch() }
                },
        )
    }

    /**
     * A null response does nothing, while a non-null value that is not a WidgetsResponse makes the
     * cast throw. A null widget list, or non-generic widgets, contributes no images.
     */
    override fun prefetchImages(response: Any?) {
        (response as WidgetsResponse?)?.also { widgetResponse ->
            widgetResponse.widgets
                ?.filterIsInstance<WidgetsResponse.Widget.Generic>()
                ?.flatMap { widget ->
                    widget.items.filterIsInstance<GenericContent.Item.ItemImage>()
                }
                ?.forEach { image ->
                    val pair = widgetResponse.eventId to image
                    // This returns at once, since the relay hands each image to the io scheduler
                    // rather than loading it on the caller's thread.
                    fetchRelay.accept(pair)
                }
        }
    }
}
