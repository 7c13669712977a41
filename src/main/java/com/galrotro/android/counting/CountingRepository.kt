/*
 * Marker interface with no members; SynchronizedPersistentCounter implements it.
 */
package com.galrotro.android.counting

interface CountingRepository
