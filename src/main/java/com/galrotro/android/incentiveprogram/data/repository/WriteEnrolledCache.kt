/*
 * Saves an enrolled outcome's response to the status cache under the given user ID.
 */
package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache

internal suspend fun IncentiveProgramRepositoryImpl.writeEnrolledCache(userId: String, outcome: IncentiveProgramRepositoryImpl.EnrollmentOutcome.Enrolled) {
    // The program key is fixed at hoops_2026 regardless of the outcome, so each entry saved here
    // carries that key.
    cache.save(
        payload = IncentiveProgramStatusCache.Entry(
            userId = userId,
            programKey = IncentiveProgramKey("hoops_2026"),
            response = outcome.response,
        ),
    )
}
