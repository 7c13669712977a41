/*
 * Given the current switch view models, finds the first e-ticket switch and sends the view a copy
 * whose isChecked is this consumer's fixed value. If no e-ticket switch is present, nothing
 * happens.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersSwitchType
import io.reactivex.functions.Consumer

internal class GAListingFiltersViewETicketSwitchConsumer(
    private val view: GAListingFiltersView,
    private val isChecked: Boolean,
) : Consumer<Any> {

    override fun accept(t: Any) {
        val viewModels = t as List<LegacyListingFilterSwitchView.ViewModel>
        val switch = viewModels.firstOrNull { it.switchType is LegacyListingFiltersSwitchType.ETicket }

        if (switch != null) {
            view.updateViewModel(switch.copy(isChecked = isChecked))
        }
    }
}
