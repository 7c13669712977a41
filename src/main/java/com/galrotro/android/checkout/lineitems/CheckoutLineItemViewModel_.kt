/*
 * Describes one line-item row for an Epoxy list. Builder-style setters record the item and side
 * padding, buildView creates the row in code, bind copies both fields onto it, and handlePostBind
 * then styles the row from the bound item. When the view last held a model of this type, only
 * changed fields are copied. equals and hashCode cover the same two fields plus the base model's
 * state. data must be set before any bind, because both bind overloads dereference it with !!.
 */
package com.galrotro.android.checkout.lineitems

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.LineItemRole
import java.util.BitSet

internal open class CheckoutLineItemViewModel_ : EpoxyModel<CheckoutLineItemView>(), GeneratedModel<CheckoutLineItemView> {
    @JvmField
    var data_LineItem: LineItem? = null

    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    @JvmField
    var paddingLeftRight_Int: Int = 0

    fun data(data: LineItem): CheckoutLineItemViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        data_LineItem = data
        return this
    }

    fun paddingLeftRight(paddingLeftRight: Int): CheckoutLineItemViewModel_ {
        onMutation()
        paddingLeftRight_Int = paddingLeftRight
        return this
    }

    override fun bind(view: CheckoutLineItemView) {
        view.data = data_LineItem!!
        view.paddingLeftRight = paddingLeftRight_Int
    }

    override fun bind(view: CheckoutLineItemView, previouslyBoundModel: EpoxyModel<*>) {
        // A model of another class last used this view, so both fields are written.
        if (previouslyBoundModel !is CheckoutLineItemViewModel_) {
            view.data = data_LineItem!!
            view.paddingLeftRight = paddingLeftRight_Int
        } else {
            // Fields are compared with equals, so an equal LineItem from a new list leaves the
            // view as it is. An unchanged padding also stays on the view, which handlePostBind
            // still reads.
            if (data_LineItem != previouslyBoundModel.data_LineItem) {
                view.data = data_LineItem!!
            }
            if (paddingLeftRight_Int != previouslyBoundModel.paddingLeftRight_Int) {
                view.paddingLeftRight = paddingLeftRight_Int
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val layout = CheckoutLineItemView(parent.context)
        // Width fills the parent and height wraps the content; no layout resource is used, which
        // is why getDefaultLayout throws.
        layout.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return layout
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckoutLineItemViewModel_) {
            return false
        }
        // The base model's own state must match too before the two fields are compared.
        if (!super.equals(other)) {
            return false
        }
        if (data_LineItem != other.data_LineItem) {
            return false
        }
        return paddingLeftRight_Int == other.paddingLeftRight_Int
    }

    override fun hashCode(): Int {
        // Folds in fields with multiplier 31 over the same fields equals checks, so equal models
        // hash alike.
        var result = super.hashCode()
        // Four unused slots, each contributing 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (data_LineItem?.hashCode() ?: 0)
        result = 31 * result + paddingLeftRight_Int
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: CheckoutLineItemView, position: Int) {}

    /**
     * Runs after bind, so view.data is the current item; styling is reapplied on every bind,
     * including partial ones where no field changed.
     */
    override fun handlePostBind(view: CheckoutLineItemView, position: Int) {
        val context = view.context

        // A Total row gets the primary text color and 6 dp top and bottom padding; any other role
        // gets the secondary color and 1 dp.
        val red = if (view.data.role == LineItemRole.Total) {
            R.color.sg_brand_text_primary
        } else {
            R.color.sg_brand_text_secondary
        }

        val colorPrimaryTextId = ContextCompat.getColor(context, red)

        val paddingTop = if (view.data.role == LineItemRole.Total) {
            6
        } else {
            1
        }

        val padding = paddingTop.dpToPx(view.context)
        // Left and right use the view's padding, already in px; the same vertical value goes on
        // top and bottom.
        view.setPadding(view.paddingLeftRight, padding, view.paddingLeftRight, padding)

        view.findViewById<GalroTroTextView>(R.id.text_label)!!.setTextColor(colorPrimaryTextId)
        view.findViewById<GalroTroTextView>(R.id.text_price)!!.setTextColor(colorPrimaryTextId)

        val textLabel = view.findViewById<GalroTroTextView>(R.id.text_label)!!
        // Setting the text first clears any suffix appended by an earlier bind, so suffixes don't
        // pile up when the view is reused.
        textLabel.text = view.data.label

        // For quantity 3 the label gets the each-suffix formatted with 3 and the unit price;
        // quantity 0 or 1 shows the label alone.
        if (view.data.quantity > 1) {
            val formattedEachPrice = CheckoutLineItemView.CURRENCY_FORMAT.format(view.data.unitPrice)
            textLabel.append(
                view.resources.getString(
                    R.string.checkout_line_item_each_suffix,
                    view.data.quantity,
                    formattedEachPrice
                )
            )
        }

        val textPrice = view.findViewById<GalroTroTextView>(R.id.text_price)!!
        // The price column shows the line total, not the unit price.
        textPrice.text = CheckoutLineItemView.CURRENCY_FORMAT.format(view.data.totalPrice)
    }

    override fun id(id: Long): CheckoutLineItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CheckoutLineItemViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CheckoutLineItemViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutLineItemView
    ) {}

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutLineItemView) {}

    override fun unbind(view: CheckoutLineItemView) {}

    override fun toString(): String {
        return "CheckoutLineItemViewModel_{data_LineItem=$data_LineItem, paddingLeftRight_Int=$paddingLeftRight_Int}" +
            super.toString()
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Takes every span, so the row fills the full width of a grid.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }
}
