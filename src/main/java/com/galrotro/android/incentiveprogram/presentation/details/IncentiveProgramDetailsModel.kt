/*
 * Holds the immutable state of the details screen: where it was opened from, the current status,
 * enrollment progress and error, and flags for closing.
 */
package com.galrotro.android.incentiveprogram.presentation.details

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollError
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination

data class IncentiveProgramDetailsModel(
    val origin: IncentiveProgramDetailsNavDestination.Origin,
    val status: IncentiveProgramStatus.Actionable?,
    val isEnrolling: Boolean,
    val enrollError: IncentiveProgramEnrollError?,
    // Cannot show status because it has disappeared
    val isStatusGone: Boolean,
    val isClosing: Boolean,
    val browseUrlAfterClose: String?,
)
