/*
 * Adapts SwapsCalloutModel to Epoxy: it builds the view in code, copies the return policy and
 * listener onto it in bind, then fills the title and body text from the view's policy in
 * handlePostBind. The diffing bind, equals and hashCode compare the policy by value and the
 * listener only by presence. unbind clears the listener when the view is recycled.
 */
package com.galrotro.android.event.view

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.api.listings.model.ReturnPolicy.Eligible

/**
 * Epoxy model for [SwapsCalloutModel].
 */
open class SwapsCalloutModelModel_ :
  EpoxyModel<SwapsCalloutModel>(),
  GeneratedModel<SwapsCalloutModel>,
  SwapsCalloutModelModelBuilder {
  /**
   * Optional here, yet handlePostBind throws if the view ends up with no policy, so each bound
   * model needs one.
   */
  @JvmField
  var returnPolicy_Eligible: Eligible? = null

  /**
   * Compared only by nullness, so swapping one non-null lambda for another is not seen as a
   * change.
   */
  @JvmField
  var listener_Function1: Function1<Eligible, Unit>? = null

  override fun buildView(parent: ViewGroup): SwapsCalloutModel {
    val v = SwapsCalloutModel(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: SwapsCalloutModel, position: Int) {
  }

  override fun handlePostBind(view: SwapsCalloutModel, position: Int) {
    // requireNotNull throws IllegalArgumentException with this message when no policy was bound.
    val returnPolicy = requireNotNull(view.returnPolicy) { "Return policy must not be null" }
    view.binding.policyTitle.text = returnPolicy.summaryDisplayTitle
    view.binding.policyBody.text = returnPolicy.summaryDisplayBody
  }

  public override fun bind(view: SwapsCalloutModel) {
    view.returnPolicy = returnPolicy_Eligible
    view.listener = listener_Function1
  }

  /**
   * Copies the policy only when it differs by equals from the previous model's, and resets the
   * listener only when its presence changes.
   */
  public override fun bind(view: SwapsCalloutModel, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is SwapsCalloutModelModel_) {
      bind(view)
      return
    }
    if (returnPolicy_Eligible != previouslyBoundModel.returnPolicy_Eligible)
    { view.returnPolicy = returnPolicy_Eligible }
    if ((listener_Function1 == null) != (previouslyBoundModel.listener_Function1 == null))
    { view.listener = listener_Function1 }
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  /**
   * Used by Epoxy's diffing, and it matches hashCode below field for field.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SwapsCalloutModelModel_) return false
    if (!super.equals(other)) return false
    if (returnPolicy_Eligible != other.returnPolicy_Eligible) return false
    if ((listener_Function1 == null) != (other.listener_Function1 == null)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four slots that always contribute zero
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (returnPolicy_Eligible?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Function1 != null) 1 else 0)
    return result
  }

  /**
   * Omits the listener, printing only the policy and EpoxyModel's own string.
   */
  override fun toString(): String {
    return "SwapsCalloutModelModel_{" +
        "returnPolicy_Eligible=" + returnPolicy_Eligible +
        "}" + super.toString()
  }

  /**
   * Clears the listener so a recycled view's click does nothing, while the policy stays on the
   * view.
   */
  override fun unbind(view: SwapsCalloutModel) {
    view.listener = null
  }

  override fun id(id: CharSequence?): EpoxyModel<SwapsCalloutModel> {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?): EpoxyModel<SwapsCalloutModel>
      {
    super.id(id, *otherIds)
    return this
  }

  override fun id(id: Long): EpoxyModel<SwapsCalloutModel> {
    super.id(id)
    return this
  }

  // Fixed id of the swaps header
  fun swapsCalloutId(): SwapsCalloutModelModel_ {
    // Every model given this id shares the same string, and the method returns this so the call
    // can be chained.
    super.id("header-swaps")
    return this
  }

  @LayoutRes
  override fun getDefaultLayout(): Int {
    // Always throws, because buildView creates the view in code.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: SwapsCalloutModel
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: SwapsCalloutModel
  ) {
  }
}
