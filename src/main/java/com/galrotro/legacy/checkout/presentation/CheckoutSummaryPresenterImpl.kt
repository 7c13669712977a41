/*
 * Turns refresh requests into rate-limited purchase-summary fetches and passes each summary
 * received to the view and to the checkout interactor. Requests enter through summaryRequestRelay.
 * The pipeline built in init fetches with device ids and the purchaser, tracks progress in
 * summaryRequestStatus, and pushes results into summaryResponseRelay. start() subscribes many
 * streams derived from that relay, each registered with bind(). Acknowledgement toggles, coupon
 * removal and shipping address changes loop back as new refresh requests, and tearDown disposes
 * the fetch pipeline.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.contract.Logger
import com.galrotro.android.googlepay.GooglePayController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.filterSome
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.request.RequestState
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.legacy.checkout.core.CheckoutAnalytics
import com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.legacy.checkout.presentation.purchase.Purchaser
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit

class CheckoutSummaryPresenterImpl(
    internal val analytics: CheckoutAnalytics,
    internal val rxSchedulerFactory2: RxSchedulerFactory2,
    internal val logger: Logger,
    internal val checkoutDataMemoryStore: CheckoutDataMemoryStore,
    internal val checkoutInteractor: CheckoutInteractor,
    internal val initialData: ListingDetailNavDestination.Args,
    internal val deviceInfoHandler: DeviceInfoHandler,
    googlePayController: GooglePayController,
    crashReporter: CrashReporter,
    internal val purchaser: Purchaser,
) : CheckoutBasePresenter<CheckoutSummaryUIView>(crashReporter, rxSchedulerFactory2),
    CheckoutSummaryPresenter {

    /**
     * Guards analytics.onCheckoutSummaryReceived so it fires once per presenter instance; it is
     * never reset.
     */
    internal var hasLoggedFirstSummary: Boolean = false

    private val googlePayController: GooglePayController = googlePayController

    /**
     * Each Unit is one refresh request. Requests that reach the init block before the first
     * summary are counted there, and one extra request is sent once that summary arrives (three
     * early taps give one extra fetch).
     */
    private val summaryRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Starts at NONE and moves through PENDING (queued behind the throttle), IN_FLIGHT, then
     * COMPLETE or ERROR; isSummaryPending reads it.
     */
    internal val summaryRequestStatus: BehaviorRelay<RequestState> = BehaviorRelay.createDefault(RequestState.NONE)
    /**
     * Has no default, so summaryResponse is null until the first summary. Each subscriber in
     * start() gets the latest summary at once on subscribe.
     */
    internal val summaryResponseRelay: BehaviorRelay<PurchaseApiResponse> = BehaviorRelay.create()
    /**
     * As a BehaviorRelay it replays the last change when start() subscribes, so a change signalled
     * earlier is still checked if a summary exists by then.
     */
    private val refreshSummaryOnShippingAddressChanged: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Held so tearDown can dispose the fetch pipeline, which is built in init, not in start().
     */
    private var summaryUpdateSubscription: Disposable? = null

    internal val purchaseSummaryObserver = CheckoutSummaryPresenterImplPurchaseSummaryObserver(this, logger)

    init {
        // The first refresh request fetches at once. Later requests are dropped until a first
        // summary exists, then throttled to the newest one every 500 ms (three taps in 500 ms give
        // one fetch). switchMap cancels an older fetch once a newer one starts. The block below sends one extra request if any
        // were dropped before that first summary, so the last change is not lost.
        summaryUpdateSubscription = Flowable
            .concatArray(
                summaryRequestRelay.firstOrError().toFlowable(),
                summaryRequestRelay
                    .skipUntil(summaryResponseRelay)
                    .doOnNext {
                        // Set before the throttle, so isSummaryPending is true during the 500 ms
                        // wait. The very first request skips this branch and never passes through
                        // PENDING.
                        summaryRequestStatus.accept(RequestState.PENDING)
                    }
                    .throttleLast(500, TimeUnit.MILLISECONDS)
                    .toFlowable(BackpressureStrategy.LATEST),
            )
            .switchMap { _ ->
                deviceInfoHandler.advertisingIdAndAndroidId()
                    .map(SummaryRequestParams(this))
                    .flatMap { params -> purchaser.purchaseSummary(params).map { it as PurchaseApiResponse }.firstOrError() }
                    .doOnSubscribe {
                        // Runs each time switchMap starts a new fetch, so a replaced fetch is
                        // followed by IN_FLIGHT again.
                        summaryRequestStatus.accept(RequestState.IN_FLIGHT)
                        sendToView { it.syncLoadingState() }
                    }
                    .doOnSuccess {
                        // This push feeds every subscription made in start(). The first time, it
                        // also opens the skipUntil gate and ends the early-request count in this
                        // block.
                        summaryResponseRelay.accept(it)
                    }
                    .doOnError { e ->
                        summaryRequestStatus.accept(RequestState.ERROR)
                        // The error is swallowed by onErrorResumeNext below, so the outer stream
                        // stays alive and later refreshes still fetch.
                        logger.e(TAG, "failed to fetch summary $e", e)
                    }
                    .doFinally {
                        // Only IN_FLIGHT becomes COMPLETE. An ERROR set above is kept, and so is a
                        // PENDING set by a newer request queued during this fetch.
                        if (summaryRequestStatus.value == RequestState.IN_FLIGHT) {
                            summaryRequestStatus.accept(RequestState.COMPLETE)
                        }
                        // The view's loading state is re-synced only when nothing is queued or in
                        // flight, so a queued follow-up keeps the view loading.
                        if (!isSummaryPending) {
                            sendToView { it.syncLoadingState() }
                        }
                    }
                    .toFlowable()
                    .onErrorResumeNext(Flowable.empty())
            }
            .subscribe()

        // optional additional summary calls when summary calls are made before summaryResponseRelay has emitted
        summaryRequestRelay.skip(1)
            .takeUntil(summaryResponseRelay)
            .count()
            .filter { it > 0 }
            .map { Unit }
            .toObservable()
            .subscribe(summaryRequestRelay)
    }

    /**
     * Called from the summary stream and from acknowledgementChanged. On an empty list neither
     * enable nor disable is called, so the touch state set by the line-item check in start()
     * stays.
     */
    internal fun updateViewForAcknowledgements(
        view: CheckoutSummaryUIView,
        acknowledgements: List<Acknowledgement>,
    ) {
        view.setAcknowledgements(acknowledgements)
        // checkout stays blocked while any required acknowledgement is still open
        val hasOpenRequiredAcknowledgement = acknowledgements.any {
            // Only Explicit acknowledgements can block; other kinds never do.
            it is Acknowledgement.Explicit && it.required && !it.isAcknowledged
        }
        if (hasOpenRequiredAcknowledgement) {
            view.disableCheckoutTouchForAcknowledgments()
        } else if (acknowledgements.isNotEmpty()) {
            view.enableCheckoutTouchForAcknowledgements()
        }
    }

    /**
     * Only signals the change; start() decides whether a refresh follows.
     */
    override fun shippingAddressChanged() {
        refreshSummaryOnShippingAddressChanged.accept(Unit)
    }

    override fun start() {
        super.start()

        // zipWith waits for both a summary and a Google Pay state, so the analytics event fires at
        // the first such pair.
        summaryResponseRelay
            .zipWith(googlePayController.currentGooglePayAvailableState().toObservable())
            .subscribe { (summary, googlePayAvailableState) ->
                if (!hasLoggedFirstSummary) {
                    hasLoggedFirstSummary = true
                    analytics.onCheckoutSummaryReceived()
                }
            }
            .bind()

        // Only summaries for which the mapping gives a non-null value start the inner stream.
        // switchMap drops the previous stream when a newer summary arrives, and an error ends this
        // subscription after logging.
        summaryResponseRelay
            .map { CheckoutSummaryPresenterImplAffirm1(it).toOption() }
            .filterSome()
            .switchMap { affirm -> CheckoutSummaryPresenterImplAffirm2(affirm) }
            .subscribeBy(
                onError = { e -> logger.e(TAG, "failed to load affirm messaging $e", e) },
                onNext = AffirmStateReceived(this),
            )
            .bind()

        // tell checkoutData that splits info changed
        summaryResponseRelay.map { it.splits.orEmpty() }.subscribe(SplitsReceived(this)).bind()

        // tell checkoutData that return policy changed
        summaryResponseRelay.map { initialData.listing.returnPolicy }.subscribe(ReturnPolicyViewUpdate(this)).bind()

        // The selected seat may be null; seat options default to an empty list.
        summaryResponseRelay.map { Pair(it.purchase?.product?.selectedSeat, it.purchase?.product?.seatOptions.orEmpty()) }
            .subscribe(SeatInformationViewUpdate(this)).bind()

        // tell checkoutData that delivery methods changed
        summaryResponseRelay.map { CheckoutSummaryPresenterImplDeliveryMethods1(it) }
            .subscribe(DeliveryMethodsViewUpdate(this)).bind()

        // tell checkoutData that broker notes changed
        summaryResponseRelay.map { CheckoutSummaryPresenterImplBrokerNotes1(it) }.subscribe(BrokerNotesViewUpdate(this)).bind()

        summaryResponseRelay.map { CheckoutSummaryPresenterImplErrors1(it) }.subscribe { errors -> sendToView { it.setErrors(errors) } }.bind()

        // acknowledgements
        val summaryAcknowledgementsRelay = summaryResponseRelay.map { CheckoutSummaryPresenterImplAcknowledgements1(it) }
        // The list is stored on the interactor before the view update, so acknowledgementChanged
        // and the line-item check read it. A later summary overwrites any local toggles.
        summaryAcknowledgementsRelay.subscribe { acknowledgements ->
            checkoutInteractor.acknowledgements = acknowledgements
            sendToView { updateViewForAcknowledgements(it, acknowledgements) }
        }.bind()

        // price types
        summaryResponseRelay.map { it.purchase?.product?.priceTypes.orEmpty() }
            .map { priceTypes -> PriceTypes(priceTypes, false) }
            .subscribe(checkoutInteractor.priceTypes)
            .bind()

        // Both sides come from the same relay, so each new summary reaches the interactor as two
        // pairs. The first pairs the new add-ons with the previous selection.
        Observables.combineLatest(
            summaryResponseRelay.map { CheckoutSummaryPresenterImplAddOns1(it) },
            summaryResponseRelay.map { it.purchase?.product?.selectedAddOns.orEmpty() },
        ) { addOns, selectedAddOns -> AddOnsPair(addOns, selectedAddOns) }
            .subscribe(checkoutInteractor.addOns).bind()

        summaryResponseRelay.subscribe { summary -> sendToView { it.updatePromoCodeViewsIfPromoCodesEnabled(summary.purchase?.paymentMethod, summary.marketSpecificFields?.cartCoupons.orEmpty()) } }.bind()

        // Summaries without a payment method emit nothing here, so the view keeps its previous
        // required state.
        summaryResponseRelay.map { it.purchase?.paymentMethod.toOption() }.filterSome()
            .map { purchasePayment -> purchasePayment.paymentMethodRequired }
            .subscribe { paymentMethodRequired -> sendToView { if (paymentMethodRequired) it.setPaymentMethodRequired() else it.setPaymentMethodNotRequired() } }.bind()

        lineItems().subscribe { lineItems -> sendToView { it.setLineItems(lineItems) } }.bind()

        // A null supportsGooglePay is skipped, leaving the view's Google Pay state unchanged.
        summaryResponseRelay
            .filter { it.marketSpecificFields?.supportsGooglePay != null }
            .map { it.marketSpecificFields?.supportsGooglePay == true }
            .subscribe { available -> sendToView { it.setGooglePayAvailable(available) } }
            .bind()

        // The acknowledgement subscription above was made first, so the list it stores is already
        // updated when this runs. Example: one line item plus one open required Explicit
        // acknowledgement disables checkout, and no line items always disables it.
        lineItems()
            .map { lineItems -> lineItems.isNotEmpty() }
            .subscribe { hasLineItems ->
                val canCheckout = hasLineItems && checkoutInteractor.acknowledgements.orEmpty().none { ack ->
                    ack is Acknowledgement.Explicit && ack.required && !ack.isAcknowledged
                }
                sendToView { if (canCheckout) it.enableCheckoutTouchForAcknowledgements() else it.disableCheckoutTouchForAcknowledgments() }
            }
            .bind()

        // The name falls back to the listing's market name, and isPrimary is false when
        // marketDetails is missing.
        summaryResponseRelay
            .map { summary -> MarketInfo(summary.purchase?.marketDetails?.displayName ?: initialData.legacyListing.market?.displayName, summary.purchase?.marketDetails?.isPrimary == true) }
            .subscribe { market -> sendToView { it.setMarketInfo(market, initialData.event) } }
            .bind()

        // toOption keeps None too, so a summary without a tax code still emits.
        summaryResponseRelay
            .map { it.purchase?.taxTransactionCode.toOption() }
            .subscribe(TaxTransactionCodeReceived(this))
            .bind()

        val observeShippingAddress =
            summaryResponseRelay.map { it.purchase?.deliveryMethod.toOption() }
        // The signal emits only paired with the latest summary's delivery method. Signals sent
        // before any summary are dropped, and None is filtered out next.
        val shippingAddressChanges = refreshSummaryOnShippingAddressChanged.withLatestFrom(
            observeShippingAddress
        ) { _, purchaseDelivery -> purchaseDelivery }.filterSome()

        // A refresh happens only for ship deliveries that have a stored shipping address.
        shippingAddressChanges
            .filter { IsShipDelivery(it) }
            .map { checkoutDataMemoryStore.shippingAddress != null }
            .subscribe { hasShippingAddress -> if (hasShippingAddress) refreshPurchaseSummary() }
            .bind()
    }

    override fun acknowledgementChanged(
        explicit: Acknowledgement.Explicit,
        state: Boolean,
    ) {
        // Works on a copy keyed by id. An id with no match still stores an unchanged list and
        // triggers a refresh.
        val originalAcknowledgements = checkoutInteractor.acknowledgements.orEmpty()
        val newAcknowledgements = originalAcknowledgements.map { current ->
            when (current) {
                is Acknowledgement.Explicit -> {
                    val currentId = current.id
                    val targetId = explicit.id

                    if (currentId == targetId) {
                        current.copy(isAcknowledged = state)
                    } else {
                        current
                    }
                }

                else -> {
                    // nothing to change
                    current
                }
            }
        }

        // Stored before the refresh and the view update, so both see the toggled state.
        checkoutInteractor.acknowledgements = newAcknowledgements
        refreshPurchaseSummary()

        sendToView { updateViewForAcknowledgements(it, newAcknowledgements) }
    }

    /**
     * Each call builds a new stream; every subscriber gets the latest summary's items, or an empty
     * list when purchase or lineItems is null.
     */
    override fun lineItems() = summaryResponseRelay.map { it.purchase?.lineItems.orEmpty() }

    override fun setPurchaseResponseOnError(
        purchaseResponse: PurchaseApiResponse
    ) {
        // Injects a response as if fetched: every start() subscriber sees it and it opens the
        // throttle gate, but summaryRequestStatus is left untouched.
        summaryResponseRelay.accept(purchaseResponse)
    }

    override fun refreshPurchaseSummary() {
        // Each call is one request; the init pipeline merges bursts into fewer fetches.
        summaryRequestRelay.accept(Unit)
    }

    override fun removeSgoCode() {
        // The coupon is cleared before the refresh is requested.
        checkoutInteractor.sgoCouponCode = null
        refreshPurchaseSummary()
    }

    override val summaryResponse: PurchaseApiResponse?
        get() = summaryResponseRelay.value

    /**
     * True while a summary request is queued or in flight
     */
    override val isSummaryPending: Boolean get() = when (summaryRequestStatus.value) {
        // value is typed nullable. With the NONE default it is not null here, but the null branch
        // keeps the when exhaustive.
        RequestState.PENDING,
        RequestState.IN_FLIGHT,
        -> true
        RequestState.NONE,
        RequestState.COMPLETE,
        RequestState.ERROR,
        RequestState.NO_MORE_DATA,
        null,
        -> false
    }

    override fun tearDown() {
        // Only the init fetch pipeline is disposed here. Setting it to null makes a second call do
        // nothing.
        summaryUpdateSubscription?.dispose()
        summaryUpdateSubscription = null
    }

    companion object {
        internal val TAG: String = CheckoutSummaryPresenterImpl::class.java.simpleName
    }
}
