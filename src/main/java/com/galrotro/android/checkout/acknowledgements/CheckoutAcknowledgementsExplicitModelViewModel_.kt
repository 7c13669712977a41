/*
 * Epoxy model that builds, binds and diffs CheckoutAcknowledgementsExplicitModelView rows. The
 * controller sets id, data and listener through chained setters. bind copies data and listener
 * onto the view, and handlePostBind then repeats the view's rendering of the text and checkbox.
 * equals and hashCode compare the data, but for the listener they only check whether one is set,
 * so a new listener object on its own doesn't count as a change.
 */
package com.galrotro.android.checkout.acknowledgements

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import java.util.BitSet

open class CheckoutAcknowledgementsExplicitModelViewModel_ : EpoxyModel<CheckoutAcknowledgementsExplicitModelView>(), GeneratedModel<CheckoutAcknowledgementsExplicitModelView>, CheckoutAcknowledgementsExplicitModelViewModelBuilder {
    /**
     * Bit 0 is set by data(), and the listener setter sets no bit.
     */
    private val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    /**
     * Stays null until data() is called, and the bind methods dereference it with !!, so binding
     * without data throws NullPointerException.
     */
    private var data_Explicit: Acknowledgement.Explicit? = null
    private var listener_OnChangeListener: CheckoutAcknowledgementsExplicitModelView.OnChangeListener? = null

    override fun buildView(parent: ViewGroup): CheckoutAcknowledgementsExplicitModelView {
        val view = CheckoutAcknowledgementsExplicitModelView(parent.context)
        // MATCH_PARENT width with WRAP_CONTENT height matches the MATCH_WIDTH_WRAP_HEIGHT
        // autoLayout declared on the view.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, target: CheckoutAcknowledgementsExplicitModelView, position: Int) {
    }

    override fun handlePostBind(target: CheckoutAcknowledgementsExplicitModelView, position: Int) {
        // target.data is lateinit, and bind assigns it earlier in Epoxy's bind sequence.
        target.binding.text.setMarkdown(target.data.richText)
        target.binding.checkbox.apply {
            // The callback is detached before isChecked is set, so restoring the acknowledged
            // state doesn't call onChange.
            setOnCheckedChangeListener(null)
            isChecked = target.data.isAcknowledged
            setOnCheckedChangeListener { _, isChecked ->
                target.listener?.onChange(target.data, isChecked)
            }
        }
    }

    override fun bind(target: CheckoutAcknowledgementsExplicitModelView) {
        target.data = data_Explicit!!
        target.listener = listener_OnChangeListener
    }

    /**
     * A previous model of another class gives nothing to diff against, so both properties are
     * copied in full.
     */
    override fun bind(target: CheckoutAcknowledgementsExplicitModelView, previousModel: EpoxyModel<*>) {
        if (previousModel !is CheckoutAcknowledgementsExplicitModelViewModel_) {
            target.data = data_Explicit!!
            target.listener = listener_OnChangeListener
            return
        }
        // Data is compared with equals, and equal data leaves the view's current data untouched.
        if (data_Explicit!= previousModel.data_Explicit) {
            target.data = data_Explicit!!
        }
        // Listeners are only compared by whether they are set
        if ((listener_OnChangeListener == null) != (previousModel.listener_OnChangeListener == null)) {
            target.listener = listener_OnChangeListener
        }
    }

    /**
     * Only the listener is cleared, and data stays on the view until the next bind overwrites it.
     */
    override fun unbind(target: CheckoutAcknowledgementsExplicitModelView) {
        target.listener = null
    }
    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAcknowledgementsExplicitModelView) {
    }
    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: CheckoutAcknowledgementsExplicitModelView) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutAcknowledgementsExplicitModelViewModel_) return false
        // The base model's own fields are compared first, and only then this model's properties.
        if (!super.equals(other)) return false
        val that = other as CheckoutAcknowledgementsExplicitModelViewModel_?
        if (data_Explicit != null) {
            if (data_Explicit != that!!.data_Explicit) return false
        }
        else if (that!!.data_Explicit != null) return false
        // Two models with different non-null listeners compare equal here.
        if ((listener_OnChangeListener == null) != (that.listener_OnChangeListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each of these zero terms only multiplies the running value by 31.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (if (data_Explicit != null) data_Explicit.hashCode() else 0)
        // The listener adds 1 or 0, which keeps hashCode consistent with equals checking only
        // whether a listener is set.
        result = 31 * result + (if (listener_OnChangeListener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutAcknowledgementsExplicitModelViewModel_{" +
                "data_Explicit=" + data_Explicit +
                ", listener_OnChangeListener=" + listener_OnChangeListener +
                "}" + super.toString()
    }

    override fun getDefaultLayout(): Int {
        // The view is created in code by buildView, so this model has no layout resource to
        // return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun id(id: CharSequence?): CheckoutAcknowledgementsExplicitModelViewModel_ {
        super.id(id)
        return this
    }

    fun data(data_ExplicitAcknowledgement: Acknowledgement.Explicit): CheckoutAcknowledgementsExplicitModelViewModel_ {
        // onMutation runs before each change, so Epoxy can reject edits to a model that has
        // already been added.
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.data_Explicit = data_ExplicitAcknowledgement
        return this
    }

    fun listener(listener_OnChangeListener: CheckoutAcknowledgementsExplicitModelView.OnChangeListener?): CheckoutAcknowledgementsExplicitModelViewModel_ {
        onMutation()
        this.listener_OnChangeListener = listener_OnChangeListener
        return this
    }

    override fun id(id: Long): CheckoutAcknowledgementsExplicitModelViewModel_ {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?, vararg otherIds: CharSequence?): CheckoutAcknowledgementsExplicitModelViewModel_ {
        super.id(id, *otherIds)
        return this
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes the row take a whole line in a grid layout.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }
}
