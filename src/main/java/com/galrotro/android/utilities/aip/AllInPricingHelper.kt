/*
 * Marker type extending PricingHelper that adds no members of its own.
 */
package com.galrotro.android.utilities.aip

import com.galrotro.maps.helper.PricingHelper

public interface AllInPricingHelper : PricingHelper {
}
