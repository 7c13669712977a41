package com.galrotro.android.analytics

/**
 * Reports that the user takes part in an experiment, with the variant they were bucketed into.
 */
interface ExperimentParticipateAnalytics {
    fun onExperimentParticipate(experimentName: String, variant: String?)
}
