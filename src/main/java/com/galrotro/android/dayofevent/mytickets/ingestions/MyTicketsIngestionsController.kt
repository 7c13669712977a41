/*
 * Holds an API, a crash reporter, a disposable container and a relay of removed ingestion ids.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import io.reactivex.disposables.CompositeDisposable

class MyTicketsIngestionsController(
    val coreGalroTroApi: CoreGalroTroApi,
    val crashReporter: CrashReporter,
) {

    val compositeDisposable = CompositeDisposable()

    /**
     * Created with an empty default, so each new subscriber receives a set at once.
     */
    val removedIngestionIds: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(emptySet())
}
