package com.galrotro.android.state

/**
 * Persists the last state store id handed out; StateStoreIdProvider takes one as its persistence.
 */
interface StateStoredIdPersistence {
    var lastStateStoreId: Int
}
