/*
 * Builds the applied-code row in code rather than from a layout resource. It keeps one AppliedCode
 * and hands it to the view. buildView creates the view. A bind overload sets view.appliedCode, and
 * handlePostBind then writes that code's text into the binding. equals and hashCode both include
 * the stored code, so Epoxy's diffing treats a changed code as a changed model.
 */
package com.galrotro.android.event.presales

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.api.model.codes.AppliedCode
import java.util.BitSet

open class RemediationAppliedCodeModelViewModel_ : EpoxyModel<RemediationAppliedCodeModelView>(), GeneratedModel<RemediationAppliedCodeModelView>, RemediationAppliedCodeModelViewModelBuilder {
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  /**
   * Null until assigned; both bind overloads use !!, so binding a model whose code was never set
   * throws a NullPointerException.
   */
  var appliedCode_AppliedCode: AppliedCode? = null

  override fun handlePreBind(holder: EpoxyViewHolder, view: RemediationAppliedCodeModelView,
      position: Int) {
  }

  override fun handlePostBind(view: RemediationAppliedCodeModelView, position:
      Int) {
    // This runs after bind, so view.appliedCode already holds this model's code and the text is
    // rewritten on every bind, even when the setter was skipped.
    view.layout.appliedCodeTitle.text = view.appliedCode.code
    view.layout.appliedCodeBody.setTextOrGoneIfEmpty(view.appliedCode.description)
  }

  override fun bind(view: RemediationAppliedCodeModelView) {
    view.appliedCode = appliedCode_AppliedCode!!
  }

  /**
   * Rebinding with a model of this class whose code is equal to the previous one's skips the
   * setter; a different code, or a previous model of another class, sets it.
   */
  override fun bind(view: RemediationAppliedCodeModelView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is RemediationAppliedCodeModelViewModel_) {
      view.appliedCode = appliedCode_AppliedCode!!
      return
    }
    val that = previouslyBoundModel as RemediationAppliedCodeModelViewModel_
    if (this.appliedCode_AppliedCode != that.appliedCode_AppliedCode) {
      view.appliedCode = appliedCode_AppliedCode!!
    }
  }

  override fun unbind(view: RemediationAppliedCodeModelView) {
  }

  override fun buildView(parent: ViewGroup): RemediationAppliedCodeModelView {
    val view = RemediationAppliedCodeModelView(parent.context)
    // Full width and content height, because no layout resource supplies layout params.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * The row always takes every span, so it fills a grid row by itself.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  /**
   * Throws because buildView creates the view, so Epoxy has no layout resource to use.
   */
  override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * This String overload returns Unit, unlike the other id overloads, which return this for
   * chaining.
   */
  fun id(str: String) {
    super.id(str)
  }

  override fun id(key: Long): RemediationAppliedCodeModelViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?): RemediationAppliedCodeModelViewModel_ {
    super.id(key)
    return this
  }

  override fun id(str: CharSequence?, vararg strArr: CharSequence?): RemediationAppliedCodeModelViewModel_ {
    super.id(str, *strArr)
    return this
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, view: RemediationAppliedCodeModelView) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: RemediationAppliedCodeModelView) {
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is RemediationAppliedCodeModelViewModel_) {
      return false
    }
    // Epoxy's base equality, which includes the id, must match before the code is compared.
    if (!super.equals(other)) {
      return false
    }
    return appliedCode_AppliedCode == other.appliedCode_AppliedCode
  }

  override fun toString(): String = "RemediationAppliedCodeModelViewModel_{" + 
      "appliedCode_AppliedCode=" + appliedCode_AppliedCode +
      "}" + super.toString()

  override fun hashCode(): Int {
    // The parent's hash is scaled, then the code's hash is added, or 0 when the code is null, so
    // models that are equal hash equally.
    var result = super.hashCode() * 28629151
    result = result + (appliedCode_AppliedCode?.hashCode() ?: 0)
    return result
  }

  /**
   * Every instance reports view type 0.
   */
  override fun getViewType(): Int = 0
}
