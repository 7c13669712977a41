/*
 * An Epoxy model builds a MembershipCardErrorView in code and pushes two props into it: a retry
 * listener and ConstraintLayout params. buildView creates the view, and one of the bind methods
 * copies the props onto it. handlePostBind then runs the view's own bind() to wire the click and
 * apply the params. unbind clears only the listener. Both bind paths use !! on the params, so a
 * model whose params were never set throws once it is bound.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

import java.util.BitSet

public open class MembershipCardErrorViewModel_ : EpoxyModel<MembershipCardErrorView>(),
    GeneratedModel<MembershipCardErrorView>, MembershipCardErrorViewModelBuilder {
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  var layoutParams_LayoutParams: ConstraintLayout.LayoutParams? = null

  var retryListener_RetryListener: MembershipCardErrorView.RetryListener? = null

  /**
   * Against another model of this type, the listener is re-applied only when its nullness differs
   * and layoutParams when its value differs. Any other model gets a full rebind.
   */
  override fun bind(view: MembershipCardErrorView, object_: EpoxyModel<*>) {
    if (!(object_ is MembershipCardErrorViewModel_)) {
      view.retryListener = retryListener_RetryListener
      // The view's property is non-null, so a model with null params throws NullPointerException
      // here.
      view.layoutParams = layoutParams_LayoutParams!!
      return
    }
    val that = object_
    // For example, if the previous listener was null and this one is not, true != false, so the
    // listener is set. If both are non-null, nothing is assigned and the view keeps the older
    // listener object.
    if (retryListener_RetryListener == null != (that.retryListener_RetryListener == null)) {
      view.retryListener = retryListener_RetryListener
    }
    // When both params are null this step is skipped. When only this model's params are null, the
    // !! below throws.
    if (layoutParams_LayoutParams != that.layoutParams_LayoutParams) {
      view.layoutParams = layoutParams_LayoutParams!!
    }
  }

  override fun id(id: Long): MembershipCardErrorViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): MembershipCardErrorViewModel_ {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): MembershipCardErrorViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  override fun bind(view: MembershipCardErrorView) {
    view.retryListener = retryListener_RetryListener
    view.layoutParams = layoutParams_LayoutParams!!
  }

  override fun buildView(parent: ViewGroup): View {
    val view = com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorView(parent.context)
    // These match-parent params are temporary: the view's bind() later replaces them with the
    // model's layoutParams.
    view.setLayoutParams(
      ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    return view
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MembershipCardErrorViewModel_) {
      return false
    }
    // The base model's state is compared first, so models with different ids are never equal.
    if (!super.equals(other)) {
      return false
    }
    // Layout params are compared by value and listeners only by nullness, so models with different
    // non-null listeners are equal.
    if (layoutParams_LayoutParams != other.layoutParams_LayoutParams) {
      return false
    }
    if ((retryListener_RetryListener == null) != (other.retryListener_RetryListener == null)) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // 28629151 == 31^5
    result = 28629151 * result + if (layoutParams_LayoutParams != null) 1 else 0
    // For example, with base hash h and both props set, the result is 31 * (28629151 * h + 1) + 1.
    // Any two non-null listeners hash the same, which keeps this consistent with equals.
    result = 31 * result + if (retryListener_RetryListener != null) 1 else 0
    return result
  }

  override fun toString(): String {
    return "MembershipCardErrorViewModel_{" +
        "layoutParams_LayoutParams=" + layoutParams_LayoutParams +
        ", retryListener_RetryListener=" + retryListener_RetryListener +
        "}" +
        super.toString()
  }

  override fun getDefaultLayout(): Int {
    // The view is only created by buildView, so no layout resource id exists to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun handlePreBind(
    eitherProxy: EpoxyViewHolder,
    view: MembershipCardErrorView,
    position: Int
  ) {
  }

  override fun handlePostBind(
    view: MembershipCardErrorView,
    position: Int
  ) {
    // This runs after the props are copied, so the view's bind() sees the current listener and
    // params.
    view.bind()
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MembershipCardErrorView
  ) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: MembershipCardErrorView
  ) {
  }

  override fun unbind(view: MembershipCardErrorView) {
    // The view keeps its last layout params, and the next bind overwrites them.
    view.retryListener = null
  }

  override fun getViewType(): Int = 0

  /**
   * The item fills every column of a grid; for example, a totalSpanCount of 3 returns 3.
   */
  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount
}
