/*
 * Implements RecentsStore and holds the RecentsDtoStore passed to its constructor.
 */
package com.galrotro.android.history.search

import com.galrotro.android.db.history.search.RecentsDtoStore

class RecentsStoreImpl constructor(
    private val recentsDtoStore: RecentsDtoStore
) : RecentsStore
