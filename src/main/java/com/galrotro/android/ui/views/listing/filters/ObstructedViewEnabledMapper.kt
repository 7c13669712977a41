/*
 * Reads whether a seat type group's obstructed view option is enabled; a group without that option
 * maps to false.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.maps.model.listing.SeatTypeGroup
import io.reactivex.functions.Function

object ObstructedViewEnabledMapper : Function<SeatTypeGroup, Boolean> {
    override fun apply(group: SeatTypeGroup): Boolean {
        return group.obstructedView?.enabled ?: false
    }
}
