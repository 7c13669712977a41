/*
 * Backs one payment-method row: it stores the card, checked, selection, recoupment, loading and
 * listener values, builds the row view in code, and copies those values into the view when Epoxy
 * binds it. Each setter calls onMutation before it writes a field, so Epoxy can catch changes made
 * after the model was added to a controller. A bind against a previous model of the same type
 * writes only the properties that differ. handlePostBind then reads the values back from the view
 * to draw the radio button, menu items, card icon, last four digits, name with expiry, and loading
 * spinner.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.toCardDrawableResId
import com.galrotro.api.model.checkout.PaymentMethod

import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Calendar
import java.util.Locale

public open class TransferAcceptPaymentMethodItemViewModel_ : EpoxyModel<TransferAcceptPaymentMethodItemView>(), GeneratedModel<TransferAcceptPaymentMethodItemView>, TransferAcceptPaymentMethodItemViewModelBuilder {
  /**
   * Only bit 0 is ever set here, by paymentMethod(); the other five slots stay clear.
   */
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(6)

  /**
   * This must be assigned through paymentMethod() before the model is bound, hashed, compared or
   * printed, because reading an unassigned lateinit property throws.
   */
  public lateinit var paymentMethod_PaymentMethod: PaymentMethod

  public var checked_Boolean: Boolean = false

  public var showSelection_Boolean: Boolean = false

  public var recoupment_Boolean: Boolean = false

  public var showLoading_Boolean: Boolean = false

  public var listener_Listener: TransferAcceptPaymentMethodItemView.Listener? = null

  public override fun id(id: Long): TransferAcceptPaymentMethodItemViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Unlike the other overloads this returns Unit, so it cannot start a chain; the controller calls
   * it on its own line and starts chaining from paymentMethod().
   */
  public fun id(id: String?) {
    super.id(id)
  }

  public override fun id(id: CharSequence?): TransferAcceptPaymentMethodItemViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(id: CharSequence?, vararg otherIds: CharSequence?):
      TransferAcceptPaymentMethodItemViewModel_ {
    super.id(id, *otherIds)
    return this
  }

  public fun paymentMethod(paymentMethod: PaymentMethod):
      TransferAcceptPaymentMethodItemViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.paymentMethod_PaymentMethod = paymentMethod
    return this
  }

  public fun checked(checked: Boolean): TransferAcceptPaymentMethodItemViewModel_ {
    onMutation()
    this.checked_Boolean = checked
    return this
  }

  public fun showSelection(showSelection: Boolean): TransferAcceptPaymentMethodItemViewModel_ {
    onMutation()
    this.showSelection_Boolean = showSelection
    return this
  }

  public fun recoupment(recoupment: Boolean): TransferAcceptPaymentMethodItemViewModel_ {
    onMutation()
    this.recoupment_Boolean = recoupment
    return this
  }

  public fun showLoading(showLoading: Boolean): TransferAcceptPaymentMethodItemViewModel_ {
    onMutation()
    this.showLoading_Boolean = showLoading
    return this
  }

  public fun listener(listener: TransferAcceptPaymentMethodItemView.Listener?):
      TransferAcceptPaymentMethodItemViewModel_ {
    onMutation()
    this.listener_Listener = listener
    return this
  }

  /**
   * Only the listener is cleared, so a recycled view cannot call back into an old listener; every
   * other property stays until the next bind overwrites it.
   */
  override fun unbind(`object`: TransferAcceptPaymentMethodItemView) {
    `object`.listener = null
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    top: Int,
    bottom: Int,
    `object`: TransferAcceptPaymentMethodItemView
  ) {
  }

  public override fun onVisibilityStateChanged(visibilityState: Int,
      `object`: TransferAcceptPaymentMethodItemView) {
  }

  override fun bind(view: TransferAcceptPaymentMethodItemView) {
    view.paymentMethod = paymentMethod_PaymentMethod
    view.showLoading = showLoading_Boolean
    view.isChecked = checked_Boolean
    view.showSelection = showSelection_Boolean
    view.listener = listener_Listener
    view.isRecoupment = recoupment_Boolean
  }

  override fun bind(
    view: TransferAcceptPaymentMethodItemView,
    previousModel: EpoxyModel<*>
  ) {
    // A first bind, or a previous model of another type, falls back to writing all six properties.
    if (previousModel !is TransferAcceptPaymentMethodItemViewModel_) {
      bind(view)
    } else {
      if (previousModel.paymentMethod_PaymentMethod != paymentMethod_PaymentMethod) {
        view.paymentMethod = paymentMethod_PaymentMethod
      }
      if (previousModel.showLoading_Boolean != showLoading_Boolean) {
        view.showLoading = showLoading_Boolean
      }
      if (previousModel.checked_Boolean != checked_Boolean) {
        view.isChecked = checked_Boolean
      }
      if (previousModel.showSelection_Boolean != showSelection_Boolean) {
        view.showSelection = showSelection_Boolean
      }
      // The listener is compared only by whether it is null, as in equals, so replacing one
      // non-null listener with another leaves the view's listener as it was.
      if ((previousModel.listener_Listener == null) != (listener_Listener == null)) {
        view.listener = listener_Listener
      }
      if (previousModel.recoupment_Boolean != recoupment_Boolean) {
        view.isRecoupment = recoupment_Boolean
      }
    }
  }

  @LayoutRes
  public override fun getDefaultLayout(): Int {
    // The view comes from buildView, so there is no layout resource to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun getViewType(): Int = 0

  /**
   * The row is created in code and set to full parent width with wrapped height.
   */
  public override fun buildView(parent: ViewGroup): View {
    val view = TransferAcceptPaymentMethodItemView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  override fun handlePreBind(
    eih: EpoxyViewHolder,
    `object`: TransferAcceptPaymentMethodItemView?,
    position: Int
  ) {
  }

  override fun handlePostBind(
    `object`: TransferAcceptPaymentMethodItemView?,
    position: Int
  ) {
    // The values are read from the view's own properties rather than from this model's fields, so
    // they match what bind just wrote.
    val binding = `object`!!.binding

    binding.radioSelection.isVisible = `object`.showSelection
    binding.radioSelection.isChecked = `object`.isChecked

    val isRecoupment = `object`.isRecoupment
    // Edit is shown and enabled only for recoupment rows. Make-default appears only when the row
    // is not a recoupment row and the card is not already the default, so a non-recoupment default
    // card shows neither item.
    `object`.menuItemEdit.apply {
      isEnabled = isRecoupment
      isVisible = `object`.isRecoupment
    }
    val canMakeDefault = !`object`.isRecoupment && !`object`.paymentMethod.isDefault

    `object`.menuItemMakeDefault.apply {
      isEnabled = canMakeDefault
      isVisible = !`object`.isRecoupment && !`object`.paymentMethod.isDefault
    }

    @DrawableRes
    val cardTypeResId = `object`.paymentMethod.cardType.toCardDrawableResId()

    binding.imageIcon.setImageResource(cardTypeResId)

    val lastFour = `object`.resources.getString(
      R.string.sg_card_last_four_format,
      `object`.paymentMethod.lastFourDigits
    )

    binding.textLastFour.text = lastFour

    // Both expiration fields are asserted non-null. The month is 1-based while Calendar months are
    // 0-based, so a month of 3 becomes 2, which is March.
    val expirationMonth = `object`.paymentMethod.expirationMonth!!

    val monthValue = expirationMonth - 1
    // The view's own Calendar is mutated; only DAY_OF_MONTH, MONTH and YEAR are set, and other
    // fields keep earlier values.
    val calendar = `object`.calendar
    // The day is set to 1 so that a day left over from earlier, such as 31, cannot roll a shorter
    // month into the next one.
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar[Calendar.MONTH] = monthValue

    calendar[Calendar.YEAR] = `object`.paymentMethod.expirationYear!!

    // Locale.US keeps month names and digits in English whatever the device locale is. A new
    // formatter is created on every bind.
    val expirationStringFormat = SimpleDateFormat(
      `object`.context.getString(R.string.sg_card_expiration_format),
      Locale.US
    )
    val expiration = expirationStringFormat.format(calendar.time)

    val nameAndExpiration = `object`.resources.getString(
      R.string.sg_card_name_and_expiration_format,
      `object`.paymentMethod.firstName,
      `object`.paymentMethod.lastName,
      expiration
    )
    binding.textNameAndExpiry.text = nameAndExpiration

    // While loading, the more icon turns INVISIBLE so it keeps its space and the spinner shows.
    // Otherwise the icon shows and the spinner is GONE.
    binding.imageMore.visibility = if (`object`.showLoading) View.INVISIBLE else View.VISIBLE
    binding.progress.visibility = if (`object`.showLoading) View.VISIBLE else View.GONE
  }

  /**
   * Each row spans every column of the grid.
   */
  public override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TransferAcceptPaymentMethodItemViewModel_) {
      return false
    }
    // The base EpoxyModel comparison is checked first, before any row values.
    if (!super.equals(other)) {
      return false
    }
    if (paymentMethod_PaymentMethod != other.paymentMethod_PaymentMethod) {
      return false
    }
    if (checked_Boolean != other.checked_Boolean) {
      return false
    }
    if (showSelection_Boolean != other.showSelection_Boolean) {
      return false
    }
    if (recoupment_Boolean != other.recoupment_Boolean) {
      return false
    }
    if (showLoading_Boolean != other.showLoading_Boolean) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  /**
   * The four zero terms add nothing that depends on the model. The listener adds only whether it
   * is present, which keeps this consistent with equals.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + paymentMethod_PaymentMethod.hashCode()
    result = 31 * result + (if (checked_Boolean) 1 else 0)
    result = 31 * result + (if (showSelection_Boolean) 1 else 0)
    result = 31 * result + (if (recoupment_Boolean) 1 else 0)
    result = 31 * result + (if (showLoading_Boolean) 1 else 0)
    result = 31 * result + if (listener_Listener != null) 1 else 0
    return result
  }

  /**
   * Unlike equals, this prints the listener object itself.
   */
  public override fun toString(): String =
      "TransferAcceptPaymentMethodItemViewModel_{paymentMethod_PaymentMethod=${paymentMethod_PaymentMethod}, checked_Boolean=${checked_Boolean}, showSelection_Boolean=${showSelection_Boolean}, recoupment_Boolean=${recoupment_Boolean}, showLoading_Boolean=${showLoading_Boolean}, listener_Listener=${listener_Listener}" +
      "}" + super.toString()
}
