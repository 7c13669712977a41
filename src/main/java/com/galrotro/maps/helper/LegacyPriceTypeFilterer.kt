/*
 * Declares the empty class `LegacyPriceTypeFilterer`, which has no members.
 */
package com.galrotro.maps.helper

class LegacyPriceTypeFilterer
