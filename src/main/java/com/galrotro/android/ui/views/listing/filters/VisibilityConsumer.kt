/*
 * Sets filter section visibility from the event and a disable flag. General-admission events hide
 * the sort divider and the spinner. The accessibility wrap is hidden only for open events whose
 * filter is not disabled.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View
import com.galrotro.domain.common.model.event.Event
import io.reactivex.functions.Consumer

internal class VisibilityConsumer(private val view: ListingFiltersView) : Consumer<Pair<Event, Boolean>> {
    override fun accept(inputPair: Pair<Event, Boolean>) {
        val (event, shouldDisableFilter) = inputPair
        view.binding.sortDivider.visibility = if (event.isGeneralAdmission) View.GONE else View.VISIBLE
        view.binding.spinner.visibility = if (event.isGeneralAdmission) View.GONE else View.VISIBLE
        view.binding.accessWrap.visibility = if (event.isOpenEvent && !shouldDisableFilter) View.GONE else View.VISIBLE
    }
}
