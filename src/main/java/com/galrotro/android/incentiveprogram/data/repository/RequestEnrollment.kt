/*
 * Requests enrollment for a user by delegating to enroll and returning its result unchanged.
 */
package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult

internal suspend fun IncentiveProgramRepositoryImpl.requestEnrollment(userId: String): IncentiveProgramEnrollmentResult {
    return enroll(userId = userId)
}
