/*
 * Declares an internal interface with no members, visible only within its module.
 */
package com.galrotro.android.event

internal interface ListingFiltersViewInjector
