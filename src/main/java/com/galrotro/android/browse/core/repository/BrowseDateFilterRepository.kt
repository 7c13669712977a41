package com.galrotro.android.browse.core.repository

import com.galrotro.android.browse.core.model.DateFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Browse's marker holder for the currently selected date filter.
 */
interface BrowseDateFilterRepository {
    /** The date filter shared by the browse screens. */
    val dateFilterState: MutableStateFlow<DateFilter>
}
