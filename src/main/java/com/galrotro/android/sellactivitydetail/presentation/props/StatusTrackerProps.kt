/*
 * Describes the status tracker: a nullable label with its color and shimmer flag, a message, and
 * progress steps.
 */
package com.galrotro.android.sellactivitydetail.presentation.props

internal data class StatusTrackerProps(
    val statusLabelColor: SemanticColor,
    val statusLabel: String?,
    val statusLabelHasShimmer: Boolean,
    val statusMessage: String,
    val progressSteps: List<ProgressStepProps>,
)
