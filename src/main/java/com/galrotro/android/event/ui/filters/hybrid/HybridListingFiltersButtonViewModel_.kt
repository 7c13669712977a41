/*
 * Epoxy model for a HybridListingFiltersButtonView that is created in code rather than inflated
 * from a layout. Epoxy calls buildView to create a full-width view, then bind to clear its uiModel
 * and listener, then handlePostBind to reset its texts and attach a click handler. The id
 * overloads return this so that calls can be chained. Equality and hashing come only from the base
 * EpoxyModel state, so two instances with the same id compare equal.
 */
package com.galrotro.android.event.ui.filters.hybrid

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import java.util.BitSet

public class HybridListingFiltersButtonViewModel_ : EpoxyModel<HybridListingFiltersButtonView>(), GeneratedModel<HybridListingFiltersButtonView>, HybridListingFiltersButtonViewModelBuilder {
    private val `assignedAttributes_`: BitSet = BitSet(2)

    @LayoutRes
    public override fun getDefaultLayout(): Int = throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically."
    )

    public override fun id(id: Long): HybridListingFiltersButtonViewModel_ {
        super.id(id)
        return this
    }

    public override fun id(id: CharSequence?): HybridListingFiltersButtonViewModel_ {
        super.id(id)
        return this
    }

    public override fun id(
        id1: CharSequence?,
        vararg others: CharSequence?
    ): HybridListingFiltersButtonViewModel_ {
        super.id(id1, *others)
        return this
    }

    public override fun bind(view: HybridListingFiltersButtonView) {
        super.bind(view)
        view.uiModel = null
        view.listener = null
    }

    /**
     * Override toString to provide a friendly description of the model for adb or logs
     */
    public override fun toString(): String =
            "HybridListingFiltersButtonViewModel_{uiModel_UiModel=null, listener_Listener=null}" +
                    super.toString()

    /**
     * Returning totalSpanCount makes the item fill its whole row in a grid, so with 3 spans it
     * takes all 3.
     */
    public override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int = totalSpanCount

    public override fun getViewType(): Int = 0

    public override fun buildView(parent: ViewGroup): HybridListingFiltersButtonView {
        val view = HybridListingFiltersButtonView(parent.context)
        // MarginLayoutParams lets the parent apply margins, and the view fills the width while its
        // height wraps its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * The view is reset only when it last showed a different model class; with the same class
     * nothing differs, so the view keeps its values.
     */
    public override fun bind(view: HybridListingFiltersButtonView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HybridListingFiltersButtonViewModel_) {
            view.uiModel = null
            view.listener = null
        }
    }

    public override fun unbind(view: HybridListingFiltersButtonView) {
        super.unbind(view)
    }

    public override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: HybridListingFiltersButtonView
    ) {
    }

    public override fun onVisibilityStateChanged(visibilityState: Int, view: HybridListingFiltersButtonView) {
    }

    public override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: HybridListingFiltersButtonView,
        position: Int
    ) {
    }

    public override fun handlePostBind(`object`: HybridListingFiltersButtonView, position: Int) {
        val view = `object`
        // The view must already hold a ui model when its props are applied
        view.uiModel!!
        // The label is cleared, while the description and the button are cleared and hidden
        // through setTextOrGoneIfEmpty.
        view.binding.label.text = null
        view.binding.description.setTextOrGoneIfEmpty(null)
        view.binding.button.setTextOrGoneIfEmpty(null)
        // The listener and uiModel are read when the click happens rather than at bind time, so
        // later assignments take effect, and a null listener turns the click into a no-op.
        view.setOnClickListener { view.listener?.onButtonClicked(view.uiModel) }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any other class, including other model types, is never equal.
        if (other !is HybridListingFiltersButtonViewModel_) {
            return false
        }
        return super.equals(other)
    }

    public override fun hashCode(): Int {
        // Each unset slot adds zero, so the result is the base hash times 31 to the sixth power,
        // with Int overflow wrapping.
        var result = super.hashCode()
        // Slots for the bind, unbind and visibility listeners and for uiModel and listener, none of which are set
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        return result
    }
}
