/*
 * Tests an expected value against optional min and max bounds, both inclusive. filter uses this
 * for deal qualities.
 */
package com.galrotro.maps.helper

import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import java.math.BigDecimal

// Each bound is only applied when it is set
internal fun CurrentMinMaxExpectedValue.withinLimit(expectedValue: BigDecimal): Boolean {
    val max = this.max
    val min = this.min
    return when {
        min != null && max != null -> expectedValue >= min && expectedValue <= max
        max != null -> expectedValue <= max
        min != null -> expectedValue >= min
        else -> true
    }
}
