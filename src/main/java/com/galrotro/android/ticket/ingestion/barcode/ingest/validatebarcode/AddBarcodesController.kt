/*
 * Builds an Epoxy list for barcode ingestion: one event header row, then one entry row per barcode
 * seat, keyed by position. Every public method first turns the fragment's StateViewModel into a
 * fresh ViewModel through toViewModel, which starts each seat with no errors. Some methods then
 * set error strings on chosen seats, and all of them finish with setData, which rebuilds the
 * models. Errors are not kept between calls, so each call shows only the errors it sets itself.
 * Seat and barcode edits go back out through the Listener along with the row index.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeIngestionValidateBarcodesFragment.Companion.StateViewModel
import com.galrotro.android.ui.utilities.StringResDelegate
import com.galrotro.domain.common.model.event.Event

class AddBarcodesController(
    override val context: Context,
    private val listener: AddBarcodesController.Companion.Listener,
) : SgTypedEpoxyController<AddBarcodesController.Companion.ViewModel>(context) {

    /**
     * The header row uses a fixed literal id, which is why the magic-number warning is suppressed.
     */
    @Suppress("MagicNumber")
    override fun buildModels(data: Companion.ViewModel) {
        val gameViewModel = data.game

        EventInformationViewModel_()
            .id(11)
            .event(gameViewModel.event)
            .section(data.selectedSection)
            .row(data.row)
            .addTo(this)

        // The list position serves as both the Epoxy id and the seatIndex passed to listener
        // callbacks, so rows are identified by order, not content.
        gameViewModel.barcodeSeats.forEachIndexed { index, barcodeSeat ->
            BarcodeSeatEntryViewModel_()
                .id(index)
                .seatIndex(index)
                .barcodeSeatViewModel(barcodeSeat)
                .enableSeatInput(data.enableSeatInput)
                .listener(listener)
                .addTo(this)
        }
    }

    /**
     * Resolved from resources through the delegate using this controller's context.
     */
    private val requiredError by StringResDelegate({ it.getString(R.string.barcode_event_details_required) }, { context })
    private val barcodeInvalidError by StringResDelegate({ it.getString(R.string.barcode_event_details_barcode_invalid) }, { context })

    /**
     * Because toViewModel resets every error, this overload renders the state with all error text
     * cleared.
     */
    fun setData(stateViewModel: StateViewModel) {
        val viewModel = stateViewModel.toViewModel()
        setData(viewModel)
    }

    /**
     * Sets seatError only on the seat at index. An index outside 0 until size matches no seat, so
     * the list renders with no error. For example, index 2 with three seats puts the required text
     * on the third row only.
     */
    fun showSeatRequiredError(index: Int, stateViewModel: StateViewModel) {
        val viewModel = stateViewModel.toViewModel()

        val newBarcodes = viewModel.game.barcodeSeats
            .mapIndexed { indexBarcode, barcodeSeat ->
                if (index == indexBarcode) {
                    barcodeSeat.copy(seatError = requiredError)
                } else {
                    barcodeSeat
                }
            }
            .toCollection(ArrayList())

        viewModel.game.barcodeSeats = newBarcodes

        setData(viewModel)
    }

    /**
     * Same as the seat version, but the required text goes into barcodeError.
     */
    fun showBarcodeRequiredError(index: Int, stateViewModel: StateViewModel) {
        val viewModel = stateViewModel.toViewModel()

        val newBarcodes = viewModel.game.barcodeSeats
            .mapIndexed { indexBarcode, barcodeSeat ->
                if (index == indexBarcode) {
                    barcodeSeat.copy(barcodeError = requiredError)
                } else {
                    barcodeSeat
                }
            }
            .toCollection(ArrayList())

        viewModel.game.barcodeSeats = newBarcodes

        setData(viewModel)
    }

    /**
     * Same position-based marking, with the invalid-barcode text in barcodeError.
     */
    fun showBarcodeInvalidError(index: Int, stateViewModel: StateViewModel) {
        val viewModel = stateViewModel.toViewModel()

        val newBarcodes = viewModel.game.barcodeSeats
            .mapIndexed { indexBarcode, barcodeSeat ->
                if (index == indexBarcode) {
                    barcodeSeat.copy(barcodeError = barcodeInvalidError)
                } else {
                    barcodeSeat
                }
            }
            .toCollection(ArrayList())

        viewModel.game.barcodeSeats = newBarcodes

        setData(viewModel)
    }

    /**
     * Seats whose barcode string is in invalidBarcodes get the invalid text, and every other seat
     * gets both errors cleared. Matching is exact string equality. The !! throws if any seat has a
     * null barcode, so every seat needs a barcode before this is called.
     */
    fun updateBarcodeErrors(invalidBarcodes: List<String>, stateViewModel: StateViewModel) {
        val viewModel = stateViewModel.toViewModel()

        val newBarcodes = viewModel.game.barcodeSeats
            .map { seat ->
                val containsBarcode = invalidBarcodes.contains(seat.barcode!!)
                if (containsBarcode) {
                    seat.copy(barcodeError = barcodeInvalidError)
                } else {
                    seat.copy(seatError = null, barcodeError = null)
                }
            }
            .toCollection(ArrayList())

        viewModel.game.barcodeSeats = newBarcodes

        setData(viewModel)
    }

    /**
     * Produces the same list as setData(stateViewModel), since toViewModel already starts every
     * error at null.
     */
    fun clearErrors(stateViewModel: StateViewModel) {
        val viewModel = stateViewModel.toViewModel()

        val newBarcodes = viewModel.game.barcodeSeats
            .map { barcodeSeat ->
                barcodeSeat.copy(
                    seatError = null,
                    barcodeError = null,
                )
            }
            .toCollection(ArrayList())

        viewModel.game.barcodeSeats = newBarcodes

        setData(viewModel)
    }

    companion object {
        /**
         * Copies each seat and barcode into a new ArrayList with both errors null. The ArrayList
         * type matches GameViewModel.barcodeSeats.
         */
        fun StateViewModel.toViewModel(): ViewModel {
            val event = game.event

            val barcodeSeats = game.barcodeSeats
                .map { barcodeSeat ->
                    ViewModel.GameViewModel.BarcodeSeatViewModel(
                        seat = barcodeSeat.seat,
                        seatError = null,
                        barcode = barcodeSeat.barcode,
                        barcodeError = null,
                    )
                }
                .toCollection(ArrayList())

            return ViewModel(
                game = ViewModel.GameViewModel(
                    event = event,
                    barcodeSeats = barcodeSeats,
                ),
                enableSeatInput = enableSeatInput,
                selectedSection = selectedSection,
                row = row,
            )
        }

        data class ViewModel(
            val game: GameViewModel,
            val enableSeatInput: Boolean,
            val selectedSection: String,
            val row: String,
        ) {
            data class GameViewModel(
                val event: Event,
                var barcodeSeats: ArrayList<BarcodeSeatViewModel>,
            ) {
                data class BarcodeSeatViewModel(
                    val seat: String?,
                    val seatError: String?,
                    val barcode: String?,
                    val barcodeError: String?,
                )
            }
        }

        /**
         * Both callbacks receive the row's list index, the same value used as its Epoxy id.
         */
        interface Listener {
            fun onSeatEntered(index: Int, seat: String)
            fun onBarcodeEntered(index: Int, barcode: String)
        }
    }
}
