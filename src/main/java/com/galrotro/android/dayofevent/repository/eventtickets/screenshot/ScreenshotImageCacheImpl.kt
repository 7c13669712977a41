/*
 * Saves ticket screenshots to local storage and resolves a Uri for each ticket, falling back to
 * the ticket's remote image URL. prefetchImages pushes group/ticket pairs into a relay, and the
 * relay's subscription runs screenshotUriForTicket for each pair. That lookup reuses the store's
 * cached Observable for the ticket key, or builds one from the stored file or a download and
 * caches it. Purging and lookups both cast the injected store to AbstractDayOfEventImageStore, so
 * it must extend that class.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import android.text.TextUtils

import androidx.core.util.AtomicFile

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.dayofevent.repository.util.NoTicketImageAvailableException
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ScreenshotImageCacheImpl(
    private val screenshotStore: EventTicketsScreenshotStore,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
) : ScreenshotImageCache {
    /**
     * Relay that feeds the prefetch pipeline; it never terminates, so one subscription serves
     * every call.
     */
    private val fetchRelay =
        PublishRelay.create<Pair<EventTicketGroup, EventTicket>>()

    /**
     * Subscribes once at construction, handling each pair on the io scheduler. Lookups end empty
     * instead of failing, so no single error stops the stream.
     */
    init {
        val compositeDisposable = CompositeDisposable()

        val disposable = fetchRelay
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { screenshotUriForTicket(it.second, it.first) }
            .subscribe()

        compositeDisposable.add(disposable)
    }

    override fun prefetchImages(value: EventTicketsResponse?) {
        // A null response or a null group list yields an empty list, so nothing is queued.
        value?.ticketGroups?.data.orEmpty().forEach { group ->
            group.tickets.forEach tickets@{ ticket ->
                if (ticket.image?.url == null) {
                    return@tickets
                }

                fetchRelay.accept(Pair(group, ticket))
            }
        }
    }

    override fun purgeCachedEventsIfNecessary(allEventIds: Set<String>): Observable<Any> {
        val store = screenshotStore as AbstractDayOfEventImageStore<*, *>
        // Reads the store's cached event keys once, off the calling thread, as a single-item
        // stream.
        val cachedEventIds = Single
            .fromCallable { store.generateEventsCacheKeys() }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .take(1)

        // Each set of IDs chosen for purging is deleted on the store's io scheduler; map<Any> only
        // widens the type to fit the signature.
        return DayOfEventCachePurger
            .determineEventsToPurge(cachedEventIds, allEventIds)
            .flatMapSingle { eventIds ->
                Single
                    .fromCallable { store.deleteEventsCacheKeys(eventIds) }
                    .subscribeOn(store.schedulerFactory.io())
            }
            .map<Any> { it }
    }

    /**
     * Emits one Uri (the local file, or the remote URL on failure), or completes empty when the
     * ticket has no usable URL or key.
     */
    fun screenshotUriForTicket(
        ticket: EventTicket,
        group: EventTicketGroup,
    ): Observable<Uri> {
        val eventId = group.eventId

        val screenshotTicketMetaObserver = (screenshotStore as AbstractDayOfEventImageStore<EventTicket, ScreenshotTicketMeta>)
            .run {
                if (ticket.image?.url == null) {
                    return@run Observable.error<ScreenshotTicketMeta>(NoTicketImageAvailableException())
                }

                // TextUtils.isEmpty treats null as empty, so past this check the key is non-null,
                // which the later !! assertions rely on.
                val key = getCacheKey(ticket)
                if (TextUtils.isEmpty(key)) {
                    return@run Observable.error<ScreenshotTicketMeta>(NoTicketImageAvailableException())
                }

                // A cache hit returns the same Observable, so repeated prefetches of one ticket
                // share one download.
                return@run observableCache
                    .get(key) ?: run {
                    // Event 42 gives filesDir/screenshots_cache/42/<key>. Without an event ID the
                    // file sits directly in screenshots_cache.
                    val folder = if (eventId != null) {
                        File(
                            (fileManager as AndroidDayOfEventFileManager).run {
                                File(application.filesDir, "screenshots_cache").apply { mkdirs() }
                            },
                            eventId
                        )
                            .apply { mkdirs() }
                    } else {
                        (fileManager as AndroidDayOfEventFileManager).run { File(application.filesDir, "screenshots_cache") }
                            .apply { mkdirs() }
                    }

                    val screenshotImageFile =
                        File(folder, getCacheKey(ticket)!!)
                    val atomicFile = AtomicFile(screenshotImageFile)

                    // openRead throws FileNotFoundException when nothing is stored; null then
                    // means there is no stored screenshot.
                    var inputStream: FileInputStream?
                    try {
                        inputStream = atomicFile.openRead()
                    } catch (ignore: FileNotFoundException) {
                        inputStream = null
                    }

                    // Use the stored screenshot only if it can be opened and its file exists
                    var file: File? = null
                    if (inputStream != null) {
                        try {
                            // The stream only probes for the file, so it is closed at once and
                            // close failures are ignored.
                            inputStream.close()
                        } catch (ignore: IOException) {
                        }

                        file = atomicFile.baseFile
                        if (!file.exists()) { // In case the base file doesn't exist.
                            file = null
                        }
                    }

                    // A stored file yields its file Uri; otherwise the download is deferred until
                    // subscription and runs on the main scheduler. Errors go to the ticket's error
                    // consumer and are replaced by the remote URL. cache() runs the work once and
                    // replays the result, and the meta wrapper is cached under the key.
                    return@run (if (file != null) {
                        Observable
                            .just(Uri.fromFile(screenshotImageFile))
                            .onErrorResumeNext(Function { throwable: Throwable ->
                                safeDelete(atomicFile, screenshotImageFile, ticket)
                                    .andThen(Observable.error<Uri>(throwable))
                            })
                    } else {
                        Observable
                            .defer { downloadScreenshot(screenshotImageFile, ticket) }
                            .subscribeOn(schedulerFactory.main())
                    })
                        .doOnError { getErrorConsumer(ticket).accept(it) }
                        .onErrorResumeNext(Observable.just(Uri.parse(ticket.image?.url).buildUpon().build()))
                        .cache()
                        .run { Observable.just(ScreenshotTicketMeta(this, ticket)) }
                        .cache()
                        .apply { observableCache.put(key!!, this) }
                }
            }

        // The remote URL is a second fallback; any other error, such as a missing URL or an empty
        // key, becomes an empty completion.
        return screenshotTicketMetaObserver
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { meta ->
                meta
                    .screenshotUri
                    .onErrorResumeNext(Function { throwable: Throwable ->
                        if (ticket.image?.url != null) {
                            Observable.just(Uri.parse(ticket.image?.url))
                        } else {
                            Observable.error<Uri>(throwable)
                        }
                    })
            }
            .onErrorResumeNext(Observable.empty())
    }
}
