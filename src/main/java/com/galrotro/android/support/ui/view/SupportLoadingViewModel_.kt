/*
 * Epoxy model for a loading row with no properties, so bind, the diffing bind and unbind do
 * nothing. buildView creates the view in code and inflates a layout resource into it, equality
 * rests entirely on the EpoxyModel superclass, and idLoading gives the row a fixed id.
 */
package com.galrotro.android.support.ui.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class SupportLoadingViewModel_ : EpoxyModel<SupportLoadingView>(), GeneratedModel<SupportLoadingView>, SupportLoadingViewModelBuilder {
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: SupportLoadingView,
        position: Int,
    ) {
    }

    override fun handlePostBind(
        `object`: SupportLoadingView,
        position: Int,
    ) {
    }

    override fun id(
        idHash1: Long,
    ): SupportLoadingViewModel_ {
        super.id(idHash1)
        return this
    }

    override fun id(
        key: CharSequence?,
    ): SupportLoadingViewModel_ {
        super.id(key)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg key2: CharSequence?,
    ): SupportLoadingViewModel_ {
        super.id(key1, *key2)
        return this
    }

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
        `object`: SupportLoadingView,
    ) {
    }

    override fun bind(
        `object`: SupportLoadingView,
        previousModel: EpoxyModel<*>,
    ) {
    }

    override fun unbind(
        `object`: SupportLoadingView,
    ) {
    }

    override fun buildView(
        parent: ViewGroup,
    ): View {
        val context = parent.context
        // Null attrs and a zero default style fill the three-argument constructor, the only one
        // the view declares.
        val view = SupportLoadingView(context, null, 0)
        // Inflate the loading layout into the view
        View.inflate(context, 2131558869, view)
        // Full parent width and content height, the same as the other support rows.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        `object`: SupportLoadingView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        `object`: SupportLoadingView,
    ) {
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is SupportLoadingViewModel_) return false
        if (!super.equals(other)) return false
        return true
    }

    /**
     * With no fields of its own, the superclass hash is only scaled by a constant, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 923521 * result
        return result
    }

    override fun toString(): String = "SupportLoadingViewModel_{}" + super.toString()

    /**
     * Assigns the fixed key "loading"; two models given this id in one list would share an Epoxy
     * id.
     */
    fun idLoading() {
        id("loading")
    }
}
