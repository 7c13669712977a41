package com.galrotro.android.incentiveprogram.core.model

/**
 * Where the user stands in the incentive program: nothing to show ([Idle]), a status that can be
 * shown or acted on ([Actionable]), or a status that could not be read ([Error]).
 */
sealed interface IncentiveProgramStatus {

    data class Idle(val reason: Reason) : IncentiveProgramStatus {
        enum class Reason {
            ProgramInactive,
            IneligibleGeo,
            NotInExperiment,
            LockedOut,
            Unknown,
        }
    }

    data object Error : IncentiveProgramStatus

    /** A status with counts and a promotion to show. */
    sealed interface Actionable : IncentiveProgramStatus {
        val progress: IncentiveProgramProgress
        val promotion: IncentivePromotion

        data class EligibleNotEnrolled(
            override val progress: IncentiveProgramProgress,
            override val promotion: IncentivePromotion,
        ) : Actionable

        data class EnrolledInProgress(
            override val progress: IncentiveProgramProgress,
            override val promotion: IncentivePromotion,
        ) : Actionable

        data class EnrolledPendingDone(
            override val progress: IncentiveProgramProgress,
            override val promotion: IncentivePromotion,
        ) : Actionable

        data class EnrolledCompleted(
            override val progress: IncentiveProgramProgress,
            override val promotion: IncentivePromotion,
        ) : Actionable
    }
}
