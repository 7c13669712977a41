/*
 * Gathers constant mark names used with legacy listings.
 */
package com.galrotro.domain.common.model.listings.legacy

object LegacyListingMarks {
    const val VERIFIED_MARK = "is_verified"
}
