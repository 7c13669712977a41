package com.galrotro.android.browse.core.repository

/**
 * Browse's marker holder for the resolved country reference data.
 */
interface ResolvedCountryRepository
