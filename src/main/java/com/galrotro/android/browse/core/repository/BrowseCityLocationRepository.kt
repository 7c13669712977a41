package com.galrotro.android.browse.core.repository

/**
 * Browse's marker holder for the currently selected city.
 */
interface BrowseCityLocationRepository
