/*
 * Epoxy model that creates PaymentMethodItemView rows in code and keeps their attributes in
 * fields. The chained setters change these fields, bind copies them onto a view, and the diffing
 * bind copies only the fields that differ from the previous model. After every bind,
 * handlePostBind calls afterPropsSet, so the view redraws itself from the values it was just
 * given. The methods equals and hashCode cover the same attributes, which lets Epoxy tell when a
 * row has changed.
 */
package com.galrotro.android.ui.views.payment

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.checkout.PaymentMethod
import java.util.BitSet

public open class PaymentMethodItemViewModel_ : EpoxyModel<PaymentMethodItemView>(), GeneratedModel<PaymentMethodItemView> {
  /**
   * Holds one bit for each of the six attributes; only the paymentMethod setter marks its bit.
   */
  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(6)

  @JvmField
  var paymentMethod_PaymentMethod: PaymentMethod? = null

  @JvmField
  var checked_Boolean: Boolean = false

  @JvmField
  var showSelection_Boolean: Boolean = false

  @JvmField
  var recoupment_Boolean: Boolean = false

  @JvmField
  var showLoading_Boolean: Boolean = false

  @JvmField
  var listener_Listener: PaymentMethodItemView.Listener? = null

  /**
   * The view is built directly instead of inflated, which is why getDefaultLayout throws. Each row
   * spans the parent's full width and wraps its content height.
   */
  public override fun buildView(parent: ViewGroup): View {
    val v = PaymentMethodItemView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  public override fun bind(`object`: PaymentMethodItemView) {
    // Binding throws unless paymentMethod has been set first.
    `object`.paymentMethod = paymentMethod_PaymentMethod!!
    `object`.showLoading = showLoading_Boolean
    `object`.isChecked = checked_Boolean
    `object`.showSelection = showSelection_Boolean
    `object`.isRecoupment = recoupment_Boolean
    `object`.listener = listener_Listener
  }

  public override fun bind(`object`: PaymentMethodItemView, previousModel: EpoxyModel<*>) {
    // A previous model of a different type gives no basis for comparison, so every attribute is
    // bound.
    if (previousModel !is PaymentMethodItemViewModel_) {
      bind(`object`)
      return
    }
    // Compares through equals with null handling: a change between null and a value counts as a
    // difference, and two nulls count as equal.
    if (if (this.paymentMethod_PaymentMethod != null) !this.paymentMethod_PaymentMethod!!.equals(previousModel.paymentMethod_PaymentMethod) else previousModel.paymentMethod_PaymentMethod != null) {
      `object`.paymentMethod = paymentMethod_PaymentMethod!!
    }
    if (showLoading_Boolean != previousModel.showLoading_Boolean) {
      `object`.showLoading = showLoading_Boolean
    }
    if (checked_Boolean != previousModel.checked_Boolean) {
      `object`.isChecked = checked_Boolean
    }
    if (showSelection_Boolean != previousModel.showSelection_Boolean) {
      `object`.showSelection = showSelection_Boolean
    }
    // As in equals, only a change in whether a listener is set causes the listener to be
    // reassigned here.
    if ((this.listener_Listener == null) != (previousModel.listener_Listener == null)) {
      `object`.listener = listener_Listener
    }
    if (recoupment_Boolean != previousModel.recoupment_Boolean) {
      `object`.isRecoupment = recoupment_Boolean
    }
  }

  public override fun unbind(`object`: PaymentMethodItemView) {
  }

  public override fun handlePreBind(holder: EpoxyViewHolder, view: PaymentMethodItemView,
      position: Int): Unit {
  }

  public override fun handlePostBind(`object`: PaymentMethodItemView, position: Int): Unit {
    // Runs after either bind path, so the view always redraws its children from the properties
    // just assigned.
    `object`.afterPropsSet()
  }

  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun toString(): String =
      "PaymentMethodItemViewModel_{" + "paymentMethod_PaymentMethod=" + paymentMethod_PaymentMethod +
      ", checked_Boolean=" + checked_Boolean + ", showSelection_Boolean=" + showSelection_Boolean +
      ", recoupment_Boolean=" + recoupment_Boolean + ", showLoading_Boolean=" + showLoading_Boolean +
      ", listener_Listener=" + listener_Listener + "}" + super.toString()

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is PaymentMethodItemViewModel_) {
      return false
    }
    // The base class compares its own fields, such as the id, before the attributes below are
    // checked.
    if (!super.equals(other)) {
      return false
    }
    if (if (this.paymentMethod_PaymentMethod != null) !this.paymentMethod_PaymentMethod!!.equals(other.paymentMethod_PaymentMethod) else other.paymentMethod_PaymentMethod != null) {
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
    // Only whether a listener is set counts, not which one
    return (listener_Listener == null) == (other.listener_Listener == null)
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Four always-empty slots precede the attributes
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // Each attribute is folded in with a multiplier of 31; the booleans and the presence of a
    // listener each add 1 or 0.
    result = 31 * result + (if (paymentMethod_PaymentMethod != null) paymentMethod_PaymentMethod.hashCode() else 0)
    result = 31 * result + (if (checked_Boolean) 1 else 0)
    result = 31 * result + (if (showSelection_Boolean) 1 else 0)
    result = 31 * result + (if (recoupment_Boolean) 1 else 0)
    result = 31 * result + (if (showLoading_Boolean) 1 else 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  /**
   * Each id overload calls the base id and returns this, so calls can be chained.
   */
  public override fun id(id: Long): EpoxyModel<PaymentMethodItemView> {
    super.id(id)
    return this
  }

  public override fun id(key1: CharSequence?): PaymentMethodItemViewModel_ {
    super.id(key1)
    return this
  }

  public override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<PaymentMethodItemView> {
    super.id(key1, *otherKeys)
    return this
  }

  public fun paymentMethod(paymentMethod: PaymentMethod): PaymentMethodItemViewModel_ {
    // Marks the attribute as assigned. Then onMutation runs before the field changes so Epoxy can
    // reject edits to a model that is already in use.
    assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.paymentMethod_PaymentMethod = paymentMethod
    return this
  }

  public fun checked(checked: Boolean): PaymentMethodItemViewModel_ {
    onMutation()
    this.checked_Boolean = checked
    return this
  }

  public fun showSelection(showSelection: Boolean): PaymentMethodItemViewModel_ {
    onMutation()
    this.showSelection_Boolean = showSelection
    return this
  }

  public fun recoupment(recoupment: Boolean): PaymentMethodItemViewModel_ {
    onMutation()
    this.recoupment_Boolean = recoupment
    return this
  }

  public fun showLoading(showLoading: Boolean): PaymentMethodItemViewModel_ {
    onMutation()
    this.showLoading_Boolean = showLoading
    return this
  }

  public fun listener(listener: PaymentMethodItemView.Listener?): PaymentMethodItemViewModel_ {
    onMutation()
    this.listener_Listener = listener
    return this
  }

  /**
   * Takes every span, so in a three-column grid the value is 3 and the row fills its line.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  /**
   * All instances of this model report view type 0.
   */
  override fun getViewType(): Int = 0

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, `object`: PaymentMethodItemView) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, `object`: PaymentMethodItemView) {
  }
}
