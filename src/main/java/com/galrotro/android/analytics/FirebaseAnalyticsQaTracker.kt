/*
 * Sends analytics events to Firebase Analytics and turns collection on at construction. track
 * pushes each AnalyticsEvent.Event into a relay. A pipeline built in init maps each event's
 * properties into a Bundle and passes it to logEvent. Every other tracker hook ignores its input.
 */
package com.galrotro.android.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.common.DeviceTypeClassification
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.nio.charset.Charset
import java.time.Instant
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

@SuppressLint("CheckResult")
public class FirebaseAnalyticsQaTracker(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsTracker {

    private val eventRelay = PublishRelay.create<AnalyticsEvent.Event>()

    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // The first error reaching the subscriber ends the subscription, so no later events are
        // logged.
        eventRelay
            .map { event ->
                val eventName = event.action
                val properties = event.properties

                @Suppress("DEPRECATION")
                val bundle = Bundle().apply {
                    if (properties != null) {
                        // A null value leaves its key out of the bundle.
                        for (key in properties.keys.toSet()) {
                            val value = properties[key]
                            if (value == null) {
                                remove(key)
                                continue
                            }

                            // A value that Gson serializes to an object or array makes
                            // asJsonPrimitive throw, and that error reaches the error callback.
                            val primitive = when (value) {
                                is JsonPrimitive -> value
                                else -> Gson().toJsonTree(value).asJsonPrimitive
                            }

                            when {
                                primitive.isBoolean -> putBoolean(key, primitive.asBoolean)
                                primitive.isNumber -> {
                                    // Keys ending in _cents or _ml keep fractions as Float, so
                                    // price_cents 1999 becomes 1999.0. Other numbers go through
                                    // asInt, which truncates 2.7 to 2.
                                    val isInteger = !key.endsWith("_cents") && !key.endsWith("_ml")
                                    if (isInteger) {
                                        putInt(key, primitive.asInt)
                                    } else {
                                        putFloat(key, primitive.asFloat)
                                    }
                                }

                                // This branch is reached only for a string timestamp, because
                                // numeric timestamps are taken by the number branch above. The
                                // string is stored without tab replacement.
                                key == AnalyticsEvent.Param.TIMESTAMP -> putString(
                                    AnalyticsEvent.Param.TIMESTAMP,
                                    primitive.asString
                                )

                                else -> {
                                    val string = primitive.asString?.replace("\t", " ")
                                    putString(key, string)
                                }
                            }
                        }
                    }

                    if (!containsKey(AnalyticsEvent.Param.TIMESTAMP)) {
                        // The value is in epoch seconds, so 1234567 ms becomes 1234. Digits are
                        // ASCII, so the UTF-8 to ISO-8859-1 round trip leaves the string "1234"
                        // unchanged.
                        val nowSeconds = Instant.now().toEpochMilli() / 1000
                        val nowUtf8 = nowSeconds.toString().encodeToByteArray()
                        val nowString = String(nowUtf8, Charset.forName("ISO-8859-1"))
                        putString(AnalyticsEvent.Param.TIMESTAMP, nowString)
                    }
                }

                FirebaseEvent(
                    name = eventName,
                    bundle = bundle,
                )
            }
            .subscribeOn(WORK_SCHEDULER)
            .subscribe(
                { firebaseEvent ->
                    firebaseAnalytics.logEvent(
                        firebaseEvent.name,
                        firebaseEvent.bundle
                    )
                },
                {
                    it.printStackTrace()
                }
            )
    }

    override fun setAnalyticsSessionId(sessionId: String) {
        // no-op
    }

    override fun setUserId(sgId: Int?) {
        // no-op
    }

    override fun setCampaignUrl(campaignUrl: String?) {
        // no-op
    }

    fun setDeviceClassification(deviceTypeClassification: DeviceTypeClassification?) {
        // no-op
    }

    override fun reportActivityStart(activity: Activity) {
        // no-op
    }

    override fun reportActivityStop(activity: Activity) {
        // no-op
    }

    override fun track(event: AnalyticsEvent) {
        // Only AnalyticsEvent.Event reaches Firebase, and any other event kind is dropped.
        when (event) {
            is AnalyticsEvent.Event -> {
                eventRelay.accept(event)
            }
            else -> Unit
        }
    }

    private companion object {
        /**
         * The scheduler is created on first use over a cached thread pool. Its threads are named
         * with a rising counter, as in FirebaseAnalyticsQaTrackerPool-1, then -2.
         */
        val WORK_SCHEDULER: Scheduler by lazy {
            val threadCount = AtomicLong()
            val executor = Executors.newCachedThreadPool { r ->
                Thread(r, "FirebaseAnalyticsQaTrackerPool-${threadCount.incrementAndGet()}")
            }

            Schedulers.from(executor)
        }

        /**
         * FirebaseEvent carries the event name and built bundle from the map step to the
         * subscriber.
         */
        internal data class FirebaseEvent(
            val name: String,
            val bundle: Bundle
        )
    }
}
