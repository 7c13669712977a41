/*
 * Builds the Epoxy model for one PaymentMethodItemView row. Each chained setter calls onMutation
 * and then stores its prop in a public field, and bind copies those fields onto the view: all of
 * them, or, when given a previous model, only those that differ. handlePostBind runs after the
 * setters and turns the view's props into widget state: the radio button, menu items, card icon
 * and its reader text, last four digits, name and expiry, default badge and loading spinner.
 * equals and hashCode use the same props, but judge the listener only by whether it is set.
 */
package com.galrotro.paymentmethodsui

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setAccessibilityReaderText
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import java.util.BitSet

/**
 * Generated file to handle model initialization, id hashing and binding
 */
open class PaymentMethodItemViewModel_ : EpoxyModel<PaymentMethodItemView>(), GeneratedModel<PaymentMethodItemView>, PaymentMethodItemViewModelBuilder {
    /**
     * Must be set before binding: both bind methods dereference it with !!, so binding a model
     * without it throws a NullPointerException.
     */
    @JvmField
    var paymentMethod_PaymentMethod: PaymentMethod? = null

    /**
     * Bit 0 is set when paymentMethod is called; none of the other setters touch this set.
     */
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(6)

    /**
     * checked, showSelection and recoupment stay false unless set, as in the settings list; the
     * checkout's payment list sets them.
     */
    @JvmField
    var checked_Boolean = false

    @JvmField
    var showSelection_Boolean = false

    @JvmField
    var recoupment_Boolean = false

    /** showLoading The value to provide to [com.galrotro.paymentmethodsui.PaymentMethodItemView.setShowLoading] */
    @JvmField
    var showLoading_Boolean = false

    /**
     * The value to provide to [com.galrotro.paymentmethodsui.PaymentMethodItemView.setListener]
     */
    @JvmField
    var listener_Listener: PaymentMethodItemView.Listener? = null

    /**
     * The id overloads forward to EpoxyModel and return this as the generated type, so calls can
     * be chained.
     */
    override fun id(id: Long): PaymentMethodItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): PaymentMethodItemViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): PaymentMethodItemViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Unlike the id overloads, this returns nothing; the settings controller passes each method's
     * token here, so the same token gives the same id on every rebuild.
     */
    fun assignId(id: String) {
        super.id(id)
    }

    /**
     * paymentMethod The value to provide to [com.galrotro.paymentmethodsui.PaymentMethodItemView.setPaymentMethod]
     * @param paymentMethod
     */
    fun paymentMethod(paymentMethod: PaymentMethod?): PaymentMethodItemViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        // onMutation runs before every write, so Epoxy can check that the model is not changed
        // after it has been added to a controller.
        onMutation()
        this.paymentMethod_PaymentMethod = paymentMethod
        return this
    }

    fun checked(checked: Boolean): PaymentMethodItemViewModel_ {
        onMutation()
        checked_Boolean = checked
        return this
    }

    fun showSelection(showSelection: Boolean): PaymentMethodItemViewModel_ {
        onMutation()
        showSelection_Boolean = showSelection
        return this
    }

    fun recoupment(recoupment: Boolean): PaymentMethodItemViewModel_ {
        onMutation()
        recoupment_Boolean = recoupment
        return this
    }

    fun showLoading(showLoading: Boolean): PaymentMethodItemViewModel_ {
        onMutation()
        showLoading_Boolean = showLoading
        return this
    }

    /**
     * The value to provide to [com.galrotro.paymentmethodsui.PaymentMethodItemView.setListener]
     * @param listener
     */
    fun listener(listener: PaymentMethodItemView.Listener?): PaymentMethodItemViewModel_ {
        onMutation()
        this.listener_Listener = listener
        return this
    }

    /**
     * Takes every span, so in a grid each row is full width; with 3 total spans it returns 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Creates the view in code from the parent's context, with width matching the parent and
     * height wrapping the content.
     */
    override fun buildView(parent: ViewGroup): PaymentMethodItemView {
        val view = PaymentMethodItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Checked, selection and recoupment stay false unless set, so the settings list never shows
     * the radio button or the edit action.
     */
    override fun bind(view: PaymentMethodItemView) {
        view.paymentMethod = paymentMethod_PaymentMethod!!
        view.showLoading = showLoading_Boolean
        view.isChecked = checked_Boolean
        view.showSelection = showSelection_Boolean
        view.listener = listener_Listener
        view.isRecoupment = recoupment_Boolean
    }

    /**
     * Partial rebind: only props that differ from the previous model are pushed to the view.
     */
    override fun bind(view: PaymentMethodItemView, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another class gives nothing to compare against, so every prop is
        // pushed.
        if (previouslyBoundModel !is PaymentMethodItemViewModel_) {
            bind(view)
            return
        }
        val that = previouslyBoundModel

        if (paymentMethod_PaymentMethod != that.paymentMethod_PaymentMethod) {
            view.paymentMethod = paymentMethod_PaymentMethod!!
        }
        if (showLoading_Boolean != that.showLoading_Boolean) {
            view.showLoading = showLoading_Boolean
        }
        if (checked_Boolean != that.checked_Boolean) {
            view.isChecked = checked_Boolean
        }
        if (showSelection_Boolean != that.showSelection_Boolean) {
            view.showSelection = showSelection_Boolean
        }
        if (recoupment_Boolean != that.recoupment_Boolean) {
            view.isRecoupment = recoupment_Boolean
        }
        // The listener is compared only by whether it is null, the same test equals and hashCode
        // use; going from one non-null listener to another leaves this branch untaken.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: PaymentMethodItemView, position: Int) {
    }

    /**
     * Applies the view's current props to its widgets once all setters have run.
     */
    override fun handlePostBind(view: PaymentMethodItemView, position: Int) {
        // Reads the props back from the view rather than from this model's fields, so it reflects
        // whatever the full or partial bind left on the view.
        val binding = view.binding
        binding.radioSelection.visibility = if (view.showSelection) View.VISIBLE else View.GONE
        val radioSelection = binding.radioSelection
        radioSelection.isChecked = view.isChecked

        // With recoupment true, only edit shows. With it false, make-default shows only for a
        // method that is not already default; recoupment false with isDefault true hides both.
        val menuItemEdit = view.menuItemEdit
        menuItemEdit.isEnabled = view.isRecoupment
        menuItemEdit.isVisible = view.isRecoupment
        val menuItemMakeDefault = view.menuItemMakeDefault
        menuItemMakeDefault.isEnabled = !view.isRecoupment && !view.paymentMethod.isDefault
        menuItemMakeDefault.isVisible = !view.isRecoupment && !view.paymentMethod.isDefault

        // Card icon; a missing card type falls back to a generic icon
        val imageIcon = binding.imageIcon
        // The when is an expression with no else and covers null plus each listed card type, so a
        // new PaymentMethodCardType value will not compile until a branch is added here.
        imageIcon.setImageResource(
            when (view.paymentMethod.cardType) {
                null -> 2131231572
                PaymentMethodCardType.MASTERCARD -> 2131231534
                PaymentMethodCardType.VISA -> 2131231535
                PaymentMethodCardType.AMERICAN_EXPRESS -> 2131231532
                PaymentMethodCardType.DISCOVER -> 2131231533
            }
        )
        // The strings are named: their numbers (0x7f14…) were the module's own numbering, which the app's R replaces.
        val cardTypeDescription = imageIcon.context.getString(
            when (view.paymentMethod.cardType) {
                null -> R.string.payment_card_type_card
                PaymentMethodCardType.MASTERCARD -> R.string.payment_card_type_mastercard
                PaymentMethodCardType.VISA -> R.string.payment_card_type_visa
                PaymentMethodCardType.AMERICAN_EXPRESS -> R.string.payment_card_type_american_express
                PaymentMethodCardType.DISCOVER -> R.string.payment_card_type_discover
            }
        )
        imageIcon.setAccessibilityReaderText(cardTypeDescription)

        val textLastFour = binding.textLastFour
        // The template gets lastFourDigits as it is, null included, while the reader text below
        // turns null into an empty string.
        textLastFour.text = textLastFour.context.getString(R.string.payment_method_item_last_four_digits_text_template, view.paymentMethod.lastFourDigits)
        textLastFour.setAccessibilityReaderText(view.paymentMethod.lastFourDigits ?: "")

        // firstName, lastName, expirationMonth and expirationYear must be non-null or the !!
        // throws; the month is passed minus one, so 12 arrives as 11.
        binding.textNameAndExpiry.text = view.context.getString(
            R.string.payment_method_item_name_and_expiration_text,
            view.paymentMethod.firstName!!,
            view.paymentMethod.lastName!!,
            view.creditCardDates.formatCardWithPreferredExpirationFormat(
                view.context,
                view.paymentMethod.expirationMonth!! - 1,
                view.paymentMethod.expirationYear!!
            )
        )

        binding.imageDefault.visibility = if (view.paymentMethod.isDefault) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the more icon's space while loading; at any time only
        // one of imageMore and progress is visible.
        binding.imageMore.visibility = if (!view.showLoading) View.VISIBLE else View.INVISIBLE
        binding.progress.visibility = if (view.showLoading) View.VISIBLE else View.GONE
        // Brings the radio button's drawables straight to their current state, so a recycled row
        // shows its checked state without a transition.
        radioSelection.jumpDrawablesToCurrentState()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: PaymentMethodItemView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: PaymentMethodItemView) {
    }

    /**
     * Clears the listener so an unbound, recycled view keeps no listener until it is bound again.
     */
    override fun unbind(view: PaymentMethodItemView) {
        view.listener = null
    }

    /**
     * Two models are equal only if EpoxyModel's equality holds, the five value props match, and
     * both listeners are set or both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentMethodItemViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (paymentMethod_PaymentMethod != other.paymentMethod_PaymentMethod) {
            return false
        }
        if (showLoading_Boolean != other.showLoading_Boolean) {
            return false
        }
        if (checked_Boolean != other.checked_Boolean || showSelection_Boolean != other.showSelection_Boolean || recoupment_Boolean != other.recoupment_Boolean) {
            return false
        }
        if ((listener_Listener == null) != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // checked, showSelection and recoupment are left out of the hash although equals compares
        // them; models that are equal still get the same hash.
        var result = super.hashCode()
        // 28629151 = 31^5 and 923521 = 31^4 also step over attribute slots that always hash to 0
        result = 28629151 * result + (paymentMethod_PaymentMethod?.hashCode() ?: 0)
        result = 923521 * result + if (showLoading_Boolean) 1 else 0
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    /**
     * Prints every prop with its current value.
     */
    override fun toString(): String {
        return "PaymentMethodItemViewModel_{" +
                "paymentMethod_PaymentMethod=" + paymentMethod_PaymentMethod +
                ", checked_Boolean=" + checked_Boolean +
                ", showSelection_Boolean=" + showSelection_Boolean +
                ", recoupment_Boolean=" + recoupment_Boolean +
                ", showLoading_Boolean=" + showLoading_Boolean +
                ", listener_Listener=" + listener_Listener +
                "}" +
                super.toString()
    }

    /**
     * buildView creates the view, so there is no layout resource and every call here throws.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }
}
