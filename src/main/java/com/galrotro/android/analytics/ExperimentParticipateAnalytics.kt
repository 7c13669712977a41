package com.galrotro.android.analytics

/**
 * Marker interface with no members; implementers gain nothing from it here.
 */
interface ExperimentParticipateAnalytics
