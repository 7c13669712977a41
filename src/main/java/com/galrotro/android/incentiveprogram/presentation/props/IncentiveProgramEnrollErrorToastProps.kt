/*
 * Pairs an enrollment error with the callback fired on toast dismissal.
 */
package com.galrotro.android.incentiveprogram.presentation.props

data class IncentiveProgramEnrollErrorToastProps(
    val error: IncentiveProgramEnrollError,
    val onDismissed: () -> Unit,
)
