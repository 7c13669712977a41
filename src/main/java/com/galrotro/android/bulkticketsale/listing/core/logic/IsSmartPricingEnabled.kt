/*
 * Exposes as a callable whether smart pricing is on; Impl asks the day-of-event feature switch
 * once, when it is constructed.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch

public fun interface IsSmartPricingEnabled {
    public operator fun invoke(): Boolean

    public class Impl(
        featureSwitch: DayOfEventFeatureSwitch
    ) : IsSmartPricingEnabled {
        /**
         * This is read once here, so this instance never sees a change to the switch after
         * construction.
         */
        private val isFeatureFlagEnabled: Boolean = featureSwitch.isSmartPricingEnabled()

        override fun invoke(): Boolean = isFeatureFlagEnabled
    }
}
