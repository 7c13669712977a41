package com.galrotro.android.work

/**
 * WorkManager [WorkRequest] wrapper to only allow certain types.
 */
sealed class GalroTroWorkRequest

/**
 * WorkManager [androidx.work.OneTimeWorkRequest] wrapper enqueued as plain, not unique, work.
 */
data class OneTime(
    val request: androidx.work.OneTimeWorkRequest,
) : GalroTroWorkRequest()
