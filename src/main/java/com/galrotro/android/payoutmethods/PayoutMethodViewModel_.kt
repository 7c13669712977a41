/*
 * Epoxy model that describes one PayoutMethodView row. Each fluent setter stores a value, marks
 * that property's bit in a BitSet, calls onMutation and returns the model for chaining. When Epoxy
 * shows the row, buildView creates a full-width view and bind copies the stored values onto it.
 * handlePostBind then calls the view's onPostBind so the view redraws from those values. equals
 * and hashCode compare data values fully, but compare the loader and the two listeners only by
 * whether they are null.
 */
package com.galrotro.android.payoutmethods

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType

import java.util.BitSet

public open class PayoutMethodViewModel_ : EpoxyModel<PayoutMethodView>(), GeneratedModel<PayoutMethodView>, PayoutMethodViewModelBuilder {
  /**
   * Holds one bit per property, 11 in all, which that property's setter sets: imageUrl 0, title 1,
   * selectedPayout 2, payoutMethod 3, selectionEnabled 4, editable 5, payoutMethodFundingType 6,
   * imageLoader 7, body 8, clickListener 9, editListener 10.
   */
  private val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(11)

  private var imageLoader_SgImageLoader: SgImageLoader? = null

  private var imageUrl_String: String? = null

  private var title_String: String? = null

  private var body_String: String? = null

  private var selectedPayout_Boolean: Boolean = false

  private var payoutMethod_PayoutMethod: PayoutMethod? = null

  private var editable_Boolean: Boolean = false

  /**
   * Defaults to false, unlike the view's own default of true. Because bind copies this value, a
   * row shows as disabled unless selectionEnabled(true) is called.
   */
  private var selectionEnabled_Boolean: Boolean = false

  private var payoutMethodFundingType_PayoutMethodFundingType: PayoutMethodFundingType? = null

  private var clickListener_Function1: Function1<PayoutMethod?, Unit>? = null

  private var editListener_Function1: Function1<PayoutMethod?, Unit>? = null

  /**
   * Each id overload narrows the return type to this model, so a chain of setters can follow it.
   */
  override fun id(id: Long): PayoutMethodViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): PayoutMethodViewModel_ {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?, vararg keys: CharSequence): PayoutMethodViewModel_ {
    super.id(key1, *keys)
    return this
  }

  /**
   * Unlike the id overloads, this returns nothing, so it cannot sit in the middle of a setter
   * chain.
   */
  public fun idFromString(key: String) {
    super.id(key)
  }

  /**
   * Must be called before the model is bound: bind dereferences this value with !!, so a null
   * loader throws NullPointerException there.
   */
  public fun imageLoader(imageLoader: SgImageLoader): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(7)
    this.imageLoader_SgImageLoader = imageLoader
    onMutation()
    return this
  }

  public fun imageUrl(imageUrl: String?): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(0)
    this.imageUrl_String = imageUrl
    onMutation()
    return this
  }

  public fun title(title: String?): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(1)
    this.title_String = title
    onMutation()
    return this
  }

  public fun body(body: String?): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(8)
    this.body_String = body
    onMutation()
    return this
  }

  public fun selectedPayout(selectedPayout: Boolean): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(2)
    this.selectedPayout_Boolean = selectedPayout
    onMutation()
    return this
  }

  public fun payoutMethod(payoutMethod: PayoutMethod?): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(3)
    this.payoutMethod_PayoutMethod = payoutMethod
    onMutation()
    return this
  }

  public fun editable(editable: Boolean): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(5)
    this.editable_Boolean = editable
    onMutation()
    return this
  }

  public fun selectionEnabled(selectionEnabled: Boolean): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(4)
    this.selectionEnabled_Boolean = selectionEnabled
    onMutation()
    return this
  }

  public fun payoutMethodFundingType(payoutMethodFundingType: PayoutMethodFundingType?):
      PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(6)
    this.payoutMethodFundingType_PayoutMethodFundingType = payoutMethodFundingType
    onMutation()
    return this
  }

  public fun clickListener(clickListener: Function1<PayoutMethod?, Unit>?): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(9)
    this.clickListener_Function1 = clickListener
    onMutation()
    return this
  }

  public fun editListener(editListener: Function1<PayoutMethod?, Unit>?): PayoutMethodViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(10)
    this.editListener_Function1 = editListener
    onMutation()
    return this
  }

  /**
   * Always throws, because the row view is built in code by buildView and never inflated from a
   * layout resource.
   */
  override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  /**
   * Width MATCH_PARENT and height WRAP_CONTENT, so the row fills its parent across and sizes to
   * its content vertically.
   */
  override fun buildView(parent: ViewGroup): View {
    val view = PayoutMethodView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * Returns every span, so in a grid of, say, 3 spans each row takes all 3 and fills the full
   * width.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    `object`: PayoutMethodView,
    position: Int,
  ) {
  }

  /**
   * Runs after bind has copied the properties, so onPostBind sees the complete new set of values
   * before it updates the child views.
   */
  override fun handlePostBind(`object`: PayoutMethodView, position: Int) {
    `object`.onPostBind()
  }

  /**
   * Copies every stored value whether or not it changed. It is used for a fresh bind and when the
   * previous model is of another type.
   */
  override fun bind(view: PayoutMethodView) {
    super.bind(view)
    view.imageUrl = imageUrl_String
    view.editListener = editListener_Function1
    view.payoutMethodFundingType = payoutMethodFundingType_PayoutMethodFundingType
    view.editable = editable_Boolean
    view.clickListener = clickListener_Function1
    view.imageLoader = imageLoader_SgImageLoader!!
    view.title = title_String
    view.body = body_String
    view.isSelectedPayout = selectedPayout_Boolean
    view.payoutMethod = payoutMethod_PayoutMethod
    view.selectionEnabled = selectionEnabled_Boolean
  }

  /**
   * Assigns only the values that differ from previousModel. onPostBind still runs afterwards and
   * redraws from all of the view's current properties. Data values compare with !=, while the
   * loader and listeners compare only by nullness, the same rule that equals uses.
   */
  override fun bind(view: PayoutMethodView, previousModel: EpoxyModel<*>) {
    if (previousModel !is PayoutMethodViewModel_) {
      bind(view)
      return
    }
    super.bind(view)
    if (imageUrl_String != previousModel.imageUrl_String) {
      view.imageUrl = imageUrl_String
    }
    if ((editListener_Function1 == null) != (previousModel.editListener_Function1 == null)) {
      view.editListener = editListener_Function1
    }
    if (payoutMethodFundingType_PayoutMethodFundingType != previousModel.payoutMethodFundingType_PayoutMethodFundingType) {
      view.payoutMethodFundingType = payoutMethodFundingType_PayoutMethodFundingType
    }
    if (editable_Boolean != previousModel.editable_Boolean) {
      view.editable = editable_Boolean
    }
    if ((clickListener_Function1 == null) != (previousModel.clickListener_Function1 == null)) {
      view.clickListener = clickListener_Function1
    }
    if ((imageLoader_SgImageLoader == null) != (previousModel.imageLoader_SgImageLoader == null)) {
      view.imageLoader = imageLoader_SgImageLoader!!
    }
    if (title_String != previousModel.title_String) {
      view.title = title_String
    }
    if (body_String != previousModel.body_String) {
      view.body = body_String
    }
    if (selectedPayout_Boolean != previousModel.selectedPayout_Boolean) {
      view.isSelectedPayout = selectedPayout_Boolean
    }
    if (payoutMethod_PayoutMethod != previousModel.payoutMethod_PayoutMethod) {
      view.payoutMethod = payoutMethod_PayoutMethod
    }
    if (selectionEnabled_Boolean != previousModel.selectionEnabled_Boolean) {
      view.selectionEnabled = selectionEnabled_Boolean
    }
  }

  /**
   * Clears both callbacks when the row is unbound, so the click handlers set in onPostBind find
   * null and do nothing. Until the next bind, the view also stops holding the lambdas and whatever
   * they capture.
   */
  override fun unbind(`object`: PayoutMethodView) {
    super.unbind(`object`)
    `object`.clickListener = null
    `object`.editListener = null
  }

  /**
   * Models whose lambdas or loaders differ still count as equal, as long as each is null in both
   * or set in both. For example, two rows that differ only by a new clickListener compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PayoutMethodViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (this.imageUrl_String != other.imageUrl_String) {
      return false
    }
    if (this.title_String != other.title_String) {
      return false
    }
    if (this.body_String != other.body_String) {
      return false
    }
    if (this.selectedPayout_Boolean != other.selectedPayout_Boolean) {
      return false
    }
    if (this.payoutMethod_PayoutMethod != other.payoutMethod_PayoutMethod) {
      return false
    }
    if (this.editable_Boolean != other.editable_Boolean) {
      return false
    }
    if (this.selectionEnabled_Boolean != other.selectionEnabled_Boolean) {
      return false
    }
    if (this.payoutMethodFundingType_PayoutMethodFundingType != other.payoutMethodFundingType_PayoutMethodFundingType) {
      return false
    }
    if ((this.imageLoader_SgImageLoader == null) != (other.imageLoader_SgImageLoader == null)) {
      return false
    }
    if ((this.clickListener_Function1 == null) != (other.clickListener_Function1 == null)) {
      return false
    }
    if ((this.editListener_Function1 == null) != (other.editListener_Function1 == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Starts from the parent hash multiplied by 31 four times, then folds in each field in the
    // order equals checks them. Booleans, and the presence of the loader and listeners, count as 1
    // or 0, so models that are equal under equals hash alike.
    var result = super.hashCode() * 31 * 31 * 31 * 31
    result = 31 * result + (imageUrl_String?.hashCode() ?: 0)
    result = 31 * result + (title_String?.hashCode() ?: 0)
    result = 31 * result + (body_String?.hashCode() ?: 0)
    result = 31 * result + (if (selectedPayout_Boolean) 1 else 0)
    result = 31 * result + (payoutMethod_PayoutMethod?.hashCode() ?: 0)
    result = 31 * result + (if (editable_Boolean) 1 else 0)
    result = 31 * result + (if (selectionEnabled_Boolean) 1 else 0)
    result = 31 * result + (payoutMethodFundingType_PayoutMethodFundingType?.hashCode() ?: 0)
    result = 31 * result + (if (imageLoader_SgImageLoader != null) 1 else 0)
    result = 31 * result + (if (clickListener_Function1 != null) 1 else 0)
    result = 31 * result + (if (editListener_Function1 != null) 1 else 0)
    return result
  }

  /**
   * Lists the data fields and the loader but leaves out both listeners.
   */
  override fun toString(): String {
    return "PayoutMethodViewModel_{" +
        "imageUrl_String=" + imageUrl_String +
        ", title_String=" + title_String +
        ", body_String=" + body_String +
        ", selectedPayout_Boolean=" + selectedPayout_Boolean +
        ", payoutMethod_PayoutMethod=" + payoutMethod_PayoutMethod +
        ", editable_Boolean=" + editable_Boolean +
        ", selectionEnabled_Boolean=" + selectionEnabled_Boolean +
        ", payoutMethodFundingType_PayoutMethodFundingType=" + payoutMethodFundingType_PayoutMethodFundingType +
        ", imageLoader_SgImageLoader=" + imageLoader_SgImageLoader +
        "}" + super.toString()
  }

  /**
   * Both visibility hooks only forward to EpoxyModel and add no behaviour of their own.
   */
  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    view: PayoutMethodView,
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom,
        view)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: PayoutMethodView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }
}
