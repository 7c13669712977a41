/*
 * Turns analytics events and screen views into Google Analytics hits. track routes each event into
 * one of two relays. Each relay feeds a pipeline that builds a hit, fills custom dimensions from
 * the event properties and the stored login, session and campaign state, and adds products. The
 * pipeline then joins the hit with the advertising id, logs it, and sends the built parameter map
 * through one shared observer. The setters only change fields that are read when later hits are
 * built.
 */
package com.galrotro.android.analytics

import android.app.Activity
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.google.android.gms.analytics.ecommerce.Product
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.advertising.AdvertisingInfoController
import com.galrotro.advertising.AdvertisingInfoControllerImpl
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.Rx2LoggerTransformer
import com.galrotro.android.rx.observer.EmptyObserver
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

@Suppress("SpreadOperator", "LongParameterList")
public class GoogleAnalyticsProductTracker(
    val googleAnalytics: GoogleAnalytics,
    advertisingInfoController: AdvertisingInfoController,
    logger: Logger,
    private val crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
) : AnalyticsTracker {

    /**
     * Maps property keys to custom dimension indexes, and only keys listed here are sent. The
     * getValue calls for advertisingId, loggedIn and analyticsSessionId throw if those entries are
     * removed.
     */
    val googleDimensions = mutableMapOf<String, Int>(
        "eventId" to 1,
        "eventTitle" to 2,
        "performerId" to 3,
        "performerType" to 4,
        "performerName" to 5,
        "feedback" to 6,
        "advertisingId" to 7,
        "matInstallId" to 8,
        "deviceClassification" to 9,
        "loggedIn" to 10,
        "sourceScreen" to 11,
        "analyticsSessionId" to 12,
    )

    /**
     * Configured from the analytics XML resource; both pipelines and setScreenName use this one
     * tracker.
     */
    val tracker = googleAnalytics.newTracker(R.xml.analytics)

    private val eventRelay: PublishRelay<AnalyticsEvent> = PublishRelay.create()

    private val screenViewRelay: PublishRelay<AnalyticsEvent> = PublishRelay.create()

    /**
     * Along with the two fields below, it is read each time a hit is built, so a change only
     * affects hits built afterwards.
     */
    private var isLoggedIn = false

    private var analyticsSessionId: String? = null

    private var campaignUrl: String? = null

    init {
        tracker.enableAdvertisingIdCollection(true)

        // Shared by the event and the screen view streams to send the finished hits
        val eventObserver = object : EmptyObserver<Map<String, String>>() {
            override fun onNext(t: Map<String, String>) {
                tracker.send(t)
            }
        }

        // combineLatest emits nothing until the advertising id has arrived, and after that emits
        // once per new event, paired with the same id.
        Observable.combineLatest(
            eventRelay
                .map {
                    // track only puts Event values into this relay, so the cast holds.
                    val event: AnalyticsEvent.Event = it as AnalyticsEvent.Event
                    val eventBuilder = EventBuilder(event.category, event.action)
                    val label: String? = event.label

                    if (label != null) {
                        eventBuilder.setLabel(label)
                    }

                    // Wrapping lets setCustomDimensions fill event and screen view builders
                    // through one interface.
                    val hitBuilder = EventHitBuilder(mBuilder = eventBuilder)

                    val properties = event.properties
                    setCustomDimensions(hitBuilder, properties)

                    // A null or empty campaign URL adds no campaign params.
                    campaignUrl.takeIf { url -> url.isNotNullOrEmpty() }?.let { url ->
                        eventBuilder.setCampaignParamsFromUrl(url)
                    }

                    val products = event.products
                    if (products.isNotEmpty()) {
                        for (product in products) {
                            eventBuilder.addProduct(toProduct(product))
                        }
                    }

                    // The builder itself is passed on. The BiFunction then sets the advertising
                    // dimension, index 7, on it, and build() turns it into the map that is sent.
                    eventBuilder
                },
            (advertisingInfoController as AdvertisingInfoControllerImpl).singleAdvertisingId().toObservable(),
            BiFunction<EventBuilder, String, EventBuilder> { eventBuilder, advertisingId ->
                eventBuilder.setCustomDimension(
                    googleDimensions.getValue("advertisingId"),
                    advertisingId
                )
                eventBuilder
            })
            .compose(
                Rx2LoggerTransformer(
                    "GoogleAnalyticsProductTracker",
                    logger
                )
            )
            .map<Map<String, String>> { it.build() }
            .compose(
                Rx2LoggerTransformer(
                    "GoogleAnalyticsProductTracker",
                    logger
                )
            )
            .subscribeOn(rxSchedulerFactory.computation())
            .subscribe(eventObserver)

        // Screen views take the same route, but the screen name is first set on the shared tracker
        // from the view's category, so it stays set for hits sent afterwards.
        Observable.combineLatest(
            screenViewRelay
                .doOnNext { event ->
                    tracker.setScreenName((event as AnalyticsEvent.ScreenView).category)
                }
                .map {
                    // track only puts ScreenView values into this relay, so the cast holds.
                    val event = it as AnalyticsEvent.ScreenView
                    val hitBuilder = ScreenViewBuilder()
                    val rawHitBuilder = ScreenViewHitBuilder(mBuilder = hitBuilder)
                    val properties = event.properties
                    val products = event.products
                    setCustomDimensions(rawHitBuilder, properties)

                    campaignUrl.takeIf { url -> url.isNotNullOrEmpty() }?.let { url ->
                        hitBuilder.setCampaignParamsFromUrl(url)
                    }

                    if (products.isNotEmpty()) {
                        for (product in products) {
                            hitBuilder.addProduct(toProduct(product))
                        }
                    }


                    // As with events, the advertising dimension is added in the BiFunction below.
                    hitBuilder
                },
            (advertisingInfoController as AdvertisingInfoControllerImpl).singleAdvertisingId().toObservable(),
            BiFunction<ScreenViewBuilder, String, ScreenViewBuilder> { builder, id ->
                builder.setCustomDimension(
                    googleDimensions.getValue("advertisingId"),
                    id
                )
                builder
            })
            .compose(
                Rx2LoggerTransformer(
                    "GoogleAnalyticsProductTracker",
                    logger
                )
            )
            .map<Map<String, String>> { it.build() }
            .compose(
                Rx2LoggerTransformer(
                    "GoogleAnalyticsProductTracker",
                    logger
                )
            )
            .subscribeOn(rxSchedulerFactory.computation())
            .subscribe(eventObserver)
    }

    /**
     * Unlisted property keys are skipped, and null values are sent as null. Login and session
     * dimensions are always set, even when properties is null, and they overwrite any property
     * with the same key. Example: {eventId=42, foo=x} with no user id sets dimension 1 to "42",
     * skips foo, sets 10 to "no", and sets 12 to the session id or null.
     */
    private fun setCustomDimensions(hitBuilder: HitBuilder, properties: Map<String, Any?>?) {
        if (properties != null) {
            properties.forEach { (analyticsDimension, value) ->
                val googleDimension = googleDimensions[analyticsDimension]
                if (googleDimension != null) {
                    hitBuilder.setCustomDimension(googleDimension, value?.toString())
                }
            }
        }
        hitBuilder.setCustomDimension(
            googleDimensions.getValue("loggedIn"),
            if (isLoggedIn) "yes" else "no"
        )
        hitBuilder.setCustomDimension(
            googleDimensions.getValue("analyticsSessionId"),
            analyticsSessionId
        )
    }

    // A user id marks the following hits as logged in.
    override fun setUserId(userId: Int?) {
        isLoggedIn = userId != null
    }

    override fun setAnalyticsSessionId(sessionId: String) {
        analyticsSessionId = sessionId
    }

    /**
     * A null or empty URL stops campaign params from being added to later hits.
     */
    override fun setCampaignUrl(url: String?) {
        campaignUrl = url
    }

    /**
     * Forwarded to GoogleAnalytics so it can report the activity lifecycle; reportActivityStop
     * does the same for stops.
     */
    override fun reportActivityStart(activity: Activity) {
        googleAnalytics.reportActivityStart(activity)
    }

    override fun reportActivityStop(activity: Activity) {
        googleAnalytics.reportActivityStop(activity)
    }

    /**
     * Other AnalyticsEvent kinds are reported through failsafe and no hit is sent for them.
     */
    override fun track(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.Event -> {
                eventRelay.accept(event)
            }
            is AnalyticsEvent.ScreenView -> {
                screenViewRelay.accept(event)
            }
            else -> {
                crashReporter.failsafe(IllegalArgumentException("Event provided that isn't an Event or ScreenView"))
            }
        }
    }

    /**
     * Lets setCustomDimensions fill either builder type without knowing which one it has.
     */
    public interface HitBuilder {

        public fun setCustomDimension(index: Int, value: String?)
    }

    private class EventHitBuilder(val mBuilder: EventBuilder) : GoogleAnalyticsProductTracker.HitBuilder {
        override fun setCustomDimension(index: Int, value: String?) {
            mBuilder.setCustomDimension(index, value)
        }
    }

    internal class ScreenViewHitBuilder(val mBuilder: ScreenViewBuilder) : GoogleAnalyticsProductTracker.HitBuilder {
        override fun setCustomDimension(index: Int, value: String?) {
            mBuilder.setCustomDimension(index, value)
        }
    }

    internal companion object {

        /**
         * The id is always set. Each optional field is copied only when it is non-null, so absent
         * fields keep the Product defaults.
         */
        fun toProduct(product: AnalyticsProduct): Product {
            val build = Product()
                .setId(product.id)

            if (product.brand != null) {
                build.setBrand(product.brand)
            }
            if (product.category != null) {
                build.setCategory(product.category)
            }
            if (product.name != null) {
                build.setName(product.name)
            }
            if (product.price != null) {
                build.setPrice(product.price!!)
            }
            if (product.quantity != null) {
                build.setQuantity(product.quantity!!)
            }
            if (product.variant != null) {
                build.setVariant(product.variant)
            }
            return build
        }
    }
}
