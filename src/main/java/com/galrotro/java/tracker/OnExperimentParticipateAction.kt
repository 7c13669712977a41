package com.galrotro.java.tracker

/**
 * Tracks that the user took part in an experiment, with the bucket they were assigned to.
 */
interface OnExperimentParticipateAction {
    fun onExperimentParticipateAction(experiment: String, bucket: String)
}
