package com.galrotro.android.db.history.location

/**
 * Declares no members; the implementation adds its own query methods.
 */
interface RecentLocationsDtoStore
