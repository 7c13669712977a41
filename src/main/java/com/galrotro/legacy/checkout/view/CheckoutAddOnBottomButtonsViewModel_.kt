/*
 * Epoxy model that builds CheckoutAddOnBottomButtonsView in code and pushes the loading flag, item
 * count and listener onto it. Builder setters record props, and bind copies them to the view, or
 * only the changed ones when diffing against an earlier model of this type. handlePostBind then
 * renders the view from those props: progress visibility and tint, button label, clickability and
 * colors. equals and hashCode look at the listener only by presence, and unbind clears it.
 */
package com.galrotro.legacy.checkout.view

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.design.typography.Typestyles
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat

/**
 * Epoxy model for [CheckoutAddOnBottomButtonsView].
 */
open class CheckoutAddOnBottomButtonsViewModel_() : EpoxyModel<CheckoutAddOnBottomButtonsView>(), GeneratedModel<CheckoutAddOnBottomButtonsView>, CheckoutAddOnBottomButtonsViewModelBuilder {
    @JvmField
    var loading_Boolean: Boolean = false
    @JvmField
    var itemsSelected_Int: Int = 0
    @JvmField
    var listener_Listener: CheckoutAddOnBottomButtonsView.Listener? = null

    /**
     * A previous model of another type gets every prop written. One of this type gets only the
     * props whose values differ; for example, going from loading false to true with the same count
     * rewrites just isLoading.
     */
    override fun bind(view: CheckoutAddOnBottomButtonsView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is CheckoutAddOnBottomButtonsViewModel_) {
            view.isLoading = loading_Boolean
            view.itemsSelected = itemsSelected_Int
            view.listener = listener_Listener
        } else {
            if (loading_Boolean != previouslyBoundModel.loading_Boolean) {
                view.isLoading = loading_Boolean
            }
            if (itemsSelected_Int != previouslyBoundModel.itemsSelected_Int) {
                view.itemsSelected = itemsSelected_Int
            }
            // The listener is set again only when it switches between null and non-null, matching
            // how equals treats it.
            if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
                view.listener = listener_Listener
            }
        }
    }

    override fun id(id: Long): CheckoutAddOnBottomButtonsViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CheckoutAddOnBottomButtonsViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CheckoutAddOnBottomButtonsViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * onMutation runs before each write so Epoxy can check that the model may still change, and
     * each setter returns this for chaining.
     */
    override fun loading(loading: Boolean): CheckoutAddOnBottomButtonsViewModel_ {
        onMutation()
        this.loading_Boolean = loading
        return this
    }

    override fun itemsSelected(itemsSelected: Int): CheckoutAddOnBottomButtonsViewModel_ {
        onMutation()
        this.itemsSelected_Int = itemsSelected
        return this
    }

    override fun listener(listener: CheckoutAddOnBottomButtonsView.Listener?
    ): CheckoutAddOnBottomButtonsViewModel_ {
        onMutation()
        this.listener_Listener = listener
        return this
    }

    /**
     * Full bind, used when there is no previous model to diff against.
     */
    override fun bind(view: CheckoutAddOnBottomButtonsView) {
        view.isLoading = loading_Boolean
        view.itemsSelected = itemsSelected_Int
        view.listener = listener_Listener
    }

    override fun buildView(parent: ViewGroup): View {
        val view = CheckoutAddOnBottomButtonsView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckoutAddOnBottomButtonsViewModel_) {
            return false
        }
        // The base comparison, covering state such as the id, runs before the props are compared.
        if (!super.equals(other)) {
            return false
        }
        if (loading_Boolean != other.loading_Boolean) {
            return false
        }
        if (itemsSelected_Int != other.itemsSelected_Int) {
            return false
        }
        return (listener_Listener == null) == (other.listener_Listener == null)
    }

    /**
     * The view is built in buildView, so there is no layout resource.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The row fills every span of a grid row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * This runs after bind, so it reads the props already copied onto the view rather than the
     * model fields.
     */
    override fun handlePostBind(view: CheckoutAddOnBottomButtonsView, position: Int) {
        val binding = view.binding
        binding.progress.visibility = if (view.isLoading) View.VISIBLE else View.GONE

        val progress = binding.progress
        val indeterminateDrawable = progress.indeterminateDrawable
        // The tint depends only on whether anything is selected: 0 items take the first color, and
        // 1 or more take the second.
        val progressColor = if (view.itemsSelected == 0) {
            getThemeColorCompat(2130969732, progress.context)
        } else {
            getColorCompat(progress.context, 2131100414)
        }
        indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        progress.indeterminateDrawable = indeterminateDrawable

        val add = binding.add
        // Clicks are turned off while loading so the listener cannot fire during the progress
        // state.
        add.isClickable = !view.isLoading
        // The label is hidden while the progress indicator is shown
        add.text = if (view.isLoading) "" else add.context.getString(if (view.itemsSelected == 0) 2131952873 else 2131952920)

        // The background and text color attributes use the same zero/non-zero split; for example,
        // itemsSelected 3 picks the second pair for both.
        val (backgroundAttr, textColorAttr) = if (view.itemsSelected == 0) {
            2130969688 to 2130969732
        } else {
            2130969685 to 2130969733
        }
        add.backgroundTintList = ColorStateList.valueOf(add.getThemeColorCompat(backgroundAttr))
        with(Typestyles) { add.setTextColorAttr(textColorAttr) }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: CheckoutAddOnBottomButtonsView, position: Int) {
    }

    /**
     * The hash mirrors equals. For example, loading true, 2 items and a listener fold in 1, 2 and
     * 1 in that order after the shifted base hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four constant slots precede the props in the hash
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + if (loading_Boolean) 1 else 0
        result = 31 * result + itemsSelected_Int
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    /**
     * A fixed string id keeps this row's identity the same across list rebuilds.
     */
    fun idBottomButtons() {
        super.id("bottom_buttons")
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutAddOnBottomButtonsView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAddOnBottomButtonsView) {
    }

    override fun toString(): String {
        return "CheckoutAddOnBottomButtonsViewModel_{" +
            "loading_Boolean=" + loading_Boolean +
            ", itemsSelected_Int=" + itemsSelected_Int +
            ", listener_Listener=" + listener_Listener +
            "}" +
            super.toString()
    }

    /**
     * Only the listener is cleared, so a recycled view cannot call back into an earlier binding's
     * listener, while the other props stay until the next bind.
     */
    override fun unbind(view: CheckoutAddOnBottomButtonsView) {
        view.listener = null
    }
}
