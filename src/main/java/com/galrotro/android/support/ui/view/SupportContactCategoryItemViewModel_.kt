/*
 * Epoxy model that creates and binds a SupportContactCategoryItemView. buildView makes the view in
 * code, bind copies the category and listener onto it, and handlePostBind then sets the button
 * text from that category. equals and hashCode compare the category by value but the listener only
 * by whether it is null, and the diffing bind skips fields by the same rule.
 */
package com.galrotro.android.support.ui.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import java.util.BitSet

open class SupportContactCategoryItemViewModel_ : EpoxyModel<SupportContactCategoryItemView>(), GeneratedModel<SupportContactCategoryItemView>, SupportContactCategoryItemViewModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    /**
     * Must be set before the model is bound: both bind paths read it with !!, so a model without a
     * category throws a NullPointerException there.
     */
    @JvmField
    var supportCategory_SupportCategory: SupportCategory? = null

    @JvmField
    var listener_Listener: SupportContactCategoryItemView.Listener? = null

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: SupportContactCategoryItemView,
        position: Int,
    ) {
    }

    /**
     * Runs after bind, so the view's supportCategory is already assigned; its title goes to
     * setTextOrGoneIfEmpty on the button.
     */
    override fun handlePostBind(
        `object`: SupportContactCategoryItemView,
        position: Int,
    ) {
        val buttonAction: GalroTroButton = `object`.binding.buttonAction
        buttonAction.setTextOrGoneIfEmpty(`object`.supportCategory.title)
    }

    override fun id(
        idHash1: Long,
    ): SupportContactCategoryItemViewModel_ {
        super.id(idHash1)
        return this
    }

    override fun id(
        key: CharSequence?,
    ): SupportContactCategoryItemViewModel_ {
        super.id(key)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg key2: CharSequence?,
    ): SupportContactCategoryItemViewModel_ {
        super.id(key1, *key2)
        return this
    }

    /**
     * The view comes from buildView instead, so anything that asks this model for a layout
     * resource fails here.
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
        `object`: SupportContactCategoryItemView,
    ) {
        `object`.supportCategory = supportCategory_SupportCategory!!
        `object`.listener = listener_Listener
    }

    /**
     * Pushes only fields that differ from the previous model. The listener is checked by null-ness
     * alone: if the old model held listener A and this one holds B, both are non-null, the test is
     * false, and the view keeps A.
     */
    override fun bind(
        `object`: SupportContactCategoryItemView,
        previousModel: EpoxyModel<*>,
    ) {
        if (!(previousModel is SupportContactCategoryItemViewModel_)) {
            bind(`object`)
            return
        }
        if (supportCategory_SupportCategory != previousModel.supportCategory_SupportCategory) {
            `object`.supportCategory = supportCategory_SupportCategory!!
        }
        if (listener_Listener == null != (previousModel.listener_Listener == null)) {
            `object`.listener = listener_Listener
        }
    }

    /**
     * Clears the callback so a recycled view tapped before its next bind cannot reach the previous
     * model's listener; supportCategory keeps its old value.
     */
    override fun unbind(
        `object`: SupportContactCategoryItemView,
    ) {
        `object`.listener = null
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height fitted to content.
     */
    override fun buildView(
        parent: ViewGroup,
    ): View = SupportContactCategoryItemView(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        `object`: SupportContactCategoryItemView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        `object`: SupportContactCategoryItemView,
    ) {
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is SupportContactCategoryItemViewModel_) return false
        if (!super.equals(other)) return false
        if (supportCategory_SupportCategory != other.supportCategory_SupportCategory) {
            return false
        }
        if (listener_Listener == null != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    /**
     * Mixes the same inputs as equals, the listener adding only 1 or 0, so equal models give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + (supportCategory_SupportCategory?.hashCode() ?: 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    override fun toString(): String = "SupportContactCategoryItemViewModel_{supportCategory_SupportCategory=$supportCategory_SupportCategory, listener_Listener=$listener_Listener}" + super.toString()
}
