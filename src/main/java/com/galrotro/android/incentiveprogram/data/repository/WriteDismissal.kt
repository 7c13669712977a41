/*
 * Persists a dismissal by passing the given snapshot-store entry straight to the snapshot store's
 * saveDismissal.
 */
package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore

internal suspend fun IncentiveProgramRepositoryImpl.writeDismissal(entry: IncentiveProgramStatusSnapshotStore.Entry) {
    snapshotStore.saveDismissal(entry = entry)
}
