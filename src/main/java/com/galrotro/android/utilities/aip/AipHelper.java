/*
 * Declares AipHelper as a PricingHelper without adding members of its own.
 */
package com.galrotro.android.utilities.aip;

import com.galrotro.maps.helper.PricingHelper;

public interface AipHelper extends PricingHelper {}
