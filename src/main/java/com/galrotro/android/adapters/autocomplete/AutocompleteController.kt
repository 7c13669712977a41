/*
 * Turns a ViewModel of seven autocomplete result groups, plus per-kind tracking state, into Epoxy
 * models for a single list. buildModels visits the groups in a fixed order: top, performers,
 * events, venues, lists, recents, suggestions. For each non-empty group, addAllForList appends a
 * divider (except before the first section), a header, and one item model per result. Every item
 * gets the same internal listener, which forwards clicks to the public listener. rankOfResult
 * joins the groups in the same order and matches by the same id scheme, so the two must be changed
 * together.
 */
package com.galrotro.android.adapters.autocomplete

import android.content.Context
import android.graphics.Rect
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.R
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.autocomplete.AutocompleteHeaderViewModel_
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemView
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemViewModel_
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue

class AutocompleteController(override val context: Context) :
    SgTypedEpoxyController<AutocompleteController.ViewModel>(context) {

    /**
     * Each tracked list holds ids that are compared with the Performer, Event or Venue id of a
     * result. Each trackingEnabled flag is passed unchanged to every item of that kind.
     */
    data class ViewModel(
        val top: List<AutocompleteResult<*>>,
        val performers: List<AutocompleteResult<*>>,
        val events: List<AutocompleteEventResult>,
        val venues: List<AutocompleteResult<*>>,
        val lists: List<AutocompleteListResult>,
        val recents: List<AutocompleteResult<*>>,
        val suggestions: List<AutocompleteResult<*>>,
        val cityLocation: CityLocation?,
        val trackingEnabledPerformers: Boolean,
        val trackingEnabledEvents: Boolean,
        val trackingEnabledVenues: Boolean,
        val trackedPerformers: List<Long>,
        val trackedEvents: List<Long>,
        val trackedVenues: List<Long>,
    )

    private val dividerMargins: Rect

    /**
     * Sets left, top and right margins to 16dp converted to pixels and truncated to an int. The
     * bottom margin is zero.
     */
    init {
        val m = ViewUtils.dpToPx(16f, context).toInt()
        dividerMargins = Rect(m, m, m, 0)
    }

    var listener: AutocompleteItemView.Listener? = null
    /**
     * One fixed object is handed to every item. Because each call reads listener when the click
     * happens, assigning listener after models are built still takes effect. A null listener makes
     * both callbacks do nothing.
     */
    private val listenerInternal = object : AutocompleteItemView.Listener {
        override fun onClick(view: AutocompleteItemView) = listener?.onClick(view) ?: Unit
        override fun onTrackedClicked(result: AutocompleteResult<*>) = listener?.onTrackedClicked(result) ?: Unit
    }

    /**
     * Returns -1 when no data has been set yet or when nothing matches. For example, with two top
     * results and three performers, the first performer gets rank 2. Matching is by type and
     * internalId only, so a result that appears in two groups takes the rank of its first
     * appearance.
     */
    fun rankOfResult(result: AutocompleteResult<*>): Int {
        val all = currentData ?: return -1

        val itemsInOrder: List<AutocompleteResult<*>> =
            all.top + all.performers + all.events + all.venues + all.lists + all.recents + all.suggestions

        return itemsInOrder.indexOfFirst { it.epoxyId() == result.epoxyId() }
    }

    /**
     * Models are collected locally and added in one call at the end. The order of the calls below
     * sets the order of sections on screen.
     */
    override fun buildModels(viewModel: ViewModel) {
        val models = mutableListOf<EpoxyModel<*>>()

        with(viewModel) {
            addAllForList(models, viewModel, top, context.getString(R.string.autocomplete_separator_top))
            addAllForList(models, viewModel, performers, context.getString(R.string.autocomplete_separator_performers))
            addAllForList(models, viewModel, events, context.getString(R.string.autocomplete_separator_events))
            addAllForList(models, viewModel, venues, context.getString(R.string.autocomplete_separator_venues))
            addAllForList(models, viewModel, lists, context.getString(R.string.autocomplete_separator_lists))
            addAllForList(models, viewModel, recents, context.getString(R.string.previous_searches_title))
            addAllForList(models, viewModel, suggestions, context.getString(R.string.autocomplete_separator_suggestions))
        }

        add(models)
    }

    private fun addAllForList(
        models: MutableList<EpoxyModel<*>>,
        data: ViewModel,
        list: List<AutocompleteResult<*>>,
        headerText: String,
    ) {

        val safeList = list.toList().filterNotNull() // copy before iterating and skip null entries

        // An empty group adds neither a header nor a divider, so it leaves no trace in the list.
        if (safeList.isEmpty()) {
            return
        }

        // A divider only goes between sections, never above the first non-empty one. Its id comes
        // from the header text, so it is distinct per section when titles differ.
        if (models.isNotEmpty()) {
            models.add(
                DividerEpoxyModel_()
                    .id("${headerText}divider")
                    .margins(dividerMargins),
            )
        }

        models.add(
            AutocompleteHeaderViewModel_()
                .id(headerText)
                .title(headerText),
        )

        // Each branch cast assumes a result of that type carries the matching domain object. A
        // wrong item class would throw ClassCastException.
        safeList.forEach { result ->
            val epoxyModel = when (result.type) {
                AutocompleteResult.ResultType.PERFORMER -> {
                    AutocompleteItemViewModel_()
                        .result(result)
                        .listener(listenerInternal)
                        .trackingEnabled(data.trackingEnabledPerformers)
                        .tracking(data.trackedPerformers.firstOrNull { (result.item as Performer).id == it } != null)
                }

                AutocompleteResult.ResultType.TEAM -> {
                    /**
                     * TEAMS: No support for team tracking at the moment
                     */
                    AutocompleteItemViewModel_()
                        .result(result)
                        .listener(listenerInternal)
                        .trackingEnabled(false)
                        .tracking(false)
                }

                AutocompleteResult.ResultType.EVENT -> {
                    AutocompleteItemViewModel_()
                        .result(result)
                        .listener(listenerInternal)
                        .trackingEnabled(data.trackingEnabledEvents)
                        .tracking(data.trackedEvents.firstOrNull { (result.item as Event).id == it } != null)
                }

                AutocompleteResult.ResultType.VENUE,
                -> {
                    AutocompleteItemViewModel_()
                        .result(result)
                        .listener(listenerInternal)
                        .trackingEnabled(data.trackingEnabledVenues)
                        .tracking(data.trackedVenues.firstOrNull { (result.item as Venue).id == it } != null)
                }

                // These kinds set tracking to off and never call tracking(), so that property
                // keeps whatever default the generated model has.
                AutocompleteResult.ResultType.LIST,
                AutocompleteResult.ResultType.LOCATION,
                AutocompleteResult.ResultType.PASS,
                AutocompleteResult.ResultType.SUGGESTION,
                AutocompleteResult.ResultType.DEFAULT,
                -> {
                    /**
                     * LISTS: No support for list tracking at the moment
                     */
                    /**
                     * LOCATIONS: No support for location tracking at the moment
                     */
                    AutocompleteItemViewModel_()
                        .result(result)
                        .listener(listenerInternal)
                        .trackingEnabled(false)
                }

                AutocompleteResult.ResultType.NO_RESULTS -> {
                    /**
                     * NO_RESULTS: We don't render the no results view with Epoxy.
                     */
                    null
                }
            }

            // Skipping null means a group holding only NO_RESULTS entries still gets its header
            // and divider, but no item.
            if (epoxyModel != null) {
                models.add(
                    epoxyModel
                        .id("${result.epoxyId()}$headerText"),
                )
            }
        }
    }

    /**
     * Builds the id by joining the type, internalId and the type's name. rankOfResult relies on
     * this same string to find matches.
     */
    private fun AutocompleteResult<*>.epoxyId(): String = "$type${internalId}${type.name}"
}
