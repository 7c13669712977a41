/*
 * Holds one RxJava consumer that feeds emitted values into a filters view, with the constructor's
 * classId choosing which of twelve branches runs. Three branches store a list into one field of
 * the view's viewModelRelay, and others set visibility or text on the view's binding. Five
 * branches re-select a single switch: each waits for the relay to hold a non-empty switches list,
 * takes only that first list, changes the selected flag of one switch type on the main scheduler,
 * and writes the list back. Those toggles have no effect until some value, such as one from branch
 * 0, puts a non-empty switches list into the relay.
 */
package com.galrotro.android.event.ui.filters

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galrotro.android.event.ui.legacy.LegacyFiltersViewModel
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersSwitchType
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.domain.common.model.event.Event
import io.reactivex.functions.Consumer

/**
 * classId is fixed at construction, so each instance handles only one kind of emission; any id
 * other than 0 to 10 falls to the obstructed-view branch.
 */
class GAListingFiltersViewConsumer(private val view: GAListingFiltersView, private val classId: Int) : Consumer<Any> {

    /**
     * p is cast to the type its branch expects, so a value of any other type throws
     * ClassCastException.
     */
    override fun accept(p: Any?) {
        when (classId) {
            0 -> {
                val list = p as List<*>
                // Both a fresh model holding only this field and a copy lambda that replaces only
                // this field are passed, so the other fields of an existing model are kept.
                view.viewModelRelay.setOrUpdateValue(
                    LegacyFiltersViewModel(switches = list),
                    { it.copy(switches = list) }
                )
            }
            1 -> {
                val promoCodesEnabled = p as Boolean
                // isInvisible keeps the recycler's layout space, so with true the progress shows
                // over a hidden but still measured list, and with false the list shows and
                // progress is gone.
                view.binding.progress.isVisible = promoCodesEnabled
                view.binding.filtersRecycler.isInvisible = promoCodesEnabled
            }
            2 -> {
                val list = p as List<*>
                view.viewModelRelay.setOrUpdateValue(
                    LegacyFiltersViewModel(packages = list),
                    { it.copy(packages = list) }
                )
            }
            3 -> {
                val list = p as List<*>
                view.viewModelRelay.setOrUpdateValue(
                    LegacyFiltersViewModel(sorts = list),
                    { it.copy(sorts = list) }
                )
            }
            4 -> {
                val hasPromoCode = p as Boolean
                // firstElement takes one non-empty list and then completes, so the relay emission
                // caused by the write-back below does not trigger this subscription again.
                view.bind(
                    view.viewModelRelay
                        .map { it.switches }
                        .filter { it.isNotEmpty() }
                        .firstElement()
                        .observeOn(view.dependencies!!.rxSched.main())
                        .subscribe { switches ->
                            val updated = switches.map {
                                // Only the PromoCodes switch changes: [ETicket off, PromoCodes
                                // off] with true becomes [ETicket off, PromoCodes on]; with no
                                // PromoCodes switch the list is written back unchanged.
                                if (it.type is LegacyListingFiltersSwitchType.PromoCodes) it.copy(selected = hasPromoCode) else it
                            }
                            view.viewModelRelay.setOrUpdateValue(LegacyFiltersViewModel(switches = updated)) { it.copy(switches = updated) }
                        }
                )
            }
            // The toggle default is handled entirely by the view.
            5 -> view.applyToggleDefault(p as Boolean)
            6 -> {
                val hasPrimaryListingsOnly = p as Boolean
                view.bind(
                    view.viewModelRelay
                        .map { it.switches }
                        .filter { it.isNotEmpty() }
                        .firstElement()
                        .observeOn(view.dependencies!!.rxSched.main())
                        .subscribe { switches ->
                            val updated = switches.map {
                                // Same one-shot update as the promo code branch, applied to the
                                // PrimaryOnly switch.
                                if (it.type is LegacyListingFiltersSwitchType.PrimaryOnly) it.copy(selected = hasPrimaryListingsOnly) else it
                            }
                            view.viewModelRelay.setOrUpdateValue(LegacyFiltersViewModel(switches = updated)) { it.copy(switches = updated) }
                        }
                )
            }
            7 -> {
                val hasETickets = p as Boolean
                view.bind(
                    view.viewModelRelay
                        .map { it.switches }
                        .filter { it.isNotEmpty() }
                        .firstElement()
                        .observeOn(view.dependencies!!.rxSched.main())
                        .subscribe { switches ->
                            val updated = switches.map {
                                // Same update, applied to the ETicket switch.
                                if (it.type is LegacyListingFiltersSwitchType.ETicket) it.copy(selected = hasETickets) else it
                            }
                            view.viewModelRelay.setOrUpdateValue(LegacyFiltersViewModel(switches = updated)) { it.copy(switches = updated) }
                        }
                )
            }
            8 -> {
                // p must be a Pair of an Event and a Boolean; the two casts below check both parts
                // and smart-cast them.
                val (event, hasAppliedAccessCode) = p as Pair<*, *>
                event as Event
                hasAppliedAccessCode as Boolean
                // The divider and spinner share one condition, so sorting controls show only for
                // events that are not general admission.
                view.binding.sortDivider.isVisible = !event.isGeneralAdmission()
                view.binding.sortSpinner.isVisible = !event.isGeneralAdmission()
                // The access section is hidden only for an open event with no applied code; a
                // closed event, or an open event with a code, shows it.
                view.binding.accessWrap.isVisible = !event.isOpenEvent || hasAppliedAccessCode
            }
            9 -> {
                val accessCode = p as String
                view.binding.accessCode.setText(accessCode)
            }
            10 -> {
                val toggle = p as Boolean
                view.bind(
                    view.viewModelRelay
                        .map { it.switches }
                        .filter { it.isNotEmpty() }
                        .firstElement()
                        .observeOn(view.dependencies!!.rxSched.main())
                        .subscribe { switches ->
                            val updated = switches.map {
                                // Same update, applied to the AllInPricing switch.
                                if (it.type is LegacyListingFiltersSwitchType.AllInPricing) it.copy(selected = toggle) else it
                            }
                            view.viewModelRelay.setOrUpdateValue(LegacyFiltersViewModel(switches = updated)) { it.copy(switches = updated) }
                        }
                )
            }
            else -> {
                val obstructedView = p as Boolean
                view.bind(
                    view.viewModelRelay
                        .map { it.switches }
                        .filter { it.isNotEmpty() }
                        .firstElement()
                        .observeOn(view.dependencies!!.rxSched.main())
                        .subscribe { switches ->
                            val updated = switches.map {
                                // Same update, applied to the ObstructedView seat-type switch.
                                if (it.type is LegacyListingFiltersSwitchType.SeatType.ObstructedView) it.copy(selected = obstructedView) else it
                            }
                            view.viewModelRelay.setOrUpdateValue(LegacyFiltersViewModel(switches = updated)) { it.copy(switches = updated) }
                        }
                )
            }
        }
    }
}
