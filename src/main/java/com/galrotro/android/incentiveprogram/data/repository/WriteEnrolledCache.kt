package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache

internal suspend fun IncentiveProgramRepositoryImpl.writeEnrolledCache(userId: String, outcome: IncentiveProgramRepositoryImpl.EnrollmentOutcome.Enrolled) {
    // The program id is always "hoops_2026"; status is the enrolled response.
    cache.write(
        entry = IncentiveProgramStatusCache.Entry(
            userId = userId,
            programId = "hoops_2026",
            status = outcome.response,
        ),
    )
}
