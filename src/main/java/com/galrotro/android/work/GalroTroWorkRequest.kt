package com.galrotro.android.work

/**
 * WorkManager [WorkRequest] wrapper to only allow certain types.
 */
sealed class GalroTroWorkRequest
