package com.galrotro.android.incentiveprogram.core.store

/**
 * Response the fake incentive program API answers with. Stored by [name], so renaming an entry
 * makes an old stored value read back as the default.
 */
enum class IncentiveProgramFakeResponse {
    NotInExperiment,
    LockedOut,
    ProgramInactive,
    IneligibleGeo,
    EligibleNotEnrolled,
    EnrolledInProgress,
    EnrolledPendingDone,
    EnrolledCompleted,
    NetworkFailure,
}
