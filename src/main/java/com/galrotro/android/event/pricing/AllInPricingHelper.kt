/*
 * Adds no members of its own; it only extends PricingHelper.
 */
package com.galrotro.android.event.pricing

import com.galrotro.android.listings.core.PricingHelper

interface AllInPricingHelper : PricingHelper
