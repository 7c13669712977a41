/*
 * Wraps a StateStoredIdPersistence and declares no other members.
 */
package com.galrotro.android.state

class StateStoreIdProvider(val persistence: StateStoredIdPersistence)
