package com.galrotro.android.experimentation.sevenpack

@Deprecated("")
interface SevenpackClient {

    /**
     * SevenpackClientImpl never returns null here and falls back to "control" when nothing is
     * known.
     */
    fun getBucket(experimentName: String): String

    /**
     * Stores that this experiment bucket has been used and presented to the user in the UI
     */
    fun participate(experimentName: String)

    fun forceExperimentBucket(experimentName: String, forcedBucket: String)

    fun unforceExperiment(experimentName: String)

    fun refreshBuckets()
}
