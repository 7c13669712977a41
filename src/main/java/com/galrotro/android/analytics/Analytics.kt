/*
 * Funnels the app's analytics calls into one object. The log and screen methods build
 * AnalyticsEvent values and push them into two PublishRelays. The subscriptions set up in init
 * hand those events to the product tracker and send errors to the crash reporter's failsafe.
 * TrackerAction values and completed purchases go a different way: they reach every injected
 * AndroidTracker on a single background worker thread. The init block also passes the session id,
 * attribution parameters, advertising id and signed-in user to the trackers and crash reporter,
 * and keeps the last user so a sign-out can be logged. The interface callbacks for transfers,
 * payouts, checkout and experiments are thin wrappers that choose a category, action and label for
 * logEvent or logScreen.
 */
package com.galrotro.android.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CheckoutInputMethodType
import com.galrotro.android.analytics.crashing.CrashReporter
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView
import com.galrotro.android.experimentation.sevenpack.SevenpackAnalytics
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracker.SessionTracker
import com.galrotro.android.transfers.toItemStatus
import com.galrotro.android.transfers.view.toItemStatus as toTransfersStatus
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.android.utilities.urlEncode
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.dagger.scope.LegacySingleton
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumNotificationNotificationType
import com.galrotro.java.tracker.TsmEnumTransfersItemActivityType
import com.galrotro.java.tracker.TsmEnumTransfersItemPageType
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPayoutUiOrigin
import com.galrotro.java.tracker.TsmExperimentParticipate
import com.galrotro.java.tracker.TsmTransfersItemClick
import com.galrotro.java.tracker.TsmTransfersItemLoad
import com.galrotro.android.utilities.HashMapBuilder
import com.galrotro.legacy.checkout.core.CheckoutAnalytics
import com.galrotro.legacy.checkout.view.DeliveryMethodNameEvaluator
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.mytickets.legacy.TransferAcceptDeclineAnalytics
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Constructing this class has side effects: init starts a new tracker session and subscribes to
 * the relays, attribution, advertising id and auth updates, so each instance opens its own session
 * and adds its own subscriptions.
 */
@LegacySingleton
@SuppressLint("CheckResult")
class Analytics(
    val locationController: LegacyLocationController,
    advertisingInfoController: AdvertisingInfoController,
    val gaProductTracker: AnalyticsTracker,
    val schedulerFactory2: RxSchedulerFactory2,
    val crashReporter: CrashReporter,
    val mParticleTracker: MParticleTracker,
    mParticleDeeplinkRegistry: MParticleDeeplinkRegistry,
    authController: AuthController,
    sessionTracker: SessionTracker,
    analyticsSessionId: UUID,
    val trackers: Set<@JvmSuppressWildcards AndroidTracker>,
) : ActionTracker, TransferAcceptDeclineAnalytics,
    TransferManagerView.TransferManagerViewAnalytics,
    TransferSummaryAnalytics,
    ExperimentParticipateAnalytics,
    SevenpackAnalytics,
    CheckoutAnalytics {

    /**
     * Events pushed here go to each tracker listed in the event's trackerTypes. A PublishRelay
     * delivers only to subscribers present when call runs, and the one subscriber is attached in
     * init, so nothing logged after construction is missed.
     */
    val eventRelay: PublishRelay<AnalyticsEvent.Event> = PublishRelay.create()
    /**
     * Screen views skip the tracker-type routing; the init subscription always sends them to
     * gaProductTracker.
     */
    val screenViewRelay: PublishRelay<AnalyticsEvent.ScreenView> = PublishRelay.create()
    /**
     * True until the first auth emission, which only seeds currentUser and never logs a sign-out.
     */
    var firstUserChange = true

    /**
     * The last signed-in user seen by the auth subscription; a null emission while this is set
     * logs "log out".
     */
    var currentUser: AuthUser? = null
    /**
     * These hold the latest attribution values from the deeplink registry; they are written on the
     * main scheduler and stay null until an available attribution arrives.
     */
    var affiliateId: String? = null
    var productId: String? = null
    var placementId: String? = null

    init {
        // The same session id string goes to both the crash reporter and the product tracker, so
        // crash reports and analytics events carry one id for this session.
        val sessionId = analyticsSessionId.toString()
        crashReporter.setAnalyticsSessionId(sessionId)
        gaProductTracker.setAnalyticsSessionId(sessionId)
        sessionTracker.newSession()

        // An exception raised while tracking an event is reported through crashReporter.failsafe
        // rather than thrown back to the caller of logEvent.
        this.eventRelay
            .subscribe({ event ->
                event.trackerTypes.forEach { trackerType ->
                    when (trackerType) {
                        // PRODUCT is the only tracker type, so each event whose list names it
                        // reaches gaProductTracker, and an event with an empty trackerTypes list
                        // reaches no tracker.
                        TrackerType.PRODUCT -> gaProductTracker.track(event)
                    }
                }
            },
                crashReporter::failsafe
            )
        this.screenViewRelay
            .subscribe(gaProductTracker::track, crashReporter::failsafe)
        // Attribution updates are moved to the main scheduler and unavailable ones are dropped;
        // each available one overwrites the three stored ids and the tracker's campaign URL.
        mParticleDeeplinkRegistry
            .attributionParams()
            .observeOn(schedulerFactory2.main())
            .filter { attribution ->
                attribution is Attribution.AvailableAttribution
            }
            .map { attribution ->
                attribution as Attribution.AvailableAttribution
                // This cast cannot fail, because the filter above lets only AvailableAttribution
                // values through.
                attribution.attributionParams
            }
            .subscribe { attributionParams ->
                // store the latest attribution params
                affiliateId = attributionParams.affiliateId
                productId = attributionParams.productId
                placementId = attributionParams.placementId
                gaProductTracker.setCampaignUrl(attributionParams.campaignUrl)
            }
        // The advertising id is fetched once and attached to crash reports under the key
        // advertising_id; an error goes to failsafe.
        advertisingInfoController
            .singleAdvertisingId()
            .subscribe({ advertisingId ->
                // An absent id (no identifier obtained) is not attached.
                advertisingId.orNull()?.let { crashReporter.setString("advertising_id", it) }
            }, crashReporter::failsafe)

        // Every auth emission, the first included, updates the user identity in all three
        // trackers; only the log-out bookkeeping below treats the first emission differently.
        authController.authUserUpdates().subscribe { authUserOption ->
            val authUser = authUserOption.orNull()
            // Only a positive integer id is passed on. For example, "42" gives 42, while "0",
            // "-3", "abc" or a missing user give null, and null is what both the product tracker
            // and the crash reporter then receive.
            val authUserId = authUser?.id?.toIntOrNull()?.takeIf { it > 0 }
            this.gaProductTracker.setUserId(authUserId)
            // mParticle receives the whole user object, or null when no one is signed in, not the
            // filtered numeric id.
            this.mParticleTracker.setUser(authUser)
            this.crashReporter.setUserIdentifier(authUserId?.toString())
            // "log out" is logged only when a later emission is null while currentUser is still
            // set. Later non-null emissions replace currentUser.
            if (firstUserChange) {
                // The first emission only seeds currentUser, so starting signed out logs nothing.
                firstUserChange = false
                currentUser = authUser
            } else {
                // Example: the emissions A, null, null log nothing for A, one "log out" for the
                // first null, and nothing for the second null, because currentUser is already null
                // by then.
                if (authUser == null && currentUser != null) {
                    currentUser = null
                    logEvent("Account", "log out")
                } else if (authUser != null) {
                    currentUser = authUser
                }
            }
        }
    }

    /**
     * Run once the app first comes to the foreground: from then on every location update hands
     * the city's coordinates to mParticle (an empty city clears them); an error goes to the crash
     * reporter.
     */
    fun initializeOnFirstForeground() {
        // Each location update is a pair whose first part is an optional city. The pair mapper
        // keeps only that city's coordinates, the setter hands them to mParticle, and an error
        // goes to the crash logger's crash call.
        locationController.observeLocationUpdates()
            .map(InitializeOnFirstForegroundPairMapper)
            .subscribe(InitializeOnFirstForegroundLocationSetter(this), InitializeOnFirstForegroundCrashLogger(this))
    }

    /**
     * Sevenpack participation is sent to every AndroidTracker as a TsmExperimentParticipate and is
     * also stored as an mParticle bucketing attribute; a null variant is passed on unchanged.
     */
    override fun onSevenpackParticipate(experiment: String, variant: String?) {
        track(TsmExperimentParticipate(experiment, variant))
        mParticleTracker.setSevenpackBucketingAttribute(experiment, variant)
    }

    /**
     * This sends the same tracker action as onSevenpackParticipate, but it stores the mParticle
     * attribute through the Optimizely flagging setter instead.
     */
    override fun onExperimentParticipate(experimentName: String, variant: String?) {
        track(TsmExperimentParticipate(experimentName, variant))
        mParticleTracker.setOptimizelyFlaggingBucketAttribute(experimentName, variant)
    }

    /**
     * These marker annotations have source retention: they carry no values and are absent from the
     * compiled class, so nothing checks them at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventCategory

    @Retention(AnnotationRetention.SOURCE)
    annotation class ScreenName

    @Retention(AnnotationRetention.SOURCE)
    annotation class PrimaryMarketTappedSourceScreen

    @Retention(AnnotationRetention.SOURCE)
    annotation class NotificationType

    @Retention(AnnotationRetention.SOURCE)
    annotation class NotificationAction

    /**
     * PRODUCT is the only type, so the routing `when` in init has a single branch.
     */
    enum class TrackerType {
        PRODUCT
    }

    /**
     * Accept and decline, with success or failure, all share the "Transfer Receive" category. The
     * sourceScreen property is "Notification" when local notification permission is granted and
     * "My Tickets" otherwise.
     */
    fun onTransferAcceptError(hasLocalNotificationPermissions: Boolean) {
        val eventLabel = "failure"
        val builder = HashMapBuilder<String, String>()
        builder.mMap["sourceScreen"] = if (hasLocalNotificationPermissions) "Notification" else "My Tickets"
        logEvent("Transfer Receive", "Accept", builder.mMap, null, eventLabel)
    }

    fun onTransferAcceptSuccess(hasLocalNotificationPermissions: Boolean) {
        val eventLabel = "success"
        val builder = HashMapBuilder<String, String>()
        builder.mMap["sourceScreen"] = if (hasLocalNotificationPermissions) "Notification" else "My Tickets"
        logEvent("Transfer Receive", "Accept", builder.mMap, null, eventLabel)
    }

    /**
     * This matches the accept pair above but uses the action "Decline".
     */
    fun onTransferDeclineError(hasLocalNotificationPermissions: Boolean) {
        val eventLabel = "failure"
        val builder = HashMapBuilder<String, String>()
        builder.mMap["sourceScreen"] = if (hasLocalNotificationPermissions) "Notification" else "My Tickets"
        logEvent("Transfer Receive", "Decline", builder.mMap, null, eventLabel)
    }

    fun onTransferDeclineSuccess(hasLocalNotificationPermissions: Boolean) {
        val eventLabel = "success"
        val builder = HashMapBuilder<String, String>()
        builder.mMap["sourceScreen"] = if (hasLocalNotificationPermissions) "Notification" else "My Tickets"
        logEvent("Transfer Receive", "Decline", builder.mMap, null, eventLabel)
    }

    /**
     * Success logs both an event and the "Transfer Send: Sent" screen, while onCreateError logs
     * only the failure event.
     */
    fun onCreateSuccess() {
        logEvent("Transfer Send", "Send", null, null, "success")
        logScreen("Transfer Send: Sent")
    }

    fun onCreateError() {
        logEvent("Transfer Send", "Send", null, null, "failure")
    }

    fun onPayoutSelectScreen(origin: TsmEnumUserPayoutMethodUiOrigin) {
        // ordinals 2, 3 and 4 are the public sale, settings and paid transfer origins
        val prefix = when (origin.ordinal) {
            2 -> "Public Sale: "
            3 -> "Settings: "
            4 -> "Paid Transfer: "
            else -> ""
        }
        // Example: an origin with ordinal 3 logs "Settings: Payout Select", and ordinals 0, 1 or 5
        // and above log just "Payout Select".
        logScreen(prefix + "Payout Select")
    }

    /**
     * This uses the same ordinal prefixes as onPayoutSelectScreen but reads them from a different
     * enum, so both enums must keep these ordinals in the same positions.
     */
    fun onPayoutInfoScreen(origin: TsmEnumUserPayoutUiOrigin) {
        // ordinals 2, 3 and 4 are the public sale, settings and paid transfer origins
        val prefix = when (origin.ordinal) {
            2 -> "Public Sale: "
            3 -> "Settings: "
            4 -> "Paid Transfer: "
            else -> ""
        }
        logScreen(prefix + "Payout Info")
    }

    override fun onListingViewed(event: Event, listing: LegacyListing, quantity: Int?) {
        // The map starts as a mutable copy of the event's trackingData, so the event's own map is
        // left unchanged.
        val trackingData =
            event.trackingData.toMutableMap().apply {
                // With no primary performer, performerId becomes the text "null" through toString
                // on a null value, while performerName and performerType are stored as real nulls.
                put("performerId", event.primaryPerformer?.id.toString())
                put("performerName", event.primaryPerformer?.name)
                put("performerType", event.primaryPerformer?.rawType)
                // A null quantity is likewise sent as the encoded text "null".
                put("listingQuantity", quantity.toString().urlEncode())
                put("listingPriceFees", listing.pricePlusFeesAndShipping.toString())
                put("listingBucket", listing.dealQuality.bucket.toString())
                put("listingDealScore", listing.dealQuality.absolute.toString())

                // Example: an absolute deal score of 7 marks deal_score_with_numbers, while a
                // score of 0 or below marks "no dealscores available".
                if (listing.dealQuality.absolute > 0) {
                    put("dealScoreMarkerType", "deal_score_with_numbers")
                } else {
                    put("dealScoreMarkerType", "no dealscores available")
                }
            }

        logScreen("Ticket View", null, trackingData)
    }

    companion object {
        /**
         * This is the default routing for logEvent: the product tracker only.
         */
        val PRODUCT_ONLY_TRACKERS = listOf(TrackerType.PRODUCT)
        /**
         * One thread named AnalyticsWorker runs every AndroidTracker call in order, off the
         * caller's thread. It sits in the companion object, so it is shared by every Analytics
         * instance.
         */
        val WORKER_SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor { r -> Thread(r, "AnalyticsWorker") })
        const val SIFT_BEACON_KEY = "YOUR_SIFT_BEACON_KEY"
        const val SIFT_ACCOUNT_ID = "YOUR_SIFT_ACCOUNT_ID"

        /**
         * Maps a notification's type extra ("new-event", "event-reminder", ...) to the tracker's
         * notification type; an unknown or missing type gives null.
         */
        @JvmStatic
        fun getTsmEnumNotificationNotificationTypeFromStringType(type: String?): TsmEnumNotificationNotificationType? =
            when (type) {
                "marketing" -> TsmEnumNotificationNotificationType.MARKETING_ENGAGEMENT
                else -> TsmEnumNotificationNotificationType.values().firstOrNull { it.serializedName == type?.replace('-', '_') }
            }
    }

    /**
     * The productAction is always null here, so plain events never carry purchase data; only
     * onCheckoutPurchase builds an event with products.
     */
    fun logEvent(
        category: String,
        action: String,
        extraMap: Map<String, String>? = null,
        value: Long? = null,
        label: String? = null
    ) {
        val event = AnalyticsEvent.Event(
            category = category,
            action = action,
            label = label,
            value = value,
            properties = extraMap,
            productAction = null,
            trackerTypes = PRODUCT_ONLY_TRACKERS
        )

        // forward to the trackers matching the event's tracker types
        eventRelay.call(event)
    }

    /**
     * A text value has no place in the event's numeric value, so it is sent as the label when no
     * label is given, as the other transfer send paths log "success" and "failure".
     */
    fun logEvent(
        category: String,
        action: String,
        label: String?,
        value: String?
    ) {
        // Example: label null with value "success" sends the label "success". When a label is
        // given, it wins and the value is dropped.
        logEvent(category = category, action = action, label = label ?: value)
    }

    /**
     * A QA event goes to the product tracker as an event of the category "QA".
     */
    fun logQaEvent(qaEvent: AnalyticsEvent.QA) {
        logEvent(category = "QA", action = qaEvent.action, extraMap = qaEvent.properties)
    }

    /**
     * The user tracked an event from the named screen.
     */
    fun onEventTracked(screen: String) {
        logEvent(category = screen, action = "track")
    }

    /**
     * The user untracked an event from the named screen.
     */
    fun onEventUntracked(screen: String) {
        logEvent(category = screen, action = "untrack")
    }

    /**
     * The context is not needed to log; the label and value are sent as given.
     */
    @Suppress("UNUSED_PARAMETER")
    fun logEvent(
        context: Context?,
        category: String,
        action: String,
        label: String?,
        value: Long?
    ) {
        // Unlike the String overload, this one forwards the Long as the event's numeric value.
        logEvent(category = category, action = action, value = value, label = label)
    }

    /**
     * A listener that logs a public-sales event naming the field each time it gains focus.
     */
    fun getPublicSalesFocusListener(fieldName: String): android.view.View.OnFocusChangeListener =
        android.view.View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logEvent(category = "Public Sales", action = "focus", label = fieldName)
            }
        }

    /**
     * A share target was picked in the share-the-app chooser; logged as the share receiver logs it.
     */
    fun onShareAppTargetPackageSelected() {
        logEvent("Referral", "Share")
    }

    /**
     * Only the action and trackingData are passed on, so the screen view has the action as its
     * category and no label.
     */
    fun trackFragmentOnStartAsScreen(action: String, trackingData: Map<String, String>?) {
        logScreen(action, extraMap = trackingData)
    }

    fun logScreen(
        action: String,
        label: String? = null,
        extraMap: Map<String, String?>? = null
    ) {
        // The action name fills the category. ScreenView has no tracker-type list, because the
        // relay subscriber sends every screen view to gaProductTracker.
        val event = AnalyticsEvent.ScreenView(
            category = action,
            label = label,
            properties = extraMap,
        )

        screenViewRelay.call(event)
    }

    override fun onCheckoutSeatSelected(seatOption: PurchaseProduct.SeatOption) {
        logEvent("Checkout", "seat selected",
            label = seatOption.seatsFormatted)
    }

    override fun onCheckoutAddressSelected() {
        logEvent("Checkout", "address selected")
    }

    override fun onCheckoutContactEdited() {
        logEvent("Checkout", "contact edited")
    }

    override fun onCheckoutShippingAddressAdded() {
        logEvent("Checkout", "shipping address added")
    }

    override fun onCheckoutShippingAddressDeleted() {
        logEvent("Checkout", "shipping address deleted")
    }

    override fun onCheckoutShippingAddressEdited() {
        logEvent("Checkout", "shipping address edited")
    }

    override fun onCheckoutDeliverySelected(ctx: Context, delivery: PurchaseDelivery) {
        // The label is the delivery method's name as produced by DeliveryMethodNameEvaluator for
        // this context.
        logEvent("Checkout", "delivery selected", label = delivery?.let {
            DeliveryMethodNameEvaluator.evaluate(
                ctx,
                it
            )
        })
    }

    override fun onCheckoutQuantitySelected(quantity: Int) {
        logEvent("Checkout", "quantity selected", label = quantity.toString())
    }

    override fun onCheckoutSummaryReceived() {
        logEvent("Checkout", "summary")
    }

    override fun onCheckoutPaymentSelected(type: CheckoutInputMethodType, paymentMethod: PaymentMethod) {
        // The label is the input method type, a colon, then the card type, so a null card type
        // gives text ending in ":null".
        logEvent("Checkout", "payment selected", label = "$type:${paymentMethod.cardType}")
    }

    override fun onCheckoutPaymentAdded(
        type: CheckoutInputMethodType,
        tokenizedPaymentMethod: PaymentMethod
    ) {
        logEvent("Checkout", "payment added", label = "$type:${tokenizedPaymentMethod.cardType}")
    }

    override fun onCheckoutPaymentDeleted(paymentMethod: PaymentMethod) {
        // Unlike the selected and added events, this label is the card type alone, or null when
        // there is none.
        logEvent("Checkout", "payment deleted", label = paymentMethod.cardType?.toString())
    }

    override fun onCheckoutErrors(errors: ArrayList<*>) {
        // Each error in the list logs its own event, labelled with the ApiError's first component;
        // an empty list logs nothing.
        errors.forEach { error ->
            logEvent("Checkout", "error", label = (error as ApiError).component1().toString())
        }
    }

    /**
     * tracks __all__ of the necessary purchase info to GA and other third party data streams
     *
     * @param purchase the Purchase returned by the confirm call
     * @param listing the listing the purchase is being made from, used for analytics
     */
    override fun onCheckoutPurchase(
        purchase: Purchase,
        listing: LegacyListing
    ) {
        // With no event, the product id becomes the text "null", and its name and category stay
        // null.
        val event = purchase.event
        val purchaseProduct = purchase.product
        val product = AnalyticsProduct(
            id = event?.id.toString(),
            name = event?.title,
            category = event?.type,
            brand = purchase.market,
            variant = "Section: ${purchaseProduct?.section}; Row: ${purchaseProduct?.row}",
            quantity = purchaseProduct?.quantity,
            price = null
        )

        // The item, tax, total and delivery-fee line items are looked up by role. A missing one
        // leaves its value null, and a missing item leaves the product's price null.
        val lineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Item)
        val taxLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Tax)
        val totalLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Total)
        val shippingLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.DeliveryFee)

        // The product price is the item's unit price, while tax and shipping below use their line
        // items' total prices.
        product.price = lineItem?.unitPrice?.toDouble()

        // An orderId is required: a null one throws here, before anything is tracked. Revenue is
        // the purchase's commission, not its total; the total line item goes only into
        // TrackedPurchase as the purchase amount.
        val productAction = AnalyticsProductAction(
            action = "purchase",
            transactionId = purchase.orderId!!,
            transactionShipping = shippingLineItem?.totalPrice?.toDouble(),
            transactionTax = taxLineItem?.totalPrice?.toDouble(),
            transactionRevenue = purchase.commission?.toDouble(),
        )

        // The single product is added after construction, through the event's products list, and
        // the event then goes through the relay like any other. The same purchase is then handed
        // to every AndroidTracker on the worker thread.
        val productEvent = AnalyticsEvent.Event(
            category = "Checkout",
            action = "purchase",
            label = null,
            value = null,
            properties = null,
            productAction = productAction,
        ).apply {
            products.add(product)
        }

        // forward to the trackers matching the event's tracker types
        eventRelay.call(productEvent)

        // copy everything we need for purchase tracking
        val trackedPurchase = TrackedPurchase(
            revenue = purchase.commission,
            purchaseAmount = totalLineItem?.totalPrice,
            purchase = purchase,
            listing = listing,
            action = productAction,
        )

        // run every tracker off the main thread
        Single.just({ tracker: AndroidTracker -> tracker.trackPurchase(trackedPurchase) })
            .observeOn(WORKER_SCHEDULER)
            .subscribe({ trackBlock ->
                trackers.forEach(trackBlock)
            }, Functions.ON_ERROR_MISSING)
    }

    /**
     * The call is wrapped in a lambda and run on WORKER_SCHEDULER, so the caller returns at once.
     * Tracker calls run one after another on the AnalyticsWorker thread, reaching the
     * AndroidTrackers in the Set's iteration order.
     */
    override fun track(trackerAction: TrackerAction) {
        Single.just({ tracker: AndroidTracker -> tracker.track(trackerAction) })
            .observeOn(WORKER_SCHEDULER)
            .subscribe({ trackBlock ->
                trackers.forEach(trackBlock)
            }, Functions.ON_ERROR_MISSING)
    }

    override fun trackClickId(l: Long?) {
        crashReporter.setLong("clickId", l!!)
    }

    /**
     * Item loads are always reported with the EVENT_TICKETS page type, and the ticket status is
     * mapped to the tracker's item status.
     */
    override fun trackItemLoad(event_id: Long, offer_id: Long?, status: Ticket.Status) {
        val pageType = TsmEnumTransfersItemPageType.EVENT_TICKETS
        val trackerAction = TsmTransfersItemLoad(event_id, pageType, offer_id)
        trackerAction.status = status.toItemStatus()
        track(trackerAction)
    }

    override fun trackItemClick(designation: Ticket.Status, event_id: Long, offer_id: Long?, status: Ticket.Status) {
        // Example: a designation of AVAILABLE maps to SEND, UNAVAILABLE maps to QUESTION, any
        // other status maps to MORE, and a null designation sends no activity type.
        val activityType = when (designation) {
            Ticket.Status.AVAILABLE -> TsmEnumTransfersItemActivityType.SEND
            Ticket.Status.UNAVAILABLE -> TsmEnumTransfersItemActivityType.QUESTION
            null -> null
            else -> TsmEnumTransfersItemActivityType.MORE
        }

        val pageType = TsmEnumTransfersItemPageType.EVENT_TICKETS
        val trackerAction = TsmTransfersItemClick(activityType, offer_id)
        trackerAction.event_id = event_id
        // The status goes through the mapping imported as toTransfersStatus, not the toItemStatus
        // that trackItemLoad uses.
        trackerAction.status = status.toTransfersStatus()
        track(trackerAction)
    }
}
