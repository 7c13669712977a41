/*
 * Epoxy model that creates and binds a SupportContactMethodItemView. bind sets the listener and
 * then the contact method, and handlePostBind afterwards writes the method's text onto the button,
 * so the label always matches the method just bound. Diffing treats the contact method by value
 * and the listener by null-ness only, in equals, hashCode and the two-argument bind alike; unbind
 * drops the listener before the view is recycled.
 */
package com.galrotro.android.support.ui.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import java.util.BitSet

open class SupportContactMethodItemViewModel_ : EpoxyModel<SupportContactMethodItemView>(), GeneratedModel<SupportContactMethodItemView>, SupportContactMethodItemViewModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    /**
     * Required: bind dereferences it with !!, so binding a model that never received a contact
     * method throws a NullPointerException.
     */
    @JvmField
    var contactMethod_ContactMethod: ContactMethod? = null

    @JvmField
    var listener_Listener: SupportContactMethodItemView.Listener? = null

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: SupportContactMethodItemView,
        position: Int,
    ) {
    }

    /**
     * Called after bind, which is why contactMethod on the view is safe to read; the button text
     * is its text field, passed through setTextOrGoneIfEmpty.
     */
    override fun handlePostBind(
        `object`: SupportContactMethodItemView,
        position: Int,
    ) {
        val buttonAction: GalroTroButton = `object`.binding.buttonAction
        buttonAction.setTextOrGoneIfEmpty(`object`.contactMethod.text)
    }

    /**
     * Each id overload only narrows the return type to this class so chained builder calls keep
     * working on it.
     */
    override fun id(
        idHash1: Long,
    ): SupportContactMethodItemViewModel_ {
        super.id(idHash1)
        return this
    }

    override fun id(
        key: CharSequence?,
    ): SupportContactMethodItemViewModel_ {
        super.id(key)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg key2: CharSequence?,
    ): SupportContactMethodItemViewModel_ {
        super.id(key1, *key2)
        return this
    }

    /**
     * Views are built in code by buildView, so a request for a layout resource throws here.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // Always spans the full width of the grid
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun bind(
        `object`: SupportContactMethodItemView,
    ) {
        `object`.listener = listener_Listener
        `object`.contactMethod = contactMethod_ContactMethod!!
    }

    /**
     * A previous model of another class forces a full bind. Otherwise only changed fields are
     * applied: old listener null and new one set gives true != false, so the listener is assigned;
     * two different non-null listeners give false and the view keeps the old one.
     */
    override fun bind(
        `object`: SupportContactMethodItemView,
        previousModel: EpoxyModel<*>,
    ) {
        if (!(previousModel is SupportContactMethodItemViewModel_)) {
            bind(`object`)
            return
        }
        if (listener_Listener == null != (previousModel.listener_Listener == null)) {
            `object`.listener = listener_Listener
        }
        if (contactMethod_ContactMethod != previousModel.contactMethod_ContactMethod) {
            `object`.contactMethod = contactMethod_ContactMethod!!
        }
    }

    /**
     * Without this a recycled view could still call the listener of the model it last showed;
     * contactMethod is left in place.
     */
    override fun unbind(
        `object`: SupportContactMethodItemView,
    ) {
        `object`.listener = null
    }

    override fun buildView(
        parent: ViewGroup,
    ): View = SupportContactMethodItemView(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        `object`: SupportContactMethodItemView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        `object`: SupportContactMethodItemView,
    ) {
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is SupportContactMethodItemViewModel_) return false
        if (!super.equals(other)) return false
        if (contactMethod_ContactMethod != other.contactMethod_ContactMethod) {
            return false
        }
        if (listener_Listener == null != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    /**
     * Stays consistent with equals: the contact method hashes by value and the listener adds just
     * 1 or 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + (contactMethod_ContactMethod?.hashCode() ?: 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    override fun toString(): String = "SupportContactMethodItemViewModel_{contactMethod_ContactMethod=$contactMethod_ContactMethod, listener_Listener=$listener_Listener}" + super.toString()
}
