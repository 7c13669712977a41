/*
 * Turns a list of event view models into Epoxy models: one fixed header, then one row per event in
 * list order. Each row is keyed by its event id and shares the controller's listener.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

import android.content.Context

import com.galrotro.android.epoxy.SgTypedEpoxyController

internal class SelectGamesController(
    override val context: Context,
    private val listener: Listener,
) : SgTypedEpoxyController<List<BarcodeIngestionSelectGamesFragment.Companion.EventViewModel>>(context) {
    override fun buildModels(data: List<BarcodeIngestionSelectGamesFragment.Companion.EventViewModel>) {
        val headerModel = GameHeaderViewModel_()
        headerModel.idAsHeader()
        headerModel.addTo(this)

        // An empty list yields only the header.
        for (model in data) {
            val isSelected = model.isSelected

            val rowModel = GameRowViewModel_()
            rowModel.idFromEventId(model.event.id)
            rowModel.eventViewModel(model)
            rowModel.listener(listener)
            rowModel.addTo(this)
        }
    }

    /**
     * Receives the row's event model when a row is tapped or its checkbox changes.
     */
    internal interface Listener {
        fun onClickEvent(event: BarcodeIngestionSelectGamesFragment.Companion.EventViewModel)
    }
}
