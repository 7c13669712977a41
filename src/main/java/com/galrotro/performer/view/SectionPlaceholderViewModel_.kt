/*
 * Epoxy model for SectionPlaceholderView that holds the body text, action text and callback and
 * writes them onto the view. A full bind sets all three. A bind against a previous model of this
 * class writes only the fields that differ, and handlePostBind then copies the view's stored
 * values into the body TextView and action button. equals and hashCode compare both texts, but for
 * the callback they compare only whether one is present.
 */
package com.galrotro.performer.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.StringAttributeData
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import java.util.BitSet

public open class SectionPlaceholderViewModel_ : GalroTroEpoxyModel<SectionPlaceholderView>(), GeneratedModel<SectionPlaceholderView>, SectionPlaceholderViewModelBuilder {
  /**
   * One bit per attribute; in this class only body sets a bit, bit 0.
   */
  private val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  private val body_StringAttributeData: StringAttributeData = StringAttributeData()

  private val actionText_StringAttributeData: StringAttributeData = StringAttributeData(0)

  private var actionCallback_Function0: Function0<Unit>? = null

  public override fun buildView(parent: ViewGroup): View {
    val view = SectionPlaceholderView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * Diff bind: a previous model of any other type falls back to a full bind.
   */
  public override fun bind(view: SectionPlaceholderView, previouslyBoundModel:
      EpoxyModel<*>) {
    if (previouslyBoundModel !is SectionPlaceholderViewModel_) {
      bind(view)
      return
    }
    val that = previouslyBoundModel

    super.bind(view)
    if (actionText_StringAttributeData != that.actionText_StringAttributeData) {
      view.actionText = actionText_StringAttributeData.toString(view.context)
    }
    // The callback is rewritten only when its presence changes, so if both models have callbacks,
    // the view keeps the earlier lambda.
    if ((actionCallback_Function0 == null) != (that.actionCallback_Function0 == null)) {
      view.actionCallback = actionCallback_Function0
    }
    if (body_StringAttributeData != that.body_StringAttributeData) {
      view.body = body_StringAttributeData.toString(view.context)
    }
  }

  public override fun bind(view: SectionPlaceholderView) {
    super.bind(view)
    // Writes every field regardless of the previous state.
    view.actionText = actionText_StringAttributeData.toString(view.context)
    view.actionCallback = actionCallback_Function0
    view.body = body_StringAttributeData.toString(view.context)
  }

  /**
   * Clears only the callback; the text values stay on the view.
   */
  public override fun unbind(view: SectionPlaceholderView) {
    view.actionCallback = null
  }

  /**
   * Views come from buildView, so asking for a layout resource throws.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Always spans the full row.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  public override fun id(id: Long): EpoxyModel<SectionPlaceholderView> {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): EpoxyModel<SectionPlaceholderView> {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<SectionPlaceholderView> {
    super.id(key, *otherKeys)
    return this
  }

  public fun id(key: String) {
    super.id(key)
  }

  /**
   * onMutation is called before the change so Epoxy can reject edits to a model it already holds.
   */
  public fun body(body: String) {
    onMutation()
    assignedAttributes_epoxyGeneratedModel.set(0)
    body_StringAttributeData.setValue(body)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SectionPlaceholderViewModel_) return false
    if (!super.equals(other)) return false
    if (this.body_StringAttributeData != other.body_StringAttributeData) return false
    if (this.actionText_StringAttributeData != other.actionText_StringAttributeData) return false
    // Two different callbacks compare equal, so replacing one with another is not seen as a
    // change.
    if ((this.actionCallback_Function0 == null) != (other.actionCallback_Function0 == null)) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Four always-empty slots, each contributing 0 to the hash
    repeat(4) { result = 31 * result }
    result = 31 * result + body_StringAttributeData.hashCode()
    result = 31 * result + actionText_StringAttributeData.hashCode()
    // Hashes callback presence only, matching equals.
    result = 31 * result + (if (actionCallback_Function0 != null) 1 else 0)
    return result
  }

  /**
   * The callback is left out of the text.
   */
  public override fun toString(): String {
    return "SectionPlaceholderViewModel_{" +
        "body_StringAttributeData=" + body_StringAttributeData +
        ", actionText_StringAttributeData=" + actionText_StringAttributeData +
        "}" + super.toString()
  }

  public override fun handlePreBind(holder: EpoxyViewHolder, boundObject: SectionPlaceholderView, position: Int):
      Unit {
  }

  public override fun handlePostBind(boundObject: SectionPlaceholderView, position: Int):
      Unit {
    // Throws if body was never set, since the property is lateinit.
    boundObject.binding.body.text = boundObject.body.toString()
    boundObject.binding.actionButton.apply {
      // The button shows only when both a label and a callback exist; the click reads
      // actionCallback when tapped, so after unbind nulls it, a tap does nothing.
      if (boundObject.actionText != null && boundObject.actionCallback != null) {
        isVisible = true
        setOnClickListener { boundObject.actionCallback?.invoke() }
        this.text = boundObject.actionText
      } else {
        isVisible = false
      }
    }
  }

  public override fun onVisibilityStateChanged(visibilityState: Int, boundObject: SectionPlaceholderView):
      Unit {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    boundObject: SectionPlaceholderView
  ): Unit {
  }
}
