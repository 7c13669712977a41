package com.galrotro.android.incentiveprogram.core.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramPurchase
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.domain.common.identifier.EventId
import kotlinx.coroutines.flow.Flow

/**
 * Source of the user's incentive program status.
 */
interface IncentiveProgramRepository {
    /** The status as [surface] shows it; null until it is known. */
    fun status(surface: IncentiveProgramSurface): Flow<IncentiveProgramStatus?>

    /** Hides [actionable] on the surfaces that show it until its state or counts change. */
    suspend fun dismiss(actionable: IncentiveProgramStatus.Actionable)

    /** Starts following the signed-in user. */
    fun start()

    /** Reads the status again when the app comes to the foreground, at most every few minutes. */
    fun onAppForeground()

    /** Records the baseline before a purchase of [eventId] whose event has [eventTaxonomyIds]. */
    suspend fun precheckPurchase(eventId: EventId, eventTaxonomyIds: List<String>)

    suspend fun clearPurchasePrecheck()

    /** The purchase of [eventId] against the prechecked baseline, or null when it does not count. */
    suspend fun onPurchase(eventId: EventId): IncentiveProgramPurchase?

    /** True once the status shows [purchase] counted. */
    suspend fun awaitCounted(purchase: IncentiveProgramPurchase): Boolean

    suspend fun enroll(): IncentiveProgramEnrollmentResult

    fun reset()

    suspend fun signIn(userId: String)

    suspend fun stopFollowing()
}
