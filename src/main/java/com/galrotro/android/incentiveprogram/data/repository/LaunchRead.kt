/*
 * Forwards a read for the given user to the repository's read function.
 */
package com.galrotro.android.incentiveprogram.data.repository

internal suspend fun IncentiveProgramRepositoryImpl.launchRead(userId: String) {
    read(userId = userId)
}
