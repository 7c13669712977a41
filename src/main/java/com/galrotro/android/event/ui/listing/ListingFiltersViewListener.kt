/*
 * An interface with no members, so it only marks implementing types.
 */
package com.galrotro.android.event.ui.listing

interface ListingFiltersViewListener
