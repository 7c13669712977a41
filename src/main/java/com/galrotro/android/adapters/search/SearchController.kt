/*
 * Renders search results as Epoxy models. Each non-empty category in the ViewModel becomes a
 * section: a header, then one row per result, with an inset divider before every section except
 * the first. Rows report clicks and tracking taps through an internal listener that forwards to
 * the optional public one. rankOfResult rebuilds the same category order from currentData to give
 * a result's flat position.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import android.graphics.Rect

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.R
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.epoxy.addTo
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.autocomplete.SearchHeaderViewModel_
import com.galrotro.android.ui.views.autocomplete.SearchItemView
import com.galrotro.android.ui.views.autocomplete.SearchItemViewModel_
import com.galrotro.domain.common.model.CityLocation

internal class SearchController(
    override val context: Context,
) : SgTypedEpoxyController<SearchController.ViewModel>(context) {

    /**
     * Section inputs appear in the order buildModels renders them. The tracking flags and
     * tracked-id lists apply per entity type, and an empty category produces no section at all.
     */
    data class ViewModel(
        val top: List<SearchResultProps>,
        val performers: List<SearchResultProps>,
        val events: List<SearchResultProps>,
        val venues: List<SearchResultProps>,
        val lists: List<SearchResultProps>,
        val recents: List<SearchResultProps>,
        val suggestions: List<SearchResultProps>,
        val cityLocation: CityLocation?,
        val trackingEnabledPerformers: Boolean,
        val trackingEnabledEvents: Boolean,
        val trackingEnabledVenues: Boolean,
        val trackedPerformers: ArrayList<Long>,
        val trackedEvents: ArrayList<Long>,
        val trackedVenues: ArrayList<Long>,
    )

    private val dividerMargins: Rect

    var listener: SearchItemView.Listener? = null

    /**
     * Every row holds this fixed object rather than listener itself, so reassigning listener takes
     * effect on rows that already exist; while listener is null, callbacks are dropped.
     */
    private var listenerInternal: SearchItemView.Listener = object : SearchItemView.Listener {
        override fun onClick(view: SearchItemView) {
            listener?.onClick(view)
        }

        override fun onTrackedClicked(result: SearchResultProps) {
            listener?.onTrackedClicked(result)
        }
    }

    init {
        val sideMarginPx = ViewUtils.dpToPx(16f, context).toInt()
        // 16dp is converted to pixels for the current density and used as the left, top and right
        // inset of every divider, with no bottom inset.
        dividerMargins = Rect(sideMarginPx, sideMarginPx, sideMarginPx, 0)
    }

    /**
     * Sections are appended to one list in a fixed order and added in a single call at the end.
     * rankOfResult relies on this same order.
     */
    override fun buildModels(viewModel: ViewModel) {
        val models = mutableListOf<EpoxyModel<*>>()

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.top,
            name = context.getString(R.string.top_results),
        )

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.performers,
            name = context.getString(R.string.performers),
        )

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.events,
            name = context.getString(R.string.events),
        )

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.venues,
            name = context.getString(R.string.venues),
        )

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.lists,
            name = context.getString(R.string.lists),
        )

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.recents,
            name = context.getString(R.string.recently_searched),
        )

        models.addAllForList(
            viewModel = viewModel,
            data = viewModel.suggestions,
            name = context.getString(R.string.suggested_searches),
        )

        add(models)
    }

    private fun MutableList<EpoxyModel<*>>.addAllForList(
        viewModel: ViewModel,
        data: List<SearchResultProps?>,
        name: String,
    ) {
        // The parameter type allows null entries. They are removed before the emptiness check, so
        // a list holding only nulls also yields no section.
        val dataNonNull = data.filterNotNull()
            .toList()

        if (dataNonNull.isEmpty()) {
            return
        }

        // size belongs to the receiver list, so only sections after the first non-empty one get a
        // divider. For example, if top is empty and performers is not, performers gets no divider,
        // and events does.
        if (size > 0) {
            DividerEpoxyModel_()
                .id("${name}divider")
                .margins(dividerMargins)
                .addTo(this)
        }

        // The header id is the section name and the divider id is the name plus "divider", so both
        // stay distinct as long as section names differ.
        SearchHeaderViewModel_()
            .title(name)
            .id(name)
            .addTo(this)

        dataNonNull.forEach { item ->
            val epoxyModel = when (item) {
                is SearchResultEvent -> {
                    SearchItemViewModel_()
                        .result(item)
                        .listener(listenerInternal)
                        .trackingEnabled(viewModel.trackingEnabledEvents)
                        .tracking(viewModel.trackedEvents.firstOrNull { it == item.eventId } != null)
                }
                is SearchResultPass<*> -> {
                    SearchItemViewModel_()
                        .result(item)
                        .listener(listenerInternal)
                        .trackingEnabled(false)
                        .tracking(false)
                }
                is SearchResultPerformer -> {
                    SearchItemViewModel_()
                        .result(item)
                        .listener(listenerInternal)
                        .trackingEnabled(viewModel.trackingEnabledPerformers)
                        .tracking(viewModel.trackedPerformers.firstOrNull { it == item.performerId } != null)
                }
                is SearchResultList,
                is SearchResultSuggestion,
                -> {
                    // Lists and suggestions turn tracking off but do not set tracking, leaving it
                    // at the model's default.
                    SearchItemViewModel_()
                        .result(item)
                        .listener(listenerInternal)
                        .trackingEnabled(false)
                }
                is SearchResultVenue -> {
                    SearchItemViewModel_()
                        .result(item)
                        .listener(listenerInternal)
                        .trackingEnabled(viewModel.trackingEnabledVenues)
                        .tracking(viewModel.trackedVenues.firstOrNull { it == item.venueId } != null)
                }
            }

            epoxyModel
                .id(epoxyId(item) + name)
                .addTo(this)
        }
    }

    private fun epoxyId(item: SearchResultProps): String {
        // Including the class name keeps, for example, an event and a venue that share an id from
        // producing the same string.
        return "${item.id}${item.javaClass.simpleName}"
    }

    /**
     * Returns null before any data is set. Otherwise it flattens all categories in buildModels
     * order, ignoring headers and dividers, and returns the first match. Matching uses epoxyId
     * without the section name, so a result present in both top and another category ranks at its
     * top position.
     */
    fun rankOfResult(result: SearchResultProps): Long? {
        val data = currentData ?: return null

        val dataIds = mutableListOf<String>()

        dataIds.addAll(data.top.map(::epoxyId))
        dataIds.addAll(data.performers.map(::epoxyId))
        dataIds.addAll(data.events.map(::epoxyId))
        dataIds.addAll(data.venues.map(::epoxyId))
        dataIds.addAll(data.lists.map(::epoxyId))
        dataIds.addAll(data.recents.map(::epoxyId))
        dataIds.addAll(data.suggestions.map(::epoxyId))

        // -1 when the result is not among the current data
        val index = dataIds.indexOfFirst { it == epoxyId(result) }

        return index.toLong()
    }
}
