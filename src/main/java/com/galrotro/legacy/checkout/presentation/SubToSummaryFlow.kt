package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.request.RequestState
import io.reactivex.Flowable

/**
 * Builds the summary request from the device ids, fetches the purchase summary and
 * reports the request progress to the view.
 */
internal class SubToSummaryFlow(private val presenter: CheckoutSummaryPresenterImpl) : (Unit) -> Flowable<PurchaseApiResponse> {
  override fun invoke(p1: Unit): Flowable<PurchaseApiResponse> {
    val rxSchedulerFactory2 = presenter.rxSchedulerFactory2

    // Device ids become request params, keeping only the newest under backpressure. SUCCESS is
    // recorded on the main scheduler before purchaseSummaryObserver sees the response. The loading
    // state resyncs at subscribe and after termination, errors included.
    return presenter.deviceInfoHandler.advertisingIdAndAndroidId()
      .map(SummaryRequestParams(presenter))
      .toFlowable()
      .onBackpressureLatest()
      .observeOn(rxSchedulerFactory2.api())
      .doOnNext(SummaryInFlight(presenter))
      .flatMap(PurchaseSummaryFlow(presenter))
      .doOnSubscribe { presenter.sendToView { view -> view.syncLoadingState() } }
      .observeOn(rxSchedulerFactory2.main())
      .doOnNext { presenter.summaryRequestStatus.accept(RequestState.COMPLETE) }
      .doOnEach(presenter.purchaseSummaryObserver)
      .doOnError { presenter.sendToView { view -> view.showSummaryUnknownError() } }

      // A failed request ends quietly so the trigger stream keeps running
      .onErrorResumeNext { _: Throwable -> Flowable.empty<PurchaseApiResponse>() }

      .doAfterTerminate { presenter.sendToView { view -> view.syncLoadingState() } }
  }
}
