/*
 * Declares a listings controller type that adds no members to ListingDataController.
 */
package com.galrotro.event.core

import com.galrotro.android.listings.core.ListingDataController

public interface GaListingsDataController
    : ListingDataController
