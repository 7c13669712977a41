/*
 * Describes one add-on row for an Epoxy list: the model holds the add-on, listener, selection,
 * quantity and last-row flag, and Epoxy compares models with equals and hashCode to decide which
 * rows changed. Binding runs in a fixed order: bind copies the fields onto a
 * CheckoutAddOnItemView, either all of them or, given the previously bound model, only those that
 * differ, and then handlePostBind reads them back from the view to style the row. So the rendering
 * code works from the view's own state, not the model's fields, and relies on bind having run
 * first. Views are built in code, not inflated from a layout resource.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.checkout.addons.bottomsheet.RoundedBackgroundSpan
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroCheckBox
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.api.model.checkout.PurchaseProduct

import java.math.BigDecimal
import java.util.BitSet

open class CheckoutAddOnItemViewModel_ : EpoxyModel<CheckoutAddOnItemView>(), GeneratedModel<CheckoutAddOnItemView> {

    val assignedAttributes_epoxyGeneratedModel = BitSet(5)
    /**
     * Must be set before binding; both bind paths dereference it with !!, so a null add-on throws
     * when the row is bound.
     */
    var addOn_AddOn: PurchaseProduct.AddOn? = null
    /**
     * Counts only by whether it is set: equals and hashCode look at its nullness, not at which
     * listener it is.
     */
    var listener_Listener: CheckoutAddOnItemView.Listener? = null
    var addOnSelected_Boolean: Boolean = false
    /**
     * Shown as a quantity badge only when above 1.
     */
    var quantity_Int: Int = 0
    /**
     * When false and the row is unselected, the keyline is re-anchored to start at the image's
     * end.
     */
    var last_Boolean: Boolean = false

    /**
     * Full-width, content-height layout params let each row span the list and size to its text.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = CheckoutAddOnItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: CheckoutAddOnItemView, position: Int) {
    }

    /**
     * Reads the state that bind placed on the view, so a row is styled from what was just bound.
     * Selection drives the background, title color, price color, checkbox and keyline together.
     */
    override fun handlePostBind(view: CheckoutAddOnItemView, position: Int) {
        view.setBackgroundColor(
            view.context.getColorCompat(
                if (view.addOnSelected) R.color.sg_add_on_selected_background else R.color.sg_white
            )
        )
        // Loads the add-on's image URL into the image view through loadBlankSafe, using the view's
        // picasso field.
        view.findViewById<RoundedCornerImageView>(R.id.image).loadBlankSafe(view.picasso, view.addOn.imageUrl)

        val primaryText = view.findViewById<GalroTroTextView>(R.id.primary_text)
        primaryText.setTextColor(
            primaryText.context.getColorCompat(
                if (view.addOnSelected) R.color.sg_brand_main_primary else R.color.sg_brand_text_primary
            )
        )
        // Title and description hide their views when empty.
        primaryText.setTextOrGoneIfEmpty(view.addOn.title)
        view.findViewById<GalroTroTextView>(R.id.secondary_text).setTextOrGoneIfEmpty(view.addOn.description)

        // Only the price type flagged default is shown. If no price type has that flag, the price
        // view's text is cleared.
        val priceType = view.addOn.priceTypes.firstOrNull { it.default }
        // For label "Parking", maxPrice 10, maxPriceWithFees 12 and quantity 3: the fee note is "
        // + fees" since 12 − 10 > 0, the prefix is "Parking · ", and the quantity string is "x3".
        // With label "Day Pass" the split yields two words, so there is no prefix; an empty label
        // still splits to one part and gives " · ".
        val priceText = if (priceType != null) {
            val price = CurrencyUtil.decimalCurrencyFormat.format(priceType.maxPrice)
            // Fees are noted only when the with-fees price is strictly above the base price; equal
            // or lower adds nothing.
            val fees = if (priceType.maxPriceWithFees - priceType.maxPrice > BigDecimal.ZERO) " + fees" else ""
            // Only single-word labels are shown ahead of the price
            val prefix = if (priceType.label.split(" ").size > 1) "" else priceType.label + " \u00b7 "
            val quantity = if (view.quantity > 1) "x" + view.quantity else ""
            CheckoutAddOnItemView.Companion.PriceText(quantity, prefix, "$price / ea", fees)
        } else {
            null
        }

        // The text is built as prefix, colored price, fee note, then a space and the quantity
        // badge; the space and badge are added only when a quantity string exists, that is,
        // quantity above 1.
        if (priceText != null) {
            val builder = SpannableStringBuilder()
            builder.append(priceText.prefix)
            val price = SpannableString(priceText.price)
            val priceColor = view.context.getColorCompat(
                if (view.addOnSelected) R.color.sg_brand_main_primary else R.color.sg_default_add_on_price
            )
            price.setSpan(ForegroundColorSpan(priceColor), 0, price.length, 0)
            builder.append(price)
            builder.append(priceText.fees)
            if (!priceText.quantity.isBlank()) {
                val quantity = SpannableString(priceText.quantity)
                // The badge draws the quantity inside a RoundedBackgroundSpan built from the brand
                // primary and white colors; exclusive flags keep the span from growing when text
                // is inserted at its edges.
                quantity.setSpan(
                    RoundedBackgroundSpan(
                        view.context,
                        view.context.getColorCompat(R.color.sg_brand_main_primary),
                        view.context.getColorCompat(R.color.sg_white)
                    ),
                    0,
                    quantity.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(" ")
                builder.append(quantity)
            }
            // The SPANNABLE buffer type keeps the color and badge spans attached to the text.
            view.findViewById<GalroTroTextView>(R.id.price).setText(builder, TextView.BufferType.SPANNABLE)
        } else {
            // Clearing the text keeps a reused view from showing a previous row's price.
            view.findViewById<GalroTroTextView>(R.id.price).text = ""
        }

        view.findViewById<GalroTroCheckBox>(R.id.checkbox).isChecked = view.addOnSelected
        // A selected row hides its keyline with INVISIBLE, which keeps its layout space, rather
        // than GONE.
        if (view.addOnSelected) {
            view.findViewById<View>(R.id.keyline).visibility = View.INVISIBLE
        } else {
            view.findViewById<View>(R.id.keyline).visibility = View.VISIBLE
            if (!view.isLast) {
                // Start the keyline at the end of the image for all but the last item
                val constraintSet = ConstraintSet()
                constraintSet.clone(view.findViewById<ConstraintLayout>(R.id.constraint_layout))
                constraintSet.connect(
                    view.findViewById<View>(R.id.keyline).id,
                    ConstraintSet.START,
                    view.findViewById<RoundedCornerImageView>(R.id.image).id,
                    ConstraintSet.END
                )
                constraintSet.applyTo(view.findViewById<ConstraintLayout>(R.id.constraint_layout))
            }
        }
    }

    /**
     * Views come only from buildView, so asking for a layout resource throws.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Copies every field onto the view; the listener is assigned only when non-null, so a null
     * listener leaves any earlier one in place.
     */
    override fun bind(view: CheckoutAddOnItemView) {
        view.isLast = last_Boolean
        view.quantity = quantity_Int
        listener_Listener?.let { view.listener = it }
        view.addOnSelected = addOnSelected_Boolean
        view.addOn = addOn_AddOn!!
    }

    /**
     * Given a model of the same class, only changed fields are pushed to the view, saving work
     * when Epoxy rebinds a reused row; any other model type falls back to a full bind. The
     * listener is pushed only when one model has it and the other does not.
     */
    override fun bind(view: CheckoutAddOnItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is CheckoutAddOnItemViewModel_) {
            bind(view)
            return
        }

        // Compare fields of generated models
        if (last_Boolean != previouslyBoundModel.last_Boolean) {
            view.isLast = this.last_Boolean
        }
        if (quantity_Int != previouslyBoundModel.quantity_Int) {
            view.quantity = this.quantity_Int
        }
        if ((null == listener_Listener) != (null == previouslyBoundModel.listener_Listener)) {
            this.listener_Listener?.let { view.listener = it }
        }
        if (addOnSelected_Boolean != previouslyBoundModel.addOnSelected_Boolean) {
            view.addOnSelected = this.addOnSelected_Boolean
        }
        // True when the add-ons differ by equals, with null handled on either side; both null
        // means no change.
        if (if (addOn_AddOn != null) addOn_AddOn != previouslyBoundModel.addOn_AddOn
            else previouslyBoundModel.addOn_AddOn != null)
        {
            view.addOn = this.addOn_AddOn!!
        }
    }

    override fun unbind(view: CheckoutAddOnItemView) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutAddOnItemView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAddOnItemView) {
    }

    override fun toString(): String {
        return "CheckoutAddOnItemViewModel_{" +
                "addOn_AddOn=" + addOn_AddOn +
            ", " + "listener_Listener=" + listener_Listener +
            ", " + "addOnSelected_Boolean=" + addOnSelected_Boolean +
            ", " + "quantity_Int=" + quantity_Int +
            ", " + "last_Boolean=" + last_Boolean +
            "}" + "${super.toString()}"
    }

    /**
     * Epoxy's diff uses this to decide whether a row must rebind, so a change in a field not
     * compared here would not by itself trigger a rebind. super.equals covers the base model's
     * state, such as the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CheckoutAddOnItemViewModel_) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        if (this.addOn_AddOn != other.addOn_AddOn) {
            return false
        }
        if ((this.listener_Listener == null) != (other.listener_Listener == null)) {
            return false
        }
        if (this.addOnSelected_Boolean != other.addOnSelected_Boolean) {
            return false
        }
        if (this.quantity_Int != other.quantity_Int) {
            return false
        }
        if (this.last_Boolean != other.last_Boolean) {
            return false
        }

        return true
    }

    /**
     * Mirrors equals: the listener adds only 1 or 0 for present or absent, booleans add 1 or 0,
     * and quantity adds its raw value, so equal models hash equally.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (0)
        result = 31 * result + (0)
        result = 31 * result + (0)
        result = 31 * result + (0)

        result = 31 * result + (addOn_AddOn?.hashCode() ?: 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        result = 31 * result + (if (addOnSelected_Boolean) 1 else 0)
        result = 31 * result + quantity_Int
        result = 31 * result + (if (last_Boolean) 1 else 0)

        return result
    }

    /**
     * Each id overload returns this so calls can be chained.
     */
    override fun id(id: Long): EpoxyModel<CheckoutAddOnItemView> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): CheckoutAddOnItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<CheckoutAddOnItemView> {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Takes the full span count, so in a grid the row fills its whole line.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }
}
