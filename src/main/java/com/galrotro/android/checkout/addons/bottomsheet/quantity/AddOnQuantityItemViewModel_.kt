/*
 * Describes one AddOnQuantityItemView row for an Epoxy list. buildView creates the view in code,
 * bind copies quantity, last flag, selection flag and listener onto it, and handlePostBind then
 * draws the button from those view fields. equals and hashCode use the same four fields, comparing
 * listeners only by whether they are null.
 */
package com.galrotro.android.checkout.addons.bottomsheet.quantity

import android.view.ViewGroup
import android.widget.Button
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroButton
import java.util.BitSet

open class AddOnQuantityItemViewModel_() : EpoxyModel<AddOnQuantityItemView>(), GeneratedModel<AddOnQuantityItemView> {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

    @JvmField
    var quantity_Int: Int = 0

    @JvmField
    var last_Boolean: Boolean = false

    @JvmField
    var alreadySelected_Boolean: Boolean = false

    @JvmField
    var listener_Listener: AddOnQuantityItemView.Listener? = null

    /**
     * The view is built in code with full width and wrapped height, which is why getDefaultLayout
     * throws instead of naming a layout.
     */
    override fun buildView(parent: ViewGroup): AddOnQuantityItemView {
        val view = AddOnQuantityItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * If the previous model is another type, all four fields are written; otherwise only those
     * that differ. Example: previous quantity 2 and new quantity 3 with the other fields equal
     * reassigns only view.quantity.
     */
    override fun bind(view: AddOnQuantityItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddOnQuantityItemViewModel_) {
            view.isLast = last_Boolean
            view.quantity = quantity_Int
            // The !! throws if no listener was set on the model.
            view.listener = listener_Listener!!
            view.alreadySelected = alreadySelected_Boolean
            return
        }

        val previousModel = previouslyBoundModel
        if (last_Boolean != previousModel.last_Boolean) {
            view.isLast = last_Boolean
        }

        if (quantity_Int != previousModel.quantity_Int) {
            view.quantity = quantity_Int
        }

        // Only a change in null-ness reassigns the listener here.
        if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
            view.listener = listener_Listener!!
        }

        if (alreadySelected_Boolean != previousModel.alreadySelected_Boolean) {
            view.alreadySelected = alreadySelected_Boolean
        }

    }

    /**
     * Writes every field unconditionally, so the listener must be non-null.
     */
    override fun bind(view: AddOnQuantityItemView) {
        view.isLast = last_Boolean
        view.quantity = quantity_Int
        view.listener = listener_Listener!!
        view.alreadySelected = alreadySelected_Boolean
    }

    /**
     * Nothing is cleared, so the view keeps its last values and listener until it is bound again.
     */
    override fun unbind(view: AddOnQuantityItemView) {
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is AddOnQuantityItemViewModel_) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        val that = other
        if (quantity_Int != that.quantity_Int) {
            return false
        }

        if (last_Boolean != that.last_Boolean) {
            return false
        }

        if (alreadySelected_Boolean != that.alreadySelected_Boolean) {
            return false
        }

        // Two models count as equal here whenever both listeners are null or both are non-null.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false
        }

        return true
    }

    /**
     * Uses the same fields as equals, with booleans as 1 or 0 and the listener counted only by
     * presence.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + quantity_Int
        result = 31 * result + (if (last_Boolean) 1 else 0)
        result = 31 * result + (if (alreadySelected_Boolean) 1 else 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AddOnQuantityItemViewModel_{" +
                "quantity_Int=" + quantity_Int +
                ", last_Boolean=" + last_Boolean +
                ", alreadySelected_Boolean=" + alreadySelected_Boolean +
                ", listener_Listener=" + listener_Listener +
                "}" +
                super.toString()
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Runs after bind and reads the view's fields, so it reflects values from either bind variant.
     */
    override fun handlePostBind(view: AddOnQuantityItemView, position: Int) {
        val button: Button = view.findViewById<GalroTroButton>(R.id.quantity_text)!!
        button.isPressed = view.alreadySelected
        button.text = view.quantity.toString()
        val params = button.layoutParams as ViewGroup.MarginLayoutParams
        // Extra bottom spacing after the last item only
        params.bottomMargin = dpToPx(if (view.isLast) 16 else 0, button.context)
        button.layoutParams = params
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, view: AddOnQuantityItemView, position: Int) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: AddOnQuantityItemView) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: AddOnQuantityItemView) {
    }

    override fun id(id: CharSequence?): EpoxyModel<AddOnQuantityItemView> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?, vararg otherIds: CharSequence?): EpoxyModel<AddOnQuantityItemView> {
        super.id(id, *otherIds)
        return this
    }

    override fun id(id: Long): EpoxyModel<AddOnQuantityItemView> {
        super.id(id)
        return this
    }

    /**
     * Returning the full span count makes each row fill a whole grid line.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }
}
