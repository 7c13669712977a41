/*
 * Holds the core API, one CompositeDisposable for subscriptions, and a relay of removed ingestion
 * IDs.
 */
package com.galrotro.mytickets.legacy.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import io.reactivex.disposables.CompositeDisposable

class MyTicketsIngestionsController(
    val coreGalroTroApi: CoreGalroTroApi,
    reporter: CrashReporter
) {

    val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorRelay replays its latest set to each new subscriber and starts as the empty set.
     */
    val removedIngestionIds: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(setOf())
}
