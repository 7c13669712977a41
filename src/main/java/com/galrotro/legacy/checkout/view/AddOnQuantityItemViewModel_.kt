/*
 * Holds the four properties of an add-on quantity row, builds the row view in code, and copies the
 * properties onto that view when a list binds it. Each setter calls onMutation before it stores
 * the value and returns the model so calls can be chained. The two-argument bind copies only the
 * properties that differ from the previously bound model. handlePostBind then redraws the button's
 * pressed state, label and bottom margin from the view's properties. Equality and hashing look at
 * the listener only for whether it is null.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroButton

class AddOnQuantityItemViewModel_ : EpoxyModel<AddOnQuantityItemView>(), GeneratedModel<AddOnQuantityItemView>, AddOnQuantityItemViewModelBuilder {
    @JvmField
    var quantity_Int: Int = 0
    @JvmField
    var last_Boolean: Boolean = false
    @JvmField
    var alreadySelected_Boolean: Boolean = false
    @JvmField
    var listener_Listener: AddOnQuantityItemView.Listener? = null

    /**
     * @param value quantity to display
     */
    override fun quantity(value: Int): AddOnQuantityItemViewModel_ {
        onMutation()
        quantity_Int = value
        return this
    }

    /**
     * @param value true if this is the last item in the list; it then gets extra bottom spacing.
     */
    override fun isLast(value: Boolean): AddOnQuantityItemViewModel_ {
        onMutation()
        last_Boolean = value
        return this
    }

    /**
     * @param value true if this quantity is already selected
     */
    override fun alreadySelected(value: Boolean): AddOnQuantityItemViewModel_ {
        onMutation()
        alreadySelected_Boolean = value
        return this
    }

    /**
     * @param value callback that fires with the quantity the user has selected
     */
    override fun listener(value: AddOnQuantityItemView.Listener?): AddOnQuantityItemViewModel_ {
        onMutation()
        listener_Listener = value
        return this
    }

    /**
     * The row is created programmatically at full width with height wrapped to content, which is
     * why getDefaultLayout has no layout resource to give.
     */
    override fun buildView(parent: ViewGroup): View {
        return AddOnQuantityItemView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Returns the whole span count, so in a grid the row fills a full line; with 3 spans it
     * returns 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    override fun bind(view: AddOnQuantityItemView) {
        view.isLast = last_Boolean
        view.quantity = quantity_Int
        view.listener = listener_Listener
        view.alreadySelected = alreadySelected_Boolean
    }

    override fun bind(view: AddOnQuantityItemView, previouslyBoundModel: EpoxyModel<*>) {
        // A model of another class gives nothing to compare against, so every property is copied,
        // as in the single-argument bind.
        if (previouslyBoundModel !is AddOnQuantityItemViewModel_) {
            view.isLast = last_Boolean
            view.quantity = quantity_Int
            view.listener = listener_Listener
            view.alreadySelected = alreadySelected_Boolean
            return
        }
        val that = previouslyBoundModel
        if (last_Boolean != that.last_Boolean) {
            view.isLast = last_Boolean
        }
        if (quantity_Int != that.quantity_Int) {
            view.quantity = quantity_Int
        }
        // The listener is reassigned only when it changes between null and non-null; replacing one
        // non-null listener with another leaves the earlier one on the view.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }
        if (alreadySelected_Boolean != that.alreadySelected_Boolean) {
            view.alreadySelected = alreadySelected_Boolean
        }
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: AddOnQuantityItemView,
        position: Int
    ) {
    }

    override fun handlePostBind(
        view: AddOnQuantityItemView,
        position: Int
    ) {
        // This runs after bind, so it reads the values already copied onto the view: pressed
        // mirrors alreadySelected, and the label is the quantity as text, for example 3 becomes
        // "3".
        val quantityText: GalroTroButton = view.binding.quantityText
        quantityText.isPressed = view.alreadySelected
        quantityText.text = view.quantity.toString()
        val params = quantityText.layoutParams as ViewGroup.MarginLayoutParams
        val context: Context = quantityText.context
        // Only the last item gets extra bottom spacing
        params.bottomMargin = (if (view.isLast) 16 else 0).dpToPx(context)
        // Assigning the edited params back applies the margin, which dpToPx has converted from 16
        // or 0 dp into pixels for this context.
        quantityText.layoutParams = params
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: AddOnQuantityItemView
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: AddOnQuantityItemView
    ) {
    }

    override fun unbind(view: AddOnQuantityItemView) {
        // With the listener cleared, a tap on the unbound view calls nothing, because the click
        // handler uses a null-safe call.
        view.listener = null
    }

    override fun toString(): String {
        return "AddOnQuantityItemViewModel_{" +
                "quantity_Int=" + quantity_Int +
                ", last_Boolean=" + last_Boolean +
                ", alreadySelected_Boolean=" + alreadySelected_Boolean +
                ", listener_Listener=" + listener_Listener +
                "}" + super.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddOnQuantityItemViewModel_) return false
        if (!super.equals(other)) return false

        if (quantity_Int != other.quantity_Int) return false
        if (last_Boolean != other.last_Boolean) return false
        if (alreadySelected_Boolean != other.alreadySelected_Boolean) return false
        // Only the listener's nullness counts here, matching both the diffing in bind and
        // hashCode.
        if ((listener_Listener == null) != (other.listener_Listener == null)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four always-zero slots precede the props
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // Each property is folded in with the factor 31, and the booleans and listener presence
        // add 1 or 0, so two models that differ only in which non-null listener they hold hash
        // alike.
        result = 31 * result + quantity_Int
        result = 31 * result + (if (last_Boolean) 1 else 0)
        result = 31 * result + (if (alreadySelected_Boolean) 1 else 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    /**
     * These id overloads only narrow the return type, so chained builder calls keep this class.
     */
    override fun id(id: Long): AddOnQuantityItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): AddOnQuantityItemViewModel_ {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): AddOnQuantityItemViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Every model of this class reports view type 0.
     */
    override fun getViewType(): Int {
        return 0
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }
}
