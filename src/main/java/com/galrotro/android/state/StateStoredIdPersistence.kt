package com.galrotro.android.state

/**
 * Declares no members; StateStoreIdProvider takes one as its persistence.
 */
interface StateStoredIdPersistence
