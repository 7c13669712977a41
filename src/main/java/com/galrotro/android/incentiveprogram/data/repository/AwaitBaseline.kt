package com.galrotro.android.incentiveprogram.data.repository

/**
 * Suspends until the held precheck's baseline is known.
 */
internal suspend fun awaitBaseline(held: IncentiveProgramRepositoryImpl.PurchasePrecheck) {
    // If baselineKnown never completes, this suspends until the caller is cancelled.
    held.baselineKnown.join()
}
