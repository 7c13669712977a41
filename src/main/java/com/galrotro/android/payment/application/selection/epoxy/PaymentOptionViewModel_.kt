/*
 * Binds one payment option and an optional listener onto a PaymentOptionView built in code rather
 * than from a layout. The builder setters call onMutation before storing a value, and
 * paymentOption also marks bit 0 of the assigned-attribute set. Binding pushes the option and
 * listener into the view, skipping writes that match a previously bound model of this class.
 * handlePostBind then fills the icon, texts, expiry and radio state from the view's option. equals
 * and hashCode use the option's own equality but treat the listener only as present or absent, and
 * unbind clears the listener.
 */
package com.galrotro.android.payment.application.selection.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel
import com.galrotro.android.ui.utilities.toCardDrawableResId
import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Calendar
import java.util.Locale

public class PaymentOptionViewModel_ : EpoxyModel<PaymentOptionView>(), GeneratedModel<PaymentOptionView>, PaymentOptionViewModelBuilder {
  /**
   * Required before binding: every bind path dereferences it with !!, so binding a model on which
   * paymentOption was never called throws NullPointerException.
   */
  @JvmField
  public var paymentOption_PaymentOption: PaymentSelectionViewModel.State.PaymentOption? = null

  @JvmField
  public final val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  @JvmField
  public var listener_Listener: PaymentOptionView.Listener? = null

  /**
   * Diff bind for a view last bound to another model; a previous model of any other class gets a
   * full bind and an early return.
   */
  public override fun bind(view: PaymentOptionView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is PaymentOptionViewModel_) {
      view.paymentOption = paymentOption_PaymentOption!!
      view.listener = listener_Listener
      return
    }
    val that = previouslyBoundModel
    // Null-safe inequality: the option is written when exactly one side is null, or when both are
    // non-null and not equal by ==.
    if (if (paymentOption_PaymentOption != null) !(paymentOption_PaymentOption == that.paymentOption_PaymentOption) else that.paymentOption_PaymentOption != null) {
      view.paymentOption = paymentOption_PaymentOption!!
    }
    // The listener is rewritten only when its presence differs between the two models, which is
    // the same test equals uses.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.listener = listener_Listener
    }
  }

  public override fun bind(view: PaymentOptionView) {
    view.paymentOption = paymentOption_PaymentOption!!
    view.listener = listener_Listener
  }

  public override fun buildView(parent: ViewGroup): View = PaymentOptionView(parent.context).apply {
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  public override fun getViewType(): Int = 0

  /**
   * Occupies the full span count of the grid.
   */
  public override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int = totalSpanCount

  public override fun id(id: Long): PaymentOptionViewModel_ {
    super.id(id)
    return this@PaymentOptionViewModel_
  }

  public override fun id(key1: CharSequence?): PaymentOptionViewModel_ {
    super.id(key1)
    return this@PaymentOptionViewModel_
  }

  public override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): PaymentOptionViewModel_ {
    super.id(key1, *otherKeys)
    return this@PaymentOptionViewModel_
  }

  /**
   * onMutation runs before the field changes, the same order as in listener().
   */
  public fun paymentOption(paymentOption: PaymentSelectionViewModel.State.PaymentOption): PaymentOptionViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.paymentOption_PaymentOption = paymentOption
    return this
  }

  public fun listener(listener: PaymentOptionView.Listener?): PaymentOptionViewModel_ {
    onMutation()
    this.listener_Listener = listener
    return this
  }

  public fun idFromString(id: String) {
    super.id(id)
  }

  /**
   * Throws because buildView creates the view in code, so no layout id exists.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentOptionViewModel_) return false
    if (!super.equals(other)) return false
    val that = other
    if (if (paymentOption_PaymentOption != null) !(paymentOption_PaymentOption == that.paymentOption_PaymentOption) else that.paymentOption_PaymentOption != null) {
      return false
    }
    // Listeners count only as present or absent, so two models with different non-null listeners
    // compare equal.
    return (listener_Listener == null) == (that.listener_Listener == null)
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Four unused model listener slots, each hashing to 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (paymentOption_PaymentOption?.hashCode() ?: 0)
    // Adds 1 or 0 for the listener, which keeps hashCode consistent with equals.
    return 31 * result + (if (listener_Listener != null) 1 else 0)
  }

  public override fun handlePreBind(holder: EpoxyViewHolder, view: PaymentOptionView, position: Int) {
    // No pre-bind work
  }

  public override fun handlePostBind(view: PaymentOptionView, position: Int) {
    val binding = view.binding
    // Reads from view.paymentOption, which the preceding bind has set, not from this model's
    // field.
    val cardDrawableResId = view.paymentOption.cardType.toCardDrawableResId()
    val imageIcon = binding.imageIcon
    imageIcon.setImageResource(cardDrawableResId)
    imageIcon.contentDescription = view.resources.getString(2131952901, view.paymentOption.lastFour)
    binding.textLastFour.text = view.resources.getString(2131952903, view.paymentOption.lastFour)
    val calendar = view.calendar
    // Pin the day so that a short month cannot roll the date into the next month
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // Calendar.MONTH counts from 0, so an expirationMonth of 12 is stored as 11 (DECEMBER).
    calendar.set(Calendar.MONTH, view.paymentOption.expirationMonth - 1)
    calendar.set(Calendar.YEAR, view.paymentOption.expirationYear)
    // The date pattern comes from a string resource, and Locale.US keeps month names and digits
    // the same on every device locale.
    val expiry = SimpleDateFormat(view.context.getString(2131952902), Locale.US).format(calendar.time)
    binding.textNameAndExpiry.text = view.resources.getString(
      2131952904,
      view.paymentOption.firstName,
      view.paymentOption.lastName,
      expiry,
    )
    val radioButton = binding.radioButton
    if (radioButton.isChecked != view.paymentOption.selected) {
      radioButton.isChecked = view.paymentOption.selected
    }
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: PaymentOptionView,
  ) {
  }

  public override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: PaymentOptionView,
  ) {
  }

  public override fun unbind(view: PaymentOptionView) {
    // Clears the listener so a recycled view keeps no callback from this model.
    view.listener = null
  }

  public override fun toString(): String {
    return "PaymentOptionViewModel_{" +
        "paymentOption_PaymentOption=" + paymentOption_PaymentOption +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString()
  }
}
