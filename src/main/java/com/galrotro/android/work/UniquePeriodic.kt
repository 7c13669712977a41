package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

/**
 * WorkManager [PeriodicWorkRequest] wrapper that carries a unique name.
 */
data class UniquePeriodic(
    override val uniqueName: String,
    override val request: PeriodicWorkRequest,
    val policy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP,
) : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
