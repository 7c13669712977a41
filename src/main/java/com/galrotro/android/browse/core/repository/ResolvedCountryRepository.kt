package com.galrotro.android.browse.core.repository

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Browse's marker holder for the resolved country reference data.
 */
interface ResolvedCountryRepository {
    /** The country the server last resolved for the browse feed, or null. */
    val country: MutableStateFlow<String?>
}
