/*
 * An Epoxy model for one explicit acknowledgement row that holds the row's inputs until the list
 * binds it. The chained setters store a value, record which input was set and notify Epoxy of the
 * change. buildView creates the view in code, and bind pushes the stored values into it, either
 * all of them or only those that differ from the previous model. handlePostBind then redraws the
 * text, checkbox and required marker from the view's properties. equals and hashCode compare
 * callbacks only by whether they are present, and the diffing bind does the same.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewExplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import java.util.BitSet

open class TransferAcceptExplicitAcknowledgementViewModel_ : EpoxyModel<TransferAcceptExplicitAcknowledgementView>(), GeneratedModel<TransferAcceptExplicitAcknowledgementView>, TransferAcceptExplicitAcknowledgementViewModelBuilder {
    /**
     * Records which setters were called, one bit per input: 0 showRequiredError, 1 acknowledged, 2
     * data, 3 listener, 4 linkLauncher.
     */
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(5)

    @JvmField
    var showRequiredError_Boolean: Boolean = false

    @JvmField
    var acknowledged_Boolean: Boolean = false

    /**
     * Stays null until data() is called, and both bind overloads dereference it with !!, so data
     * must be set before the model is bound.
     */
    @JvmField
    var data_Explicit: Acknowledgement.Explicit? = null

    @JvmField
    var listener_OnAcknowledgementChangeListener: TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener? = null

    @JvmField
    var linkLauncher_LinkLauncher: LinkLauncher? = null

    final override fun id(id: Long): TransferAcceptExplicitAcknowledgementViewModel_ {
        super.id(id)
        return this
    }

    final override fun id(key1: CharSequence?): TransferAcceptExplicitAcknowledgementViewModel_ {
        super.id(key1)
        return this
    }

    final override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): TransferAcceptExplicitAcknowledgementViewModel_ {
        super.id(key1, *otherKeys)
        return this
    }

    fun data(data: Acknowledgement.Explicit): TransferAcceptExplicitAcknowledgementViewModel_ {
        // The bit is set and onMutation runs before the field changes, so Epoxy can reject changes
        // to a model it has already taken.
        assignedAttributes_epoxyGeneratedModel.set(2)
        onMutation()
        data_Explicit = data
        return this
    }

    fun acknowledged(acknowledged: Boolean): TransferAcceptExplicitAcknowledgementViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        acknowledged_Boolean = acknowledged
        return this
    }

    fun showRequiredError(showRequiredError: Boolean): TransferAcceptExplicitAcknowledgementViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        showRequiredError_Boolean = showRequiredError
        return this
    }

    fun listener(listener: TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener?): TransferAcceptExplicitAcknowledgementViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(3)
        onMutation()
        listener_OnAcknowledgementChangeListener = listener
        return this
    }

    fun linkLauncher(linkLauncher: LinkLauncher?): TransferAcceptExplicitAcknowledgementViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(4)
        onMutation()
        linkLauncher_LinkLauncher = linkLauncher
        return this
    }

    /**
     * Passes the string through the CharSequence id overload, but unlike the id overloads it
     * returns nothing and cannot be chained.
     */
    fun idString(id: String) {
        super.id(id)
    }

    /**
     * The view comes from buildView, so no layout resource exists and asking for one throws.
     */
    public final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override fun buildView(parent: ViewGroup): View {
        val view: View = TransferAcceptExplicitAcknowledgementView(parent.context)
        // The row fills the parent's width and is as tall as its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    final override fun bind(view: TransferAcceptExplicitAcknowledgementView) {
        view.linkLauncher = linkLauncher_LinkLauncher
        view.data = data_Explicit!!
        view.showRequiredError = showRequiredError_Boolean
        view.listener = listener_OnAcknowledgementChangeListener
        view.isAcknowledged = acknowledged_Boolean
    }

    final override fun bind(view: TransferAcceptExplicitAcknowledgementView, previous: EpoxyModel<*>) {
        if (previous !is TransferAcceptExplicitAcknowledgementViewModel_) {
            bind(view)
            return
        }
        // Callbacks are checked only for a change between null and non-null, which matches how
        // equals and hashCode treat them.
        if ((linkLauncher_LinkLauncher == null) != (previous.linkLauncher_LinkLauncher == null)) {
            view.linkLauncher = linkLauncher_LinkLauncher
        }
        // Data is pushed only when it is not equal to the previous model's data, and the !! here
        // also requires it to be set.
        if (data_Explicit != previous.data_Explicit) {
            view.data = data_Explicit!!
        }
        if (showRequiredError_Boolean != previous.showRequiredError_Boolean) {
            view.showRequiredError = showRequiredError_Boolean
        }

        if ((listener_OnAcknowledgementChangeListener == null) != (previous.listener_OnAcknowledgementChangeListener == null)) {
            view.listener = listener_OnAcknowledgementChangeListener
        }
        if (acknowledged_Boolean != previous.acknowledged_Boolean) {
            view.isAcknowledged = acknowledged_Boolean
        }
    }

    /**
     * Dropping the callbacks means a recycled view no longer holds this row's listener or
     * launcher, and the checkbox handler from handlePostBind then reports to nobody.
     */
    final override fun unbind(view: TransferAcceptExplicitAcknowledgementView) {
        view.listener = null
        view.linkLauncher = null
    }

    final override fun toString(): String {
        return "TransferAcceptExplicitAcknowledgementViewModel_{" +
                "showRequiredError_Boolean=" + showRequiredError_Boolean +
                ", acknowledged_Boolean=" + acknowledged_Boolean +
                ", data_Explicit=" + data_Explicit +
                ", listener_OnAcknowledgementChangeListener=" + listener_OnAcknowledgementChangeListener +
                ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher +
                "}" +
                super.toString()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferAcceptExplicitAcknowledgementViewModel_) return false
        // The base model's equality is checked first, before any of this model's fields are
        // compared.
        if (!super.equals(other)) return false

        if (showRequiredError_Boolean != other.showRequiredError_Boolean) {
            return false
        }
        if (acknowledged_Boolean != other.acknowledged_Boolean) {
            return false
        }
        if (data_Explicit != other.data_Explicit) {
            return false
        }
        // Callbacks count as equal whenever both are present or both are absent, whatever objects
        // they are.
        if ((listener_OnAcknowledgementChangeListener == null) !=
                (other.listener_OnAcknowledgementChangeListener == null)) {
            return false
        }
        if ((linkLauncher_LinkLauncher == null) != (other.linkLauncher_LinkLauncher == null)) {
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151 + if (showRequiredError_Boolean) 1 else 0
        result = 31 * result + if (acknowledged_Boolean) 1 else 0
        // Each boolean adds 1 or 0 and a null data adds 0, so an unset model and one with all
        // false values differ only through the base hash.
        result = 31 * result + (data_Explicit?.hashCode() ?: 0)
        // Callbacks add 1 when present, so any two non-null listeners hash alike, as equals
        // requires.
        result = 31 * result + (if (listener_OnAcknowledgementChangeListener != null) 1 else 0)
        result = 31 * result + (if (linkLauncher_LinkLauncher != null) 1 else 0)
        return result
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: TransferAcceptExplicitAcknowledgementView, position: Int) {
    }

    /**
     * This runs after every bind and redraws from the view's properties rather than the model's
     * fields, so it shows what the view now holds.
     */
    final override fun handlePostBind(view: TransferAcceptExplicitAcknowledgementView, position: Int) {
        val binding: SgViewExplicitAcknowledgementBinding = view.binding
        binding.text.setMarkdown(view.data.richText)
        val checkbox: CompoundButton = binding.checkbox
        // Update the checked state without notifying the previous listener
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = view.isAcknowledged
        // The handler reads view.listener only when the box is toggled, so it calls whichever
        // listener the view holds at that moment.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            view.listener?.onAcknowledgementChange(view.data, isChecked)
        }
        val required: View = binding.required
        // For example, with showRequiredError true, a required acknowledgement and isAcknowledged
        // false, the marker shows; once the box is checked and the row is bound again, it is
        // hidden.
        required.visibility = if (view.showRequiredError && view.data.required && !view.isAcknowledged) View.VISIBLE else View.GONE
    }

    final override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TransferAcceptExplicitAcknowledgementView
    ) {
    }

    final override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: TransferAcceptExplicitAcknowledgementView
    ) {
    }

    /**
     * Returning the full span count makes the row take a whole line in a grid.
     */
    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public final override fun getViewType(): Int {
        return 0
    }
}
