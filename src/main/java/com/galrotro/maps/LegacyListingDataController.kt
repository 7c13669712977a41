/*
 * Extends LegacyListingController and adds no members of its own.
 */
package com.galrotro.maps

interface LegacyListingDataController : LegacyListingController
