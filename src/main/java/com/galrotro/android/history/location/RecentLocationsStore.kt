package com.galrotro.android.history.location

/**
 * Declares no members, so an implementation has nothing it must provide.
 */
interface RecentLocationsStore
