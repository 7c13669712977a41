package com.galrotro.android.incentiveprogram.presentation.props

/**
 * Why the last enrollment attempt did not succeed: the program refused it, or the request failed.
 */
enum class IncentiveProgramEnrollError {
    Refused,
    Failed,
}
