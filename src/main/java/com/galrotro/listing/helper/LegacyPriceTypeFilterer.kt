/*
 * Declares an empty singleton object with no members.
 */
package com.galrotro.listing.helper

object LegacyPriceTypeFilterer
