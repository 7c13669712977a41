/*
 * Holds a listing together with its BigDecimal z-index; data-class equality compares both.
 */
package com.galrotro.android.maps.view

import com.galrotro.domain.common.model.listings.Listing
import java.math.BigDecimal

data class ListingAndZIndex(val listing: Listing, val zIndex: BigDecimal)
