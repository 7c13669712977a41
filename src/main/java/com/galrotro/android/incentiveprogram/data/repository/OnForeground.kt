/*
 * Calls refresh from scratch, capped at the repository's foreground interval constant.
 */
package com.galrotro.android.incentiveprogram.data.repository

internal suspend fun IncentiveProgramRepositoryImpl.onForeground() {
    refresh(atMost = IncentiveProgramRepositoryImpl.FOREGROUND_INTERVAL, fromScratch = true)
}
