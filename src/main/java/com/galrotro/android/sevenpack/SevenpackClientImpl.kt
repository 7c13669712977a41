/*
 * Resolves experiment buckets from stored preferences and refreshes them from the bucketing API.
 * getBucket and participate both first call resolveExperimentBucket, which copies an experiment's
 * bucket and participation flag from SevenpackPreferences into in-memory maps the first time it is
 * asked. Those maps and the forced overrides are guarded by experimentLock. refreshBuckets gets
 * the client id, calls the API with backoff and writes the results to preferences, optionally
 * clearing the maps so later calls reload them. Until such a clear, an experiment already resolved
 * keeps its cached bucket.
 */
package com.galrotro.android.sevenpack

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.AnalyticsEvent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.RxponentialBackoff
import com.galrotro.android.utilities.preferences.SevenpackPreferences
import com.galrotro.java.tracker.TsmExperimentParticipate
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class SevenpackClientImpl(
    private val api: SevenpackApiService,
    private val sevenpackClientIdProvider: SevenpackClientIdProvider,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val crashReporter: CrashReporter,
    private val logger: Logger,
    private val analytics: Analytics,
    private val sevenpackPreferences: SevenpackPreferences,
    private val resetAfterRefresh: Boolean = false,
) : SevenpackClient {
    /**
     * Holds the in-flight refresh so that a new refreshBuckets call can cancel it; it is set back
     * to null when the refresh succeeds or fails.
     */
    private var refreshSubscription: Disposable? = null
    /**
     * Set once any refresh has succeeded; it is only used to label the bucketing analytics event.
     */
    private val hasRefreshed = AtomicBoolean()
    /**
     * Bucket and participation caches keyed by experiment name, filled together from preferences
     * and cleared together after a refresh when resetAfterRefresh is true; access them only under
     * experimentLock.
     */
    private val resolvedExperimentBuckets = mutableMapOf<String, String>()
    private val resolvedExperimentParticipations = mutableMapOf<String, Boolean>()
    private val experimentLock = Any()
    /**
     * An entry here wins over the resolved bucket in getBucket and also stops participate from
     * tracking.
     */
    private val forcedBuckets = mutableMapOf<String, String>()

    override fun getBucket(
        experimentName: String,
        defaultBucket: String,
    ): String {
        resolveExperimentBucket(experimentName)

        // Precedence is forced, then cached, then the caller's default; e.g. with no forced entry
        // and cached "B" the result is "B", and an experiment missing from preferences gives
        // defaultBucket.
        return synchronized(experimentLock) {
            forcedBuckets[experimentName] ?: resolvedExperimentBuckets[experimentName] ?: defaultBucket
        }
    }

    override fun participate(experimentName: String) {
        resolveExperimentBucket(experimentName)

        val bucket: String?
        val hasBucket: Boolean
        val shouldTrack: Boolean
        val shouldParticipate: Boolean
        synchronized(experimentLock) {
            bucket = resolvedExperimentBuckets[experimentName]
            hasBucket = resolvedExperimentBuckets.containsKey(experimentName)
            shouldTrack = !forcedBuckets.containsKey(experimentName)
            shouldParticipate = resolvedExperimentParticipations[experimentName] ?: false
        }

        // Tracks only a resolved, non-forced experiment whose stored flag allows participation;
        // e.g. cached "B" with shouldParticipate true sends both the event and the attribute with
        // "B", while a missing experiment or a false flag sends nothing.
        if (hasBucket && shouldTrack && shouldParticipate) {
            analytics.track(
                TsmExperimentParticipate(
                    experimentName,
                    bucket,
                )
            )

            analytics.mParticleTracker.setSevenpackBucketingAttribute(
                experimentName = experimentName,
                bucketName = bucket,
            )
        }
    }

    override fun refreshBuckets() {
        logger.v(TAG, "Refreshing Sevenpack Buckets")

        // Dispose previous refresh, if any
        refreshSubscription?.dispose()

        // Waits for connectivity, gets the client id and requests buckets on the api scheduler,
        // then applies RxponentialBackoff with a 3-second initial delay before converting back
        // with singleOrError.
        refreshSubscription = networkStatusService
            .connected()
            .flatMap { sevenpackClientIdProvider.provideClientId() }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.api())
            .flatMap { uuid ->
                api.bucket(clientUuid = uuid)
            }
            // Should be safe to `toObservable` since it's a Single already. The only reason we
            // need to convert to an Observable is so we can use `compose`, which needs to change
            // types. This only exists in Observable, not Single ...
            .toObservable()
            .compose(
                RxponentialBackoff.backoff(
                    initialDelay = 3,
                    units = TimeUnit.SECONDS,
                    exponentialDeploy = 3,
                ),
            )
            .singleOrError()
            .subscribe(
                { response ->
                    val buckets = response
                        .data
                        .map { experiment ->
                            logger.v(TAG, "Experiment: $experiment")

                            SevenpackPreferences.SevenpackBucket(
                                name = experiment.name,
                                bucket = experiment.bucket,
                                shouldParticipate = experiment.shouldParticipate,
                            )
                        }
                        .toList()

                    // Preferences are written before the caches are cleared, so an experiment
                    // resolved after the clear reads the new buckets rather than the old ones.
                    sevenpackPreferences.setBuckets(buckets)

                    logger.v(TAG, "Buckets refreshed successfully")

                    if (resetAfterRefresh) {
                        synchronized(experimentLock) {
                            resolvedExperimentBuckets.clear()
                            resolvedExperimentParticipations.clear()

                            logger.v(TAG, "Resolved experiment buckets reset")
                        }
                    }

                    // Set after storage, so later first-time resolutions are labeled "After
                    // refresh".
                    hasRefreshed.set(true)

                    // Dispose refresh subscription
                    refreshSubscription?.dispose()
                    refreshSubscription = null
                },
                { throwable ->
                    logger.e(TAG, "Failure to fetch Sevenpack buckets", throwable)
                    // A failed refresh leaves preferences, caches and hasRefreshed untouched, so
                    // lookups keep using the buckets already stored.
                    crashReporter.failsafe(throwable)

                    // Dispose refresh subscription
                    refreshSubscription?.dispose()
                    refreshSubscription = null
                },
            )
    }

    /**
     * Loads one experiment into the caches on its first request. An experiment already cached is
     * left as is, and one absent from preferences only logs a warning, so it is looked up again on
     * the next call.
     */
    private fun resolveExperimentBucket(experimentName: String) {
        synchronized(experimentLock) {
            if (resolvedExperimentBuckets[experimentName] == null) {
                sevenpackPreferences
                    .getExperimentBucket(experimentName = experimentName)
                    ?.let { experiment ->
                        val bucket = experiment.bucket
                        val shouldParticipate = experiment.shouldParticipate

                        resolvedExperimentBuckets[experimentName] = bucket
                        resolvedExperimentParticipations[experimentName] = shouldParticipate

                        // The QA-only event is sent while experimentLock is held; its label shows
                        // whether a refresh had already succeeded when the experiment was first
                        // resolved.
                        if (hasRefreshed.get()) {
                            analytics.eventRelay.call(
                                AnalyticsEvent.Event(
                                    category = "Sevenpack",
                                    action = "Determine bucketing",
                                    label = "After refresh",
                                    trackers = Analytics.QA_ONLY_TRACKERS,
                                ),
                            )
                        } else {
                            analytics.eventRelay.call(
                                AnalyticsEvent.Event(
                                    category = "Sevenpack",
                                    action = "Determine bucketing",
                                    label = "Before refresh",
                                    trackers = Analytics.QA_ONLY_TRACKERS,
                                ),
                            )
                        }
                    }
                    ?: logger.w(
                        TAG,
                        "Attempted to resolve buckets for experiment $experimentName but no bucket was in prefs",
                    )
            }
        }
    }

    companion object {
        private const val TAG = "SevenpackClientImpl"
    }
}
