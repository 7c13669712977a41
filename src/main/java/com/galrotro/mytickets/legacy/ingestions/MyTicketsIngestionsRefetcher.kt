package com.galrotro.mytickets.legacy.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDown
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class MyTicketsIngestionsRefetcher(
    val buzzfeedController: MyTicketsBuzzfeedController,
) {
    /**
     * No initial value, so nothing polls until a first Boolean is pushed here.
     */
    val isActive = BehaviorRelay.create<Boolean>()

    init {
        val hasProcessing = buzzfeedController.output
            .subscribeOn(Schedulers.computation())
            .map { response ->
                val hasProcessingIngestions = Ref.BooleanRef()
                // A new flag per response, so an earlier result never carries over.
                response.walkDown(ProcessingIngestionsCheck(hasProcessingIngestions))

                hasProcessingIngestions.element
            }

        // combineLatest emits only once both a response and an isActive value have arrived.
        Observable.combineLatest(hasProcessing, isActive, BooleanAndBiFunction())
            .distinctUntilChanged()
            .switchMap {
                if (it) {
                    // poll spaced by an hour if we know there is at least one ingestion processing
                    Observable.interval(0L, 1L, TimeUnit.HOURS)
                }
                else {
                    // dispose the subscription and don't poll otherwise
                    Observable.never<Long>()
                }
            }
            .subscribe {
                // An application-driven reload refetches the feed past the cache.
                buzzfeedController.reload(RequestType.ApplicationDriven())
            }
    }
}
