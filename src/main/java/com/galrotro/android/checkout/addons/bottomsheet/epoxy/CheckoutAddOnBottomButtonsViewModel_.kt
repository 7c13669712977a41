/*
 * Epoxy model that builds the bottom buttons view in code and copies its three model fields onto
 * the view on bind. handlePostBind then reads those values back from the view to set the spinner
 * tint, button text, clickability, background and text color, so it depends on bind having run
 * first. The diffing bind overload copies only the fields that differ from the previous model.
 * equals and hashCode look at the listener only by whether it is null, matching that check.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.getColorCompat
import java.util.BitSet
import kotlinx.android.synthetic.main.view_checkout_add_on_bottom_buttons.view.add
import kotlinx.android.synthetic.main.view_checkout_add_on_bottom_buttons.view.progress

/**
 * Generated file. Do not modify!
 */
open class CheckoutAddOnBottomButtonsViewModel_ : EpoxyModel<CheckoutAddOnBottomButtonsView>(),
    GeneratedModel<CheckoutAddOnBottomButtonsView> {

    @JvmField
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)
    @JvmField
    var loading_Boolean: Boolean = false
    @JvmField
    var listener_Listener: CheckoutAddOnBottomButtonsView.Listener? = null
    @JvmField
    var itemsSelected_Int: Int = 0

    /**
     * Sizes the view to the full parent width and to its content height; getDefaultLayout throws,
     * so views come only from here.
     */
    override fun buildView(parent: ViewGroup): CheckoutAddOnBottomButtonsView {
        val view = CheckoutAddOnBottomButtonsView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: CheckoutAddOnBottomButtonsView,
        position: Int
    ) {
    }

    /**
     * Worked case: with isLoading false and itemsSelected 0, the button shows the skip string on
     * the white background with primary text, and the spinner is tinted primary. With
     * itemsSelected 2 it shows the continue string on the blue background with inverse text, and
     * the spinner is tinted white.
     */
    override fun handlePostBind(
        view: CheckoutAddOnBottomButtonsView,
        position: Int
    ) {
        view.progress.isVisible = view.isLoading
        val progressBar: ProgressBar = view.progress
        val indeterminateDrawable: Drawable = progressBar.indeterminateDrawable
        indeterminateDrawable.setColorFilter(
            progressBar.context.getColorCompat(
                when (view.itemsSelected == 0) {
                    true -> R.color.sg_brand_text_primary
                    false -> R.color.sg_white
                }
            ),
            PorterDuff.Mode.SRC_IN
        )
        progressBar.indeterminateDrawable = indeterminateDrawable

        // While loading, the button ignores clicks and its text is empty.
        view.add.isClickable = !view.isLoading
        view.add.text = when (view.isLoading) {
            true -> ""
            false -> when (view.itemsSelected == 0) {
                true -> view.add.context.getString(R.string.sg_add_ons_skip)
                false -> view.add.context.getString(R.string.sg_continue)
            }
        }
        @DrawableRes val buttonDrawableRes: Int
        @ColorRes val textColorRes: Int

        // Background and text color depend only on itemsSelected, not on isLoading.
        when (view.itemsSelected != 0) {
            true -> {
                buttonDrawableRes = R.drawable.sg_brand_button_blue
                textColorRes = R.color.sg_brand_text_inverse
            }
            false -> {
                buttonDrawableRes = R.drawable.sg_brand_button_white
                textColorRes = R.color.sg_brand_text_primary
            }
        }

        view.add.setBackgroundResource(buttonDrawableRes)
        view.add.setTextColor(view.add.context.getColorCompat(textColorRes))
    }

    /**
     * Copies the model fields onto the view; they stay there until the next bind, since unbind
     * does not reset them.
     */
    override fun bind(view: CheckoutAddOnBottomButtonsView) {
        super.bind(view)
        view.isLoading = loading_Boolean
        // The !! throws NullPointerException if the model is bound without a listener.
        view.listener = listener_Listener!!
        view.itemsSelected = itemsSelected_Int
    }

    override fun bind(
        view: CheckoutAddOnBottomButtonsView,
        previousModel: EpoxyModel<*>
    ) {
        // When the previous model is a different type, nothing can be compared, so every field is
        // copied as in the plain bind.
        if (previousModel !is CheckoutAddOnBottomButtonsViewModel_) {
            super.bind(view)
            view.isLoading = loading_Boolean
            view.listener = listener_Listener!!
            view.itemsSelected = itemsSelected_Int
            return
        }
        val that = previousModel
        if (loading_Boolean != that.loading_Boolean) {
            view.isLoading = loading_Boolean
        }
        // The listener is reassigned only when its nullness changes, so replacing one non-null
        // listener with another does not reach the view here.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener!!
        }
        if (itemsSelected_Int != that.itemsSelected_Int) {
            view.itemsSelected = itemsSelected_Int
        }
    }

    override fun unbind(view: CheckoutAddOnBottomButtonsView) {
        super.unbind(view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAddOnBottomButtonsView) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutAddOnBottomButtonsView
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun id(id: CharSequence?): CheckoutAddOnBottomButtonsViewModel_ {
        super.id(id)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): CheckoutAddOnBottomButtonsViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(id: Long): CheckoutAddOnBottomButtonsViewModel_ {
        super.id(id)
        return this
    }

    /**
     * Two models are equal when Epoxy's base fields match, both or neither have a listener, and
     * loading and itemsSelected match; which listener instance is held is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckoutAddOnBottomButtonsViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if ((listener_Listener == null) != (other.listener_Listener == null)) {
            return false
        }
        if (loading_Boolean != other.loading_Boolean) {
            return false
        }
        return itemsSelected_Int == other.itemsSelected_Int
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The four unset model-level listeners each contribute 0
        for (i in 0 until 4) {
            result = 31 * result
        }
        // Example: with a listener, loading false and itemsSelected 3, these three steps add 1,
        // then 0, then 3 to successive multiples of 31.
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        result = 31 * result + (if (loading_Boolean) 1 else 0)
        result = 31 * result + itemsSelected_Int
        return result
    }

    override fun toString(): String {
        return "CheckoutAddOnBottomButtonsViewModel_{" +
            "listener_Listener=" + listener_Listener +
            ", loading_Boolean=" + loading_Boolean +
            ", itemsSelected_Int=" + itemsSelected_Int +
            "}" + super.toString()
    }

    /**
     * Takes the whole row in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Returns the same view type, 0, for every instance of this model.
     */
    public override fun getViewType(): Int {
        return 0
    }
}
