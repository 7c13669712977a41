/*
 * Runs PDF requests through one background pipeline that first looks for a cached file and
 * otherwise downloads the PDF and saves it to the cache. Callers push a request with downloadPdf,
 * and the pipeline publishes Loading, then either Done with the file's Uri or Error, on a relay
 * exposed by pdfDownloadUpdates. Purging reads the cached requests, lets DayOfEventCachePurger
 * choose which to drop and deletes them through the cache.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.annotation.SuppressLint
import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class PdfRepositoryImpl(
    private val pdfApi: PdfApi,
    val pdfCache: PdfCache,
) : PdfRepository {

    /**
     * Requests are handled on the io scheduler, and each one first emits Loading.
     */
    private val triggerRelay = PublishRelay.create<PdfRequestData>()
    /**
     * A PublishRelay does not replay, so a subscriber sees only states emitted after it
     * subscribes.
     */
    private val updateRelay = PublishRelay.create<PdfDownloadState>()

    init {
        CompositeDisposable().apply {
            triggerRelay
                .observeOn(Schedulers.io())
                .doOnNext { updateRelay.accept(PdfDownloadState.Loading) }
                .flatMapMaybe { requestData ->
                    // Serve the cached file when present; otherwise download and cache the PDF.
                    val pdfCacheFile = (pdfCache as PdfCacheImpl).fileManager.getPdfCacheFile(requestData)
                    val cachedPdf: Maybe<Uri> = if (pdfCacheFile.exists()) {
                        // A failed cache read completes empty, so switchIfEmpty falls back to
                        // downloading.
                        Maybe.fromCallable { pdfCache.getUri(pdfCacheFile) }.onErrorComplete()
                    } else {
                        Maybe.empty()
                    }
                    // Errors are reported as Error and then swallowed, because an error reaching
                    // the outer stream would end its subscription and later requests would go
                    // unhandled.
                    cachedPdf
                        .switchIfEmpty(
                            Single.fromCallable { pdfApi.downloadPdf(requestData) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .flatMap { it }
                                .flatMap { pdfCache.save(it, requestData) }
                                .toMaybe()
                        )
                        .doOnError { error -> updateRelay.accept(PdfDownloadState.Error(error)) }
                        .onErrorResumeNext(Maybe.empty<Uri>())
                }
                .subscribe(
                    { uri -> updateRelay.accept(PdfDownloadState.Done(uri)) },
                    { error -> updateRelay.accept(PdfDownloadState.Error(error)) }
                )
                .let(this::add)
        }
    }

    override fun purgeCachedEventsIfNecessary(upcomingCacheKeys: Set<String>): Observable<Any> {
        val cachedPdfRequestsObservable = Single.fromCallable { pdfCache.getRequests() }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .take(1)

        // Each item chosen for purging is passed to deleteAll, and map widens the results to Any.
        return DayOfEventCachePurger.determineEventsToPurge(cachedPdfRequestsObservable, upcomingCacheKeys)
            .flatMapSingle(pdfCache::deleteAll)
            .map<Any> { it }
    }

    /**
     * Returns at once; the outcome arrives only through pdfDownloadUpdates.
     */
    override fun downloadPdf(id: String, url: String?) {
        triggerRelay.accept(PdfRequestData(id = id, url = url))
    }

    override fun pdfDownloadUpdates(): Observable<PdfDownloadState> = updateRelay
}
