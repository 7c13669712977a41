/*
 * Holds the data for one add-on row in checkout and pushes it onto a CheckoutAddOnItemView inside
 * an Epoxy list. The four model fields reach the view through bind. When there is no earlier model
 * of this class to diff against, bind sets them all; otherwise it sets only the fields that
 * changed. handlePostBind then reads the view's own properties back to fill the image, texts,
 * price line, quantity, checkbox and keyline. equals and hashCode use the same four fields, the
 * listener only by whether it is null, and addOn must be set before any bind because every bind
 * path dereferences it with !!.
 */
package com.galrotro.legacy.checkout.view

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.legacy.checkout.presentation.AddOnSelection

import java.math.BigDecimal
import java.util.BitSet

open class CheckoutAddOnItemViewModel_ : EpoxyModel<CheckoutAddOnItemView>(), GeneratedModel<CheckoutAddOnItemView>, CheckoutAddOnItemViewModelBuilder {

    /**
     * Required: both bind methods use !! on it, so leaving it null throws a NullPointerException
     * when the row is bound.
     */
    @JvmField var addOn_AddOn: PurchaseProduct.AddOn? = null
    @JvmField val assignedAttributes_epoxyGeneratedModel = BitSet(4)
    /**
     * The diff compares it with equals, so a new but equal selection instance is not sent to the
     * view again.
     */
    @JvmField var addOnSelection_AddOnSelection: AddOnSelection? = null
    /**
     * Copied to the view's isLast; handlePostBind reads it to skip re-pointing the keyline's start
     * on the final row.
     */
    @JvmField var last_Boolean: Boolean = false
    /**
     * Only its null-ness counts in the diff, equals and hashCode, so swapping one non-null
     * listener for another is not pushed to an already bound view by the diffing bind.
     */
    @JvmField var listener_Listener: CheckoutAddOnItemView.Listener? = null

    override fun buildView(parent: ViewGroup): CheckoutAddOnItemView {
        val view = CheckoutAddOnItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Full bind, used when there is no previous model to compare against; it sets all four view
     * properties.
     */
    override fun bind(target: CheckoutAddOnItemView) {
        target.isLast = last_Boolean
        target.addOnSelection = addOnSelection_AddOnSelection
        target.listener = listener_Listener
        target.addOn = addOn_AddOn!!
    }

    /**
     * Receives the model that was bound to this view before. A model of another class gets a full
     * bind; otherwise each property is set only if it differs, e.g. changing last from false to
     * true updates isLast alone.
     */
    override fun bind(target: CheckoutAddOnItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is CheckoutAddOnItemViewModel_) {
            target.isLast = last_Boolean
            target.addOnSelection = addOnSelection_AddOnSelection
            target.listener = listener_Listener
            target.addOn = addOn_AddOn!!
            return
        }
        if (last_Boolean != previousModel.last_Boolean) {
            target.isLast = last_Boolean
        }
        if (addOnSelection_AddOnSelection != previousModel.addOnSelection_AddOnSelection) {
            target.addOnSelection = addOnSelection_AddOnSelection
        }
        if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
            target.listener = listener_Listener
        }
        if (addOn_AddOn != previousModel.addOn_AddOn) {
            target.addOn = addOn_AddOn!!
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: CheckoutAddOnItemView, position: Int) {
    }

    /**
     * Runs after bind and draws the row from the view's current properties, not this model's
     * fields, so values kept from earlier binds that the diff skipped are still used.
     */
    override fun handlePostBind(view: CheckoutAddOnItemView, position: Int) {
        val binding = view.binding
        // The background is one of two colors chosen by isQuantityNonZero, resolved through the
        // price view's context.
        view.setBackgroundColor(
            binding.price.getThemeColorCompat(if (view.isQuantityNonZero) 2130969700 else 2130969698)
        )
        binding.image.loadBlankSafe(view.imageLoader, view.addOn.imageUrl)

        val primaryText = binding.primaryText
        primaryText.setTextColor(
            if (view.isQuantityNonZero) {
                getColorCompat(primaryText.context, 2131100324)
            } else {
                primaryText.getThemeColorCompat(2130969732)
            }
        )
        primaryText.setTextOrGoneIfEmpty(view.addOn.title)
        binding.secondaryText.setTextOrGoneIfEmpty(view.addOn.description)

        // the price type picked in the current selection, if any
        val priceType = view.addOn.priceTypes.firstOrNull { it.id == view.addOnSelection?.priceTypeId }
        // info stays null when there is no selection or no price type matches the selected
        // priceTypeId; that hides both the price and the quantity further down.
        val info = if (priceType != null) {
            val formattedPrice = view.currencyFormatter(priceType.maxPrice)
            // Fees count only when the with-fees price is strictly higher, e.g. 12.50 against
            // 10.00 leaves 2.50 > 0; > compares with compareTo, so 10.0 and 10.00 are equal and
            // give no fees.
            val hasFees = priceType.maxPriceWithFees.subtract(priceType.maxPrice) > BigDecimal.ZERO
            // only single-word labels are shown
            val isSingleWordLabel = priceType.label.split(" ").size <= 1
            // The quantity is passed on only above 1: a selection of 3 passes 3, while 1 or no
            // selection passes null.
            val selectedQuantity = view.addOnSelection?.quantity ?: 0
            // Label example: "Adult" splits into one part and is kept, while "Child ticket" splits
            // into two and is passed as null.
            CheckoutAddOnItemView.PricingTextInfo(
                formattedPrice,
                hasFees,
                if (isSingleWordLabel) priceType.label else null,
                if (selectedQuantity > 1) selectedQuantity else null
            )
        } else {
            null
        }

        if (info != null) {
            val price = binding.price
            // price text color as a hex value for the HTML string
            val priceColorHex = "%06X".format(
                price.getThemeColorCompat(if (view.isQuantityNonZero) 2130969735 else 2130969731) and 0xffffff
            )
            val label = info.label
            val quantity = info.quantity
            // filterNotNull removes a missing label or quantity, so the positions shift. With both
            // there are four arguments (label, color, price, quantity); without a label the color
            // comes first. The string chosen below must expect that order.
            val formatArgs = arrayOf(label, priceColorHex, info.formattedPricePerItem, quantity?.toString())
                .filterNotNull()
                .toTypedArray()
            // One of four strings, picked by whether there are fees and whether there is a label;
            // the quantity plays no part in the choice and is only the last argument, if present.
            val stringRes = if (info.hasFees) {
                if (label != null) 2131951668 else 2131951669
            } else {
                if (label != null) 2131951670 else 2131951671
            }
            // The formatted resource text is parsed as HTML, which is where the hex color is
            // applied; the flag makes CSS color names resolve to CSS values.
            val priceText = Html.fromHtml(
                view.resources.getString(stringRes).format(*formatArgs),
                Html.FROM_HTML_OPTION_USE_CSS_COLORS
            )
            // An unselected add-on with more than one price type hides its price. The price shows
            // when the quantity is nonzero or there is exactly one price type.
            if (!view.isQuantityNonZero && view.addOn.priceTypes.size != 1) {
                price.visibility = View.GONE
            } else {
                price.setText(priceText, TextView.BufferType.SPANNABLE)
                price.visibility = View.VISIBLE
            }
            // The quantity text is formatted only when quantity is above 1; otherwise null is
            // passed.
            binding.quantity.setTextOrGoneIfEmpty(
                if (quantity != null) view.resources.getString(2131951672, quantity) else null
            )
        } else {
            // No matching price type, so both the price and the quantity views are hidden.
            binding.price.visibility = View.GONE
            binding.quantity.visibility = View.GONE
        }

        // The checkbox follows the selection state, not user input.
        binding.checkbox.isChecked = view.isQuantityNonZero
        val keyline = binding.keyline
        if (view.isQuantityNonZero) {
            // INVISIBLE hides the keyline but still lays it out, unlike GONE.
            keyline.visibility = View.INVISIBLE
        } else {
            keyline.visibility = View.VISIBLE
            if (!view.isLast) {
                // align the keyline's start with the image's end
                val constraintSet = ConstraintSet()
                val constraintLayout = binding.constraintLayout
                // clone copies the layout's current constraints first, so connect changes only the
                // keyline's start and applyTo writes the whole set back.
                constraintSet.clone(constraintLayout)
                constraintSet.connect(keyline.id, ConstraintSet.START, binding.image.id, ConstraintSet.END)
                constraintSet.applyTo(constraintLayout)
            }
        }
    }

    /**
     * Clearing the listener keeps a recycled view from calling back into a model that is no longer
     * bound to it.
     */
    override fun unbind(target: CheckoutAddOnItemView) {
        target.listener = null
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAddOnItemView) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, totalHeight: Int, totalWidth: Int, view: CheckoutAddOnItemView) {
    }

    /**
     * The id overloads return this model typed as the subclass, so builder-style calls can be
     * chained.
     */
    override fun id(id: Long): CheckoutAddOnItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): CheckoutAddOnItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CheckoutAddOnItemViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    fun id(id: String) {
        super.id(id)
    }

    /**
     * Takes the full row width in a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    /**
     * The view comes from buildView, so there is no layout id to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Checks identity, class and base model state, then the same fields hashCode uses, with the
     * listener compared only by null-ness.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckoutAddOnItemViewModel_) return false
        if (!super.equals(other)) return false
        if (if (addOn_AddOn != null) addOn_AddOn != other.addOn_AddOn else other.addOn_AddOn != null) return false
        if (if (addOnSelection_AddOnSelection != null) addOnSelection_AddOnSelection != other.addOnSelection_AddOnSelection else other.addOnSelection_AddOnSelection != null) return false
        if (last_Boolean != other.last_Boolean) return false
        if ((listener_Listener == null) != (other.listener_Listener == null)) return false
        return true
    }

    /**
     * Mirrors equals: the listener adds 1 or 0 by null-ness alone, so models that are equal get
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // four always-zero terms
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (if (addOn_AddOn != null) addOn_AddOn.hashCode() else 0)
        result = 31 * result + (if (addOnSelection_AddOnSelection != null) addOnSelection_AddOnSelection.hashCode() else 0)
        result = 31 * result + if (last_Boolean) 1 else 0
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CheckoutAddOnItemViewModel_{" +
            "addOn_AddOn=" + addOn_AddOn +
            ", addOnSelection_AddOnSelection=" + addOnSelection_AddOnSelection +
            ", last_Boolean=" + last_Boolean +
            ", listener_Listener=" + listener_Listener +
            "}" + super.toString()
    }
}
