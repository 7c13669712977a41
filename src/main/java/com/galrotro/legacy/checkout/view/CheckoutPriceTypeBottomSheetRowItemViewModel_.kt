/*
 * Describes one price-type row of a checkout bottom sheet as an Epoxy model. It builds the row
 * view in code and pushes three attributes onto it in bind: view model, index and listener.
 * handlePostBind then fills the view's texts, the visibility of the description and "more"
 * controls, and the enabled state of the add and subtract buttons. Each builder setter records its
 * attribute in a bit set and calls onMutation before storing the value. equals, hashCode and the
 * diffing bind look only at whether the listener is null.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.BitSet

class CheckoutPriceTypeBottomSheetRowItemViewModel_ :
    EpoxyModel<CheckoutPriceTypeBottomSheetRowItemView>(), GeneratedModel<CheckoutPriceTypeBottomSheetRowItemView>,
    CheckoutPriceTypeBottomSheetRowItemViewModelBuilder {
    /**
     * Bit 0 marks the view model, bit 1 the index and bit 2 the listener, each set by its builder
     * method below.
     */
    val assignedAttributes_epoxyGeneratedModel = BitSet(3)

    /**
     * This must be set before bind, because bind dereferences it with !! and an unset view model
     * throws there.
     */
    var viewModel_ViewModel: CheckoutPriceTypeBottomSheetRowItemView.Companion.ViewModel? = null

    var index_Int: Int = 0

    var listener_Listener: CheckoutPriceTypeBottomSheetRowItemView.Companion.Listener? = null

    override fun handlePreBind(
        holder: com.airbnb.epoxy.EpoxyViewHolder,
        view: CheckoutPriceTypeBottomSheetRowItemView,
        position: Int
    ) {
    }

    // Fills the row's views from the bound price type.
    override fun handlePostBind(view: CheckoutPriceTypeBottomSheetRowItemView, position: Int) {
        val priceType = view.viewModel.priceType
        val binding = view.binding
        binding.title.text = priceType.name
        // The price must be non-null, or the !! throws after the title is set but before the
        // subtitle is.
        val price = priceType.price!!
        // The subtitle is a string resource whose argument is the price, formatted by the view's
        // no-decimal currency formatter.
        val subTitle = view.context.getString(2131953209, view.noDecimalCurrencyFormat.invoke(price))
        binding.subTitle.text = subTitle
        binding.quantity.text = priceType.quantity.toString()
        val description = binding.description
        description.setTextOrGoneIfEmpty(priceType.description)
        val globalLayoutListener = view.globalLayoutListener
        // With a description, the "more" control starts hidden and the view's global layout
        // listener is registered. Without one, that listener is removed and both the description
        // and "more" are hidden.
        if (priceType.description.isNotNullOrEmpty()) {
            description.visibility = View.VISIBLE
            view.maxLinesExceeded = false
            binding.more.visibility = View.GONE
            if (!view.maxLinesExceeded) {
                view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            }
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            description.visibility = View.GONE
            binding.more.visibility = View.GONE
        }
        // Whether add and subtract are enabled comes from the view model, not from the quantity
        // shown.
        binding.subtract.isEnabled = view.viewModel.enableSubtractButton
        binding.add.isEnabled = view.viewModel.enableAddButton
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: CheckoutPriceTypeBottomSheetRowItemView
    ) {
    }

    /**
     * Sets all three attributes unconditionally, and a missing view model throws at the !!.
     */
    override fun bind(view: CheckoutPriceTypeBottomSheetRowItemView) {
        view.index = index_Int
        view.listener = listener_Listener
        view.viewModel = viewModel_ViewModel!!
    }

    /**
     * A previous model of another type gets a full rebind. Otherwise only the attributes that
     * differ from the previous model are reassigned.
     */
    override fun bind(view: CheckoutPriceTypeBottomSheetRowItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is CheckoutPriceTypeBottomSheetRowItemViewModel_) {
            view.index = index_Int

            view.listener = listener_Listener

            view.viewModel = viewModel_ViewModel!!
            return
        }
        val that = previouslyBoundModel
        if (index_Int != that.index_Int) {
            view.index = index_Int
        }

        // The listener is reassigned only when it switches between null and non-null. Swapping one
        // non-null listener for another leaves the old one on the view, which matches equals.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }

        // Compared with the view model's equals, so an equal but distinct instance is not pushed
        // to the view again.
        if (viewModel_ViewModel != that.viewModel_ViewModel) {
            view.viewModel = viewModel_ViewModel!!
        }
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutPriceTypeBottomSheetRowItemView
    ) {
    }

    override fun getDefaultLayout(): Int {
        // The view is always created in buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The row spans every column, for example 2 of 2 in a two-column grid.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun buildView(parent: ViewGroup): View {
        val view = CheckoutPriceTypeBottomSheetRowItemView(parent.context)
        // The row takes the parent's full width, and its height wraps its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun unbind(view: CheckoutPriceTypeBottomSheetRowItemView) {
        // Only the listener is cleared, while the index and view model stay on the view until the
        // next bind.
        view.listener = null
    }

    override fun toString(): String {
        return "CheckoutPriceTypeBottomSheetRowItemViewModel_{" +
            "viewModel_ViewModel=" + viewModel_ViewModel +
            ", index_Int=" + index_Int +
            ", listener_Listener=" + listener_Listener +
            "}" +
            super.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckoutPriceTypeBottomSheetRowItemViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (viewModel_ViewModel != other.viewModel_ViewModel) return false
        if (index_Int != other.index_Int) return false
        // Listeners are compared only by nullness, so two models with different non-null listeners
        // count as equal.
        if ((listener_Listener == null) != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four fixed zero-valued terms.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (viewModel_ViewModel?.hashCode() ?: 0)
        result = 31 * result + index_Int
        // The listener adds 1 or 0, which keeps hashCode consistent with equals comparing only
        // nullness.
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    fun id(id: String?): CheckoutPriceTypeBottomSheetRowItemViewModel_ {
        super.id(id)
        return this
    }

    fun viewModel(viewModel: CheckoutPriceTypeBottomSheetRowItemView.Companion.ViewModel): CheckoutPriceTypeBottomSheetRowItemViewModel_ {
        // Each setter marks its bit and calls onMutation before storing, which lets Epoxy reject
        // changes made after the model was added.
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.viewModel_ViewModel = viewModel
        return this
    }

    fun index(index: Int): CheckoutPriceTypeBottomSheetRowItemViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.index_Int = index
        return this
    }

    fun listener(listener: CheckoutPriceTypeBottomSheetRowItemView.Companion.Listener?): CheckoutPriceTypeBottomSheetRowItemViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(2)
        onMutation()
        this.listener_Listener = listener
        return this
    }

    /**
     * These id overloads keep the base behaviour and only return this for chaining.
     */
    override fun id(id: Long): EpoxyModel<CheckoutPriceTypeBottomSheetRowItemView> {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?): EpoxyModel<CheckoutPriceTypeBottomSheetRowItemView> {
        super.id(key1)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg keys: CharSequence?
    ): EpoxyModel<CheckoutPriceTypeBottomSheetRowItemView> {
        super.id(key1, *keys)
        return this
    }
}
