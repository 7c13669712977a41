/*
 * Fetches a checkout purchase summary through the purchaser and passes each response to the
 * summary view and the checkout interactor. Refresh requests enter summaryRequestRelay. The init
 * block sends the first request straight through, throttles later ones, records progress in
 * summaryRequestStatus and publishes each successful response on summaryResponseRelay. start()
 * subscribes the view-facing streams to that relay, so every new summary redraws splits, line
 * items, acknowledgements, prices and the other fields. Acknowledgement toggles, SGO code removal
 * and qualifying shipping address changes each end by requesting a fresh summary.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.checkout.CheckoutDataMemoryStore
import com.galrotro.android.checkout.CheckoutIntentData
import com.galrotro.android.checkout.Purchaser
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.googlepay.GooglePayController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.presenter.checkout.CheckoutBasePresenter
import com.galrotro.android.ui.presenter.checkout.interactor.CheckoutInteractor
import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit

class CheckoutSummaryPresenterImpl(
    internal val analytics: Analytics,
    private val rxSchedulerFactory: RxSchedulerFactory,
    internal val rxSchedulerFactory2: RxSchedulerFactory2,
    internal val logger: Logger,
    internal val checkoutDataMemoryStore: CheckoutDataMemoryStore,
    internal val checkoutInteractor: CheckoutInteractor,
    internal var initialData: CheckoutIntentData,
    internal val deviceInfoHandler: DeviceInfoHandler,
    private val googlePayController: GooglePayController,
    crashReporter: CrashReporter,
    private val purchaser: Purchaser
) : CheckoutBasePresenter<CheckoutSummaryUIView>(crashReporter, rxSchedulerFactory2), CheckoutSummaryPresenter {

    /**
     * Set on the first zipped response in start(), so checkout summary analytics are tracked once
     * per presenter instance.
     */
    internal var hasLoggedFirstSummary: Boolean = false
    /**
     * Has no replay, so a request only counts if the init-block subscribers already exist, which
     * they do from construction.
     */
    private val summaryRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Starts at NONE and is read synchronously by isSummaryPending.
     */
    internal val summaryRequestStatus: BehaviorRelay<RequestState> = BehaviorRelay.createDefault(RequestState.NONE)
    /**
     * Replays its latest value, so each subscription made in start() gets the current summary at
     * once. setPurchaseResponseOnError can also fill it.
     */
    internal val summaryResponseRelay: BehaviorRelay<PurchaseApiResponse> = BehaviorRelay.create()
    private var summaryUpdateSubscription: Disposable? = null
    private val refreshSummaryOnShippingAddressChanged: BehaviorRelay<Unit> = BehaviorRelay.create()

    init {
        // firstOrError completes after one item, and concat only subscribes to subsequentRequests
        // after that completion. subsequentRequests also skips everything until the first response
        // arrives.
        val firstRequest = summaryRequestRelay.firstOrError().toFlowable()
        // Requests made after the first response are throttled, keeping only the latest
        val subsequentRequests = summaryRequestRelay.skipUntil(summaryResponseRelay)
            .doOnNext { summaryRequestStatus.accept(RequestState.QUEUED) }.throttleLast(500, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
        // onErrorResumeNext turns a failed call into an empty stream, so one failure marks FAILED
        // but leaves the pipeline alive for later requests. Example: requests at 0, 100 and 400 ms
        // after the first response are each marked QUEUED, and throttleLast emits one at the end
        // of the 500 ms window, giving one purchaseSummary call.
        summaryUpdateSubscription = Flowable.concat(firstRequest, subsequentRequests)
            .flatMap {
                summaryRequestStatus.accept(RequestState.PENDING)
                // Reads initialData at call time, so changes made by removeSgoCode apply to the
                // next request.
                purchaser.purchaseSummary(initialData)
                    .doOnSuccess { response ->
                        summaryRequestStatus.accept(RequestState.SUCCESS)
                        summaryResponseRelay.accept(response)
                    }
                    .doOnError { summaryRequestStatus.accept(RequestState.FAILED) }
                    .toFlowable()
                    .onErrorResumeNext(Flowable.empty())
            }
            .subscribe()

        // Requests that arrive after the first one but before the first response are dropped by
        // skipUntil above. This chain counts them until that response, then completes and emits a
        // single Unit back into the relay if the count is above zero. Example: three taps during
        // the first call give a count of 3 and one follow-up request.
        summaryRequestRelay.skip(1).takeUntil(summaryResponseRelay) // Special Case. ignore the 1st request
            .count()
            .filter { it > 0 }
            .map { Unit }
            .toObservable()
            .subscribe(summaryRequestRelay)
    }

    internal fun updateViewForAcknowledgements(view: CheckoutSummaryUIView, acknowledgements: List<Acknowledgement>) {
        view.acknowledgements = acknowledgements
        // Checkout stays disabled while any Explicit acknowledgement is required and not yet
        // acknowledged. Non-explicit entries are ignored, and an empty list enables checkout.
        if (acknowledgements.filterIsInstance<Acknowledgement.Explicit>()
                .any { explicitAcknowledgement ->
                    explicitAcknowledgement.required && !explicitAcknowledgement.isAcknowledged
                }
        ) {
            view.disableCheckoutTouchForAcknowledgments()
        } else {
            view.enableCheckoutTouchForAcknowledgements()
        }
    }

    override fun getSummaryResponse(): PurchaseApiResponse? = summaryResponseRelay.value

    override fun isSummaryPending(): Boolean {
        // Both QUEUED and PENDING count as pending. A missing status is treated like NONE.
        return when (summaryRequestStatus.value) {
            RequestState.NONE, null -> false
            RequestState.PENDING -> true
            RequestState.QUEUED -> true
            RequestState.EXPIRED -> false
            RequestState.SUCCESS -> false
            RequestState.FAILED -> false
        }
    }

    override fun lineItems(): Observable<List<LineItem>> = summaryResponseRelay.map {
        // A response without data yields an empty list. Each call builds a new mapped stream that
        // replays the latest response.
        it.data?.lineItems ?: emptyList()
    }

    override fun refreshPurchaseSummary() {
        summaryRequestRelay.accept(Unit)
    }

    override fun setPurchaseResponseOnError(response: PurchaseApiResponse?) {
        // A null response is ignored. A non-null error response replaces the current summary and
        // drives every subscriber set up in start().
        if (response != null) {
            summaryResponseRelay.accept(response)
        }
    }

    override fun removeSgoCode() {
        // Clears the code on the intent data used by all later purchaseSummary calls, then asks
        // for a new summary.
        initialData =
            initialData.copy(sgoCode = null)
        refreshPurchaseSummary()
    }

    override fun shippingAddressChanged() {
        // Only emits a signal; the last binding in start() decides whether a refresh is needed.
        refreshSummaryOnShippingAddressChanged.accept(Unit)
    }

    override fun start() {
        super.start()

        // zipWith pairs responses with Google Pay availability states in arrival order. This
        // subscription is not passed to bind.
        summaryResponseRelay.zipWith(
            googlePayController
                .currentGooglePayAvailableState()
                .toObservable()
        ).subscribe { (summaryResponse, isGooglePayAvailable) ->
            if (!hasLoggedFirstSummary) {
                hasLoggedFirstSummary = true
                analytics.trackCheckoutSummary(summaryResponse, isGooglePayAvailable)
            }
        }

        // Each binding maps missing data to an empty or default value, so the view is explicitly
        // cleared instead of keeping values from an earlier summary.
        bind(
            summaryResponseRelay.map { it.data?.getSplits() ?: emptyList() }
                .subscribe { sendToView { view -> view.setSplits(it) } }
        )

        bind(
            summaryResponseRelay
                .map { it.data?.returnPolicy ?: PurchaseApiResponse.Content.ReturnPolicy.DontShow }
                .subscribe { sendToView { view -> view.setSwapsReturnPolicy(it) } }
        )

        bind(
            summaryResponseRelay
                .map {
                    Pair(it.data?.seatOptionsTitle, it.data?.seatOptions ?: emptyList())
                }
                .subscribe { sendToView { view -> view.setSeatOptions(it.first, it.second) } }
        )

        bind(
            summaryResponseRelay.map { it.data?.getDeliveryMethods() ?: emptyList() }
                .subscribe { sendToView { view -> view.setDeliveryMethods(it) } }
        )

        bind(
            summaryResponseRelay.map {
                // A null note becomes None and reaches the view as null. A whitespace-only note
                // arrives as an empty string.
                it.data?.brokerNotes?.trim().toOption()
            }
                .subscribe { sendToView { view -> view.setBrokerNotes(it.orNull()) } }
        )

        bind(
            summaryResponseRelay.map { it.data?.getErrors() ?: emptyList() }
                .subscribe {
                    sendToView { view -> view.setErrors(it) }
                }
        )

        bind(
            summaryResponseRelay.map {
                it.data?.acknowledgements ?: emptyList()
            }
                .subscribe {
                    // The interactor is updated before the view, so acknowledgementChanged later
                    // edits the list the server last returned.
                    checkoutInteractor.setAcknowledgements(it)
                    sendToView { view ->
                        updateViewForAcknowledgements(view, it)
                    }
                }
        )

        bind(
            summaryResponseRelay.map {
                it.data?.priceTypes ?: emptyList()
            }
                .map { it.toOption() }
                .subscribe(checkoutInteractor.priceTypes)
        )

        bind(
            Observables.combineLatest(
                summaryResponseRelay.map {
                    // Both streams come from the same relay. Each side falls back to an empty
                    // list, and the interactor receives the latest pair of both.
                    it.data?.addOns ?: emptyList()
                },
                summaryResponseRelay.map {
                    it.data?.selectedAddOns ?: emptyList()
                }
            ) { addOns, selectedAddOns -> Pair(addOns, selectedAddOns) }
                .subscribe(checkoutInteractor.addOns)
        )

        bind(
            summaryResponseRelay.subscribe {
                sendToView { view -> view.updatePrice() }
            }
        )

        bind(
            summaryResponseRelay.map {
                it.data?.paymentMethod.toOption()
            }
                .map { paymentMethod -> paymentMethod.orNull()?.actionRequired() ?: false }
                .subscribe { cardFormDisabled ->
                    sendToView { view -> view.setCardFormDisabled(cardFormDisabled) }
                }
        )

        bind(
            lineItems().subscribe { lineItems ->
                sendToView { view -> view.setLineItems(lineItems) }
            }
        )

        bind(
            summaryResponseRelay.map {
                it.data?.allowsGooglePay ?: false
            }
                .subscribe { available -> sendToView { view -> view.setGooglePayAvailable(available) } }
        )

        bind(
            lineItems()
                .map { lineItems -> lineItems.any { it.isSgo } }
                .subscribe { hasSgoCodeApplied ->
                    sendToView { view -> view.updateSgoCodeUi(hasSgoCodeApplied) }
                }
        )

        bind(
            summaryResponseRelay.map {
                it.data?.marketName.toOption()
            }
                .subscribe {
                    sendToView { view -> view.setMarketName(it.orNull()) }
                }
        )

        // Re-request the summary when the shipping address changes for a delivery method that ships
        bind(
            refreshSummaryOnShippingAddressChanged
                .withLatestFrom(
                    summaryResponseRelay.map {
                        // An address change before any summary is dropped because withLatestFrom
                        // has nothing to pair it with. A missing delivery method becomes None and
                        // is removed by filterSome. A refresh follows only when the method
                        // requires a shipping address and the memory store already holds one.
                        it.data?.deliveryMethod.toOption()
                    }
                ) { _, deliveryMethod -> deliveryMethod }
                .filterSome()
                .filter { deliveryMethod -> deliveryMethod.requiresShippingAddress }
                .map { checkoutDataMemoryStore.shippingAddress != null }
                .subscribe { hasShippingAddress -> if (hasShippingAddress) { refreshPurchaseSummary() } }
        )
    }

    override fun tearDown() {
        // Stops the request pipeline built in init; nulling the field makes a repeated call a
        // no-op.
        this.summaryUpdateSubscription?.dispose()
        this.summaryUpdateSubscription = null
    }

    override fun acknowledgementChanged(explicit: Acknowledgement.Explicit, isAcknowledged: Boolean) {
        // A null stored list is treated as empty, leaving nothing to change. Only the Explicit
        // entry whose id matches gets the new flag, and all other entries pass through unchanged.
        val updatedAcknowledgements = (checkoutInteractor.getAcknowledgements() ?: emptyList())
            .map {
                if (it is Acknowledgement.Explicit && it.id == explicit.id) {
                    it.copy(acknowledged = isAcknowledged)
                } else {
                    it
                }
            }
        checkoutInteractor.setAcknowledgements(updatedAcknowledgements)
        refreshPurchaseSummary()
        // The view is updated from the local list right away instead of waiting for the refreshed
        // summary.
        sendToView {
            updateViewForAcknowledgements(it, updatedAcknowledgements)
        }
    }

    companion object {
        private val TAG = CheckoutSummaryPresenterImpl::class.java.simpleName
    }
}
