/*
 * Declares an empty object with no members.
 */
package com.galrotro.maps.helper.hybrid

object HybridPriceTypeFilterer
