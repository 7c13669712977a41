package com.galrotro.android.sevenpack

/**
 * getBucket falls back to defaultBucket when no bucket is known; refreshBuckets stores buckets
 * instead of returning them.
 */
interface SevenpackClient {
    /**
     * Get the bucket for the given [experimentName].
     *
     * @param defaultBucket Returned if the Sevenpack server doesn't return a bucket
     */
    fun getBucket(experimentName: String, defaultBucket: String): String

    /**
     * Hit this to simply participate in an experiment. This will auto participate if the experiment
     * is running and the user is part of it.
     */
    fun participate(experimentName: String)

    /**
     * Trigger a Sevenpack bucket refresh.
     *
     * This should hit the Sevenpack backend, get the set of buckets, and store them in the [com.galrotro.android.utilities.preferences.SevenpackPreferences].
     */
    fun refreshBuckets()
}
