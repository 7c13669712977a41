/*
 * Builds the stream that fetches a purchase summary. Device identifiers become request params, the
 * view is marked in flight, and the call runs on the checkout scheduler. Success or failure is
 * reported to the view on the main scheduler. Errors end as an empty stream, and the loading state
 * is resynced once the stream terminates.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.analytics.DeviceInfoHandlerImpl
import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function

// Requests a purchase summary and keeps the view's loading state in sync with it
internal class SubToSummary(
    val owner: CheckoutSummaryPresenterImpl,
) : Function<Unit, Flowable<PurchaseSummaryResponse>> {

    override fun apply(t: Unit): Flowable<PurchaseSummaryResponse> {
        // doOnError sits before onErrorResumeNext, so the view records ERROR before the error is
        // swallowed and the stream completes empty.
        return (owner.deviceInfoHandler as DeviceInfoHandlerImpl).advertisingIdAndAndroidId()
            .map(SummaryParamsMapper(owner))
            .toFlowable()
            .onBackpressureLatest()
            .observeOn(owner.rxSchedulerFactory2.checkout())
            .doOnNext(SummaryParamsConsumer(owner))
            .flatMap(V1PurchaseSummaryImpl(owner))
            .doOnSubscribe(SubToSummarySubscribed(this))
            .observeOn(owner.rxSchedulerFactory2.main())
            .doOnNext(SubToSummaryResponseConsumer(this))
            .doOnEach(PurchaseSummaryObserver(owner, PurchaseSummaryResponse::class.java, owner.logger))
            .doOnError(SubToSummaryErrorConsumer(this))
            .onErrorResumeNext(SubToSummaryEmptyOnError)
            .doAfterTerminate(SubToSummaryFinallyAction(this))
    }
}
