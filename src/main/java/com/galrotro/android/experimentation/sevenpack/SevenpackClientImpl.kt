/*
 * Keeps experiment bucket assignments for the app. refreshBuckets fetches them over the network
 * into SevenpackPreferencesImpl, and getBucket and participate read them lazily from there into
 * in-memory maps. Lookups check locally forced buckets first, then resolved ones, then fall back
 * to a default. The resolved maps are guarded by experimentLock and emptied after each successful
 * refresh, so later lookups reread the preferences. participate sends analytics only for stored,
 * unforced buckets that are flagged for participation.
 */
package com.galrotro.android.experimentation.sevenpack

import androidx.annotation.VisibleForTesting
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.RxExponentialBackoff
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@Deprecated("")
class SevenpackClientImpl constructor(
    private val api: SevenpackApiService,
    private val sevenpackClientIdProvider: SevenpackClientIdProvider,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val crashReporter: CrashReporter,
    private val logger: Logger,
    private val analytics: SevenpackAnalytics,
    private val sevenpackPreferences: SevenpackPreferencesImpl
) : SevenpackClient {

    /**
     * Always true, so every successful refresh empties both resolved maps.
     */
    private val resetAfterRefresh = true

    private val hasRefreshed = AtomicBoolean()

    /**
     * Holds the in-flight refresh chain; refreshBuckets disposes it before starting another, so a
     * new call cancels the previous one.
     */
    private var refreshSubscription: Disposable? = null

    /**
     * Cache of buckets read from preferences, filled per experiment by resolveExperimentBucket and
     * cleared after a successful refresh.
     */
    @VisibleForTesting
    val resolvedExperimentBuckets = mutableMapOf<String, String>()

    /**
     * Parallel cache of the shouldParticipate flag, written together with the bucket map so both
     * hold the same keys.
     */
    @VisibleForTesting
    val resolvedExperimentParticipations = mutableMapOf<String, Boolean>()

    /**
     * Guards both resolved maps; resolveExperimentBucket takes it again inside callers that
     * already hold it, which works because JVM monitors are reentrant.
     */
    private val experimentLock = Any()

    /**
     * Overrides set through forceExperimentBucket; they win over resolved buckets and suppress
     * participation analytics.
     */
    private val forcedBuckets = mutableMapOf<String, String>()

    override fun forceExperimentBucket(experimentName: String, forcedBucket: String) {
        forcedBuckets[experimentName] = forcedBucket
    }

    override fun getBucket(experimentName: String): String {
        synchronized(experimentLock) {
            resolveExperimentBucket(experimentName)

            // Example: forced "b" with resolved "a" yields "b"; nothing forced and no prefs entry
            // yields "control".
            return forcedBuckets[experimentName] ?: resolvedExperimentBuckets[experimentName] ?: "control"
        }
    }

    override fun participate(experimentName: String) {
        synchronized(experimentLock) {
            resolveExperimentBucket(experimentName)

            val hasResolvedBucket = resolvedExperimentBuckets.containsKey(experimentName)
            val notForcedBucket = !forcedBuckets.containsKey(experimentName)
            // A missing flag counts as false, so no event is sent.
            val shouldParticipate = resolvedExperimentParticipations[experimentName] ?: false

            // A forced experiment never reports, even when a stored bucket exists for it.
            if (hasResolvedBucket && notForcedBucket && shouldParticipate) {
                val bucket = resolvedExperimentBuckets[experimentName]
                analytics.onSevenpackParticipate(experimentName, bucket)
            }
        }
    }

    private fun resolveExperimentBucket(experimentName: String) {
        synchronized(experimentLock) {
            // Preferences are read only on a cache miss; once cached, later prefs changes are
            // ignored until a refresh clears the maps.
            val exists = resolvedExperimentBuckets.containsKey(experimentName)
            if (!exists) {
                val resolvedBucketFromPrefs = sevenpackPreferences.getExperimentBucket(experimentName)

                if (resolvedBucketFromPrefs != null) {
                    val bucket = resolvedBucketFromPrefs.bucket
                    val shouldParticipate = resolvedBucketFromPrefs.shouldParticipate
                    resolvedExperimentBuckets[experimentName] = bucket
                    resolvedExperimentParticipations[experimentName] = shouldParticipate
                } else {
                    // Nothing is cached on a miss, so each later lookup rereads preferences and
                    // logs this warning again.
                    logger.w(TAG, "Attempted to resolve buckets for experiment $experimentName but no bucket was in prefs")
                }
            }
        }
    }

    override fun unforceExperiment(experimentName: String) {
        forcedBuckets.remove(experimentName)
    }

    override fun refreshBuckets() {
        logger.v(TAG, "Refreshing Sevenpack Buckets")

        refreshSubscription?.dispose()

        // Waits for the first connected status, then fetches the client id and the buckets; if the
        // status stream ends without a connected update, firstOrError fails the chain.
        refreshSubscription = networkStatusService.statusUpdates()
            .filter { it.isConnected }
            .firstOrError()
            .flatMap {
                sevenpackClientIdProvider.provideClientId()
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.api())
            .flatMap {
                // observeOn above runs this request on the api scheduler; the response then passes
                // through RxExponentialBackoff with a 3-second argument before singleOrError turns
                // it back into a Single.
                api.bucket(it)
            }
            .toObservable()
            .compose(RxExponentialBackoff.backoff(3, TimeUnit.SECONDS))
            .singleOrError()
            .subscribe({
                // Maps each server experiment to a stored bucket, keeping its name, bucket and
                // participation flag.
                val buckets = it.data.map { experiment ->
                    logger.v(TAG, "Experiment: $experiment")
                    SevenpackPreferences.SevenpackBucket(
                        name = experiment.name,
                        bucket = experiment.bucket,
                        shouldParticipate = experiment.shouldParticipate
                    )
                }.toList()

                // Persists the fetched buckets before the caches are cleared, so lookups after the
                // clear read the new data.
                sevenpackPreferences.setBuckets(buckets)

                logger.v(TAG, "Buckets refreshed successfully")

                if (resetAfterRefresh) {
                    synchronized(experimentLock) {
                        resolvedExperimentBuckets.clear()
                        resolvedExperimentParticipations.clear()
                        logger.v(TAG, "Resolved experiment buckets reset")
                    }
                }

                hasRefreshed.set(true)
                // Releases the finished chain, so the next refreshBuckets call has nothing to
                // dispose.
                refreshSubscription?.dispose()
                refreshSubscription = null
            }, {
                //on error
                refreshSubscription?.dispose()
                // On failure the chain is dropped and setBuckets is never called, leaving
                // previously stored buckets in place.
                refreshSubscription = null
            })
    }

    companion object {
        private const val TAG = "SevenpackClientImpl"
    }
}
