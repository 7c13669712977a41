package com.galrotro.android.incentiveprogram.core.model

/**
 * Outcome of an enrollment request: enrolled, refused by the program, or failed to complete.
 */
enum class IncentiveProgramEnrollmentResult {
    Enrolled,
    Refused,
    Failed,
}
