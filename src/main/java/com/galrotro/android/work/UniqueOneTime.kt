package com.galrotro.android.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

/**
 * WorkManager [OneTimeWorkRequest] wrapper that carries a unique name.
 */
data class UniqueOneTime(
    override val uniqueName: String,
    val policy: ExistingWorkPolicy,
    override val request: OneTimeWorkRequest,
) : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
