/*
 * Holds the four properties of a BarcodeSeatEntryView row and pushes them into the view for a list
 * adapter. Each builder setter marks a bit in assignedAttributes_epoxyGeneratedModel, calls
 * onMutation and stores the value. Binding copies the values onto the view, either all of them or
 * only the changed ones. handlePostBind then reads the view's properties to fill text, errors and
 * focus, and unbind detaches the listener. The listener counts only by whether it is present in
 * equals, hashCode and diffed binding.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.AddBarcodesController.Companion.Listener
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.AddBarcodesController.Companion.ViewModel.GameViewModel.BarcodeSeatViewModel
import java.util.BitSet

class BarcodeSeatEntryViewModel_ :
    EpoxyModel<BarcodeSeatEntryView>(),
    GeneratedModel<BarcodeSeatEntryView>,
    BarcodeSeatEntryViewModelBuilder {
    /**
     * Bits 0 to 3 record that barcodeSeatViewModel, seatIndex, enableSeatInput and listener have
     * been set, in that order.
     */
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(4)

    @JvmField
    var barcodeSeatViewModel_BarcodeSeatViewModel: BarcodeSeatViewModel? = null
    @JvmField
    var seatIndex_Int: Int = 0
    @JvmField
    var enableSeatInput_Boolean: Boolean = false
    @JvmField
    var listener_Listener: Listener? = null

    override fun bind(
        view: BarcodeSeatEntryView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        // If the previous model is missing or of another class, nothing can be compared, so all
        // four properties are copied.
        if (previouslyBoundModel !is BarcodeSeatEntryViewModel_) {
            view.seatIndex = seatIndex_Int
            view.listener = listener_Listener
            view.barcodeSeatViewModel = barcodeSeatViewModel_BarcodeSeatViewModel!!
            view.enableSeatInput = enableSeatInput_Boolean
            return
        }
        // Only changed values are copied. For example, seatIndex 2 against 2 is skipped, while
        // enableSeatInput going from false to true is set.
        if (seatIndex_Int != previouslyBoundModel.seatIndex_Int) {
            view.seatIndex = seatIndex_Int
        }
        // The listener is only rebound when it switches between set and unset
        if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
            view.listener = listener_Listener
        }
        // Compared with BarcodeSeatViewModel's own equals, so an equal but separate instance is
        // not rebound.
        if (barcodeSeatViewModel_BarcodeSeatViewModel != previouslyBoundModel.barcodeSeatViewModel_BarcodeSeatViewModel) {
            view.barcodeSeatViewModel = barcodeSeatViewModel_BarcodeSeatViewModel!!
        }
        if (enableSeatInput_Boolean != previouslyBoundModel.enableSeatInput_Boolean) {
            view.enableSeatInput = enableSeatInput_Boolean
        }
    }

    override fun id(id: Long): BarcodeSeatEntryViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): BarcodeSeatEntryViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): BarcodeSeatEntryViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(vararg ids: Number?): BarcodeSeatEntryViewModel_ {
        super.id(*ids)
        return this
    }

    /**
     * The bit and onMutation come before the assignment, the same in all four setters.
     */
    fun barcodeSeatViewModel(barcodeSeatViewModel: BarcodeSeatViewModel): BarcodeSeatEntryViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        barcodeSeatViewModel_BarcodeSeatViewModel = barcodeSeatViewModel
        return this
    }

    fun seatIndex(seatIndex: Int): BarcodeSeatEntryViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        seatIndex_Int = seatIndex
        return this
    }

    fun enableSeatInput(enableSeatInput: Boolean): BarcodeSeatEntryViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(2)
        onMutation()
        enableSeatInput_Boolean = enableSeatInput
        return this
    }

    /**
     * Swapping one non-null listener for another leaves equals and hashCode unchanged.
     */
    fun listener(listener: Listener?): BarcodeSeatEntryViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(3)
        onMutation()
        listener_Listener = listener
        return this
    }

    /**
     * Full bind with no previous model, matching the fallback branch of the diffing bind.
     */
    override fun bind(view: BarcodeSeatEntryView) {
        view.seatIndex = seatIndex_Int
        view.listener = listener_Listener
        view.barcodeSeatViewModel = barcodeSeatViewModel_BarcodeSeatViewModel!!
        view.enableSeatInput = enableSeatInput_Boolean
    }

    /**
     * The view is built in code, so its layout params are set here: full width and wrapped height,
     * the same as the autoLayout size.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = BarcodeSeatEntryView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is BarcodeSeatEntryViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (barcodeSeatViewModel_BarcodeSeatViewModel != other.barcodeSeatViewModel_BarcodeSeatViewModel) {
            return false
        }
        if (seatIndex_Int != other.seatIndex_Int) {
            return false
        }
        if (enableSeatInput_Boolean != other.enableSeatInput_Boolean) {
            return false
        }
        return (listener_Listener == null) == (other.listener_Listener == null)
    }

    /**
     * No layout resource exists because buildView always creates the view directly.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Takes every span, so in a grid each row fills the full width.
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int = totalSpanCount

    public override fun getViewType(): Int = 0

    /**
     * Runs after bind, so the view's properties already hold this model's values.
     */
    override fun handlePostBind(
        view: BarcodeSeatEntryView,
        position: Int,
    ) {
        val binding = view.binding
        if (view.enableSeatInput) {
            binding.seatContainer.visibility = View.VISIBLE
            binding.seatFrozenLayout.visibility = View.GONE
            val seat = binding.seat
            // setText fires the seat watcher, which clears the error and echoes the text to the
            // listener; that is why the error is assigned after it.
            seat.setText(view.barcodeSeatViewModel.seat)
            if (view.seatIndex == 0) {
                // Posted so the focus request runs after the current layout work. Only the first
                // row takes initial focus.
                seat.post { seat.requestFocus() }
            }
            binding.seatContainer.error = view.barcodeSeatViewModel.seatError
            if (view.barcodeSeatViewModel.seatError != null) {
                // When both fields have errors, the barcode request below is posted later and runs
                // last, so the barcode field ends up focused.
                seat.post { seat.requestFocus() }
            }
        } else {
            binding.seatContainer.visibility = View.GONE
            binding.seatFrozenLayout.visibility = View.VISIBLE
            // With seat input disabled, the seat must be non-null or the !! throws.
            binding.seatFrozen.text = view.barcodeSeatViewModel.seat!!.toString()
            val barcode = binding.barcode
            if (view.seatIndex == 0) {
                barcode.post { barcode.requestFocus() }
            }
        }
        // This runs for both branches. Like the seat, the barcode text is set before its error so
        // the watcher does not erase the error.
        binding.barcode.setText(view.barcodeSeatViewModel.barcode)
        binding.barcodeContainer.error = view.barcodeSeatViewModel.barcodeError
        if (view.barcodeSeatViewModel.barcodeError != null) {
            val barcode = binding.barcode
            barcode.post { barcode.requestFocus() }
        }
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: BarcodeSeatEntryView,
        position: Int,
    ) {
    }

    /**
     * The listener adds only 1 or 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result =
            28629151 * result +
                (barcodeSeatViewModel_BarcodeSeatViewModel?.hashCode() ?: 0)
        result = 31 * result + seatIndex_Int
        result = 31 * result + (if (enableSeatInput_Boolean) 1 else 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: BarcodeSeatEntryView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: BarcodeSeatEntryView,
    ) {
    }

    override fun toString(): String =
        "BarcodeSeatEntryViewModel_{" +
            "barcodeSeatViewModel_BarcodeSeatViewModel=" + barcodeSeatViewModel_BarcodeSeatViewModel +
            ", seatIndex_Int=" + seatIndex_Int +
            ", enableSeatInput_Boolean=" + enableSeatInput_Boolean +
            ", listener_Listener=" + listener_Listener +
            "}" +
            super.toString()

    /**
     * Without a listener, text changes on a recycled view are not reported to a stale listener.
     */
    override fun unbind(view: BarcodeSeatEntryView) {
        view.listener = null
    }
}
