/*
 * Returns true for every switch type it receives and never looks at the argument.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyListingFiltersSwitchType

object AlwaysTrueSwitchTypeMapper : Function1<LegacyListingFiltersSwitchType, Boolean> {
    override fun invoke(type: LegacyListingFiltersSwitchType) = true
}
