package com.galrotro.android.event.ui.listing.filters

/**
 * Marker interface with no members. Implementing it requires nothing.
 */
interface ComposeListingFilterCallbacks
