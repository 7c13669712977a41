/*
 * Shows one ticket row with an editable seat field and a barcode field, and reports every edit to
 * a shared listener tagged with this row's seatIndex. The adapter model sets listener,
 * barcodeSeatViewModel, seatIndex and enableSeatInput, and then fills the widgets from those
 * properties. Each text watcher clears its own field's error before forwarding the new text.
 * Barcode input is limited to non-whitespace characters and to the largest entry in
 * VALID_BARCODE_LENGTHS.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.databinding.ViewBarcodeSeatEntryBinding
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.AddBarcodesController.Companion.Listener
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.AddBarcodesController.Companion.ViewModel.GameViewModel.BarcodeSeatViewModel
import com.galrotro.android.ui.utilities.GalroTroInputFilter
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.SetterDelegate

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class BarcodeSeatEntryView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated into this view at construction, before the init block below, which needs these
     * child views.
     */
    @JvmField
    val binding: ViewBarcodeSeatEntryBinding =
        ViewBarcodeSeatEntryBinding.inflate(layoutInflater(), this)

    @set:CallbackProp
    var listener: Listener? = null

    @set:ModelProp
    var barcodeSeatViewModel: BarcodeSeatViewModel by SetterDelegate<BarcodeSeatViewModel>()

    @set:ModelProp
    var seatIndex: Int by SetterDelegate<Int>()

    @set:ModelProp
    var enableSeatInput: Boolean by SetterDelegate<Boolean>()

    companion object {

        // Shared by every row, since it holds no per-row state; typed or pasted whitespace is
        // refused by its isAllowed check.
        private val noSpaceInputFilter = object : GalroTroInputFilter() {
            override fun isAllowed(c: Char): Boolean {
                return !c.isWhitespace()
            }
        }
    }

    init {
        with(binding) {
            // listener and seatIndex are read when each change happens rather than captured here,
            // so rebinding either one takes effect at once; text set in code also reaches the
            // listener.
            seat.addTextChangedListener(object : NoopTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    seatContainer.error = null
                    listener?.onSeatEntered(seatIndex, s.toString())
                }
            })

            // Clearing the error on every change means an error must be set after any setText
            // call, or this watcher wipes it straight away.
            barcode.addTextChangedListener(object : NoopTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    barcodeContainer.error = null
                    listener?.onBarcodeEntered(seatIndex, s.toString())
                }
            })

            // Barcodes may not contain whitespace and are capped at the longest valid length
            barcode.filters = barcode.filters + noSpaceInputFilter +
                InputFilter.LengthFilter(VALID_BARCODE_LENGTHS.maxOrNull()!!)
        }
    }
}
